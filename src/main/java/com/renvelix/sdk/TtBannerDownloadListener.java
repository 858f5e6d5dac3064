/*
 * Receives download-state callbacks for a TT banner ad that TtBannerLoadListener attaches after a
 * load. Every method body is empty, so no progress, failure or install event has any effect.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class TtBannerDownloadListener implements TTAppDownloadListener {
    /**
     * Holds the load listener that created it; no callback reads it.
     */
    final TtBannerLoadListener loadListener;

    TtBannerDownloadListener(TtBannerLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }
}
