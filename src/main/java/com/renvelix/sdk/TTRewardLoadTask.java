/*
 * Makes sure the manager has a TT native ad loader, creating one from the ad's app id when it is
 * null. It then asks the manager to load a reward video for the ad's position id at
 * AdConfig.orientation.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/** Runnable that loads a TT reward video ad. */
class TTRewardLoadTask implements Runnable {

    final ADManager manager;
    final AdInfoData adInfo;

    TTRewardLoadTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // The reward listeners set this to null after each close or load error, so a new one is
        // made here.
        if (manager.ttAdNative == null) {
            manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity, adInfo.getAdAppId())
                    .createAdNative(ADManager.activity);
        }
        manager.loadTtRewardVideo(adInfo.getAdPosId(), AdConfig.orientation, adInfo);
    }
}
