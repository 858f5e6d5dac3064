/*
 * Download-completion hook that SelfInterstitialClickListener passes to DownloadTask. It keeps a
 * reference to that listener but only logs and resets the shared download state.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.adnet.DownloadFinishListener;
import com.renvelix.sdk.entity.AdConfig;

class DownloadFinishCallback implements DownloadFinishListener {
    final SelfInterstitialClickListener parent;

    DownloadFinishCallback(SelfInterstitialClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDownloadFinished() {
        Logger.debug("jumpFunc downloadFinish");
        // Clearing the in-progress URL lets SelfInterstitialClickListener start another download.
        AdConfig.downloadingUrl = null;
    }
}
