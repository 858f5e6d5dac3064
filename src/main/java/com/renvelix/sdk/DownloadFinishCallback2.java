package com.renvelix.sdk;

import com.renvelix.sdk.adnet.DownloadListener2;
import com.renvelix.sdk.entity.AdConfig;

/**
 * Download listener that only drops the stored pending jump download once the download finishes.
 */
class DownloadFinishCallback2 implements DownloadListener2 {
    final ADManager adManager;

    DownloadFinishCallback2(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onDownloadFinished() {
        Logger.debug("jumpFunc downloadFinish");
        AdConfig.downloadingUrl = null;
    }
}
