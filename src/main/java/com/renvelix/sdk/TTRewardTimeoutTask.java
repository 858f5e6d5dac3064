/*
 * Timer task that runs after a TT reward load has started. If ttRewardVideoLoading is still set,
 * it records a timeout when adCount is used up. Otherwise it reloads the type-1 entry of the
 * reward video ad list.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/** Timeout task for TT reward video ad load. */
class TTRewardTimeoutTask extends TimerTask {

    final ADManager manager;
    final AdInfoData adInfo;

    TTRewardTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--TT-isRVADTimeOut:" + AdConfig.ttRewardVideoLoading);
        // Example: an error with adCount 1 leaves the count at 0 and the flag set, so this run
        // records a timeout and does not reload.
        if (AdConfig.ttRewardVideoLoading && AdConfig.adCount <= 0) {
            manager.recordAdError(0, adInfo, "TT激励视频广告加载超时");
        }
        if (AdConfig.ttRewardVideoLoading && AdConfig.adCount > 0) {
            manager.preloadRewardVideo(
                    manager.findAdByType(manager.rewardVideoAdList, 1));
        }
    }
}
