package com.renvelix.sdk.adnet;

/**
 * @description: 下载监听
 */
public interface DownloadFinishListener {

    /**
     * Invoked when the file has been successfully downloaded.
     */
    void onDownloadFinished();
}
