/*
 * Timer task that runs after a GDT reward load has started. If gdtRewardVideoLoading is still set,
 * it records a timeout when the shared adCount is used up. Otherwise it reloads the type-2 entry
 * of the reward video ad list.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/** Timeout task for GDT reward video ad load. */
class GDTRewardTimeoutTask extends TimerTask {

    final ADManager manager;
    final AdInfoData adInfo;

    GDTRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--GDT-isRVADTimeOut:" + AdConfig.gdtRewardVideoLoading
                + ", mAdCount=" + AdConfig.adCount
                + ",adLeve = " + adInfo.getAdLevel());
        // Example: with the flag true and adCount 0, only the timeout is recorded. With adCount 3,
        // a reload starts and this task leaves the count unchanged.
        if (AdConfig.gdtRewardVideoLoading && AdConfig.adCount <= 0) {
            manager.recordAdError(0, adInfo, "GDT激励视频广告加载超时");
        }
        if (AdConfig.gdtRewardVideoLoading && AdConfig.adCount > 0) {
            manager.preloadRewardVideo(
                    manager.findAdByType(manager.rewardVideoAdList, 2));
        }
    }
}
