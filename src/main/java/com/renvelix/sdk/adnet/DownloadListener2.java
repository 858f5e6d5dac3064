package com.renvelix.sdk.adnet;

/**
 * @description: 下载监听
 */
public interface DownloadListener2 {

    /**
     * Invoked when the file has been successfully downloaded.
     */
    void onDownloadFinished();
}
