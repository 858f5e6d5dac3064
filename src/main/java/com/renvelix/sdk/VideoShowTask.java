/*
 * Shows the already loaded full-screen video from the platform named in AdConfig.videoAdPlatform,
 * "TT" or "MTG". For any other value it only logs an error.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;

/** Runnable that shows a pre-loaded video ad. */
class VideoShowTask implements Runnable {

    final ADManager manager;

    VideoShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // The match is exact and case-sensitive. The TT branch uses manager.ttFullScreenVideoAd,
        // which FullScreenVideoInteractionListener clears on close.
        if (AdConfig.videoAdPlatform.equals("TT")) {
            manager.ttFullScreenVideoAd.showFullScreenVideoAd(ADManager.activity);
        } else if (AdConfig.videoAdPlatform.equals("MTG")) {
            manager.mtgInterstitialVideoHandler.show();
        } else {
            Logger.error("showVAD : 成功加载广告后再进行广告展示！");
        }
    }
}
