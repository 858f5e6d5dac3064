/*
 * Clears AdConfig.downloadingUrl when a download task reports that it has finished, so that URL is
 * no longer held as the current download.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.adnet.DownloadFinishListener;
import com.renvelix.sdk.entity.AdConfig;

class JumpDownloadFinishCallback implements DownloadFinishListener {
    final ADManager adManager;

    JumpDownloadFinishCallback(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onDownloadFinished() {
        Logger.debug("jumpFunc downloadFinish");
        AdConfig.downloadingUrl = null;
    }
}
