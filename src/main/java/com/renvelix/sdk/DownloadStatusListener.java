/*
 * Receives app download and install progress callbacks from the ad library. Each stage (idle,
 * downloading, paused, failed, finished, installed) only writes a debug log line and changes no
 * state.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class DownloadStatusListener implements TTAppDownloadListener {
    final Object listener;

    DownloadStatusListener(Object listener) {
        // The given object is stored as-is. None of the callbacks below read it.
        this.listener = listener;
    }

    @Override
    public void onIdle() {
        Logger.debug("TTAppDownloadListener onIdle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("下载中");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("下载暂停");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.debug("下载失败");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Logger.debug("下载完成");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Logger.debug("安装完成");
    }
}
