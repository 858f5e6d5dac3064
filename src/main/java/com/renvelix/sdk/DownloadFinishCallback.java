package com.renvelix.sdk;

import com.renvelix.sdk.adnet.DownloadFinishListener;
import com.renvelix.sdk.entity.AdConfig;

class DownloadFinishCallback implements DownloadFinishListener {
    final InterstitialClickListener parent;

    DownloadFinishCallback(InterstitialClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDownloadFinished() {
        Logger.debug("jumpFunc downloadFinish");
        // Clearing the in-progress URL lets InterstitialClickListener start another download.
        AdConfig.downloadingUrl = null;
    }
}
