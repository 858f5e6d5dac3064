/*
 * Runs when the MTG reward video load timer expires. If mtgRewardVideoLoading is still set, it
 * either records a timeout once the shared AdConfig.adCount is used up, or spends one retry and
 * preloads the type 7 entry from rewardVideoAdList.
 */
package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * RewardVideo mtg ADLoadFailed Timer
 */
class MtgRewardVideoTimer extends TimerTask {
    final ADManager adManager;
    final AdInfoData adItem;

    MtgRewardVideoTimer(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    @Override
    public void run() {
        Logger.debug("Timer--MTG-isRVADTimeOut:" + AdConfig.mtgRewardVideoLoading + ", mAdCount=" + AdConfig.adCount);
        // The two checks test adCount in opposite ways, so a single run either records the timeout
        // or retries, never both.
        if (AdConfig.mtgRewardVideoLoading && (AdConfig.adCount <= 0)) {
            //RewardVideo Ad load failed!
            adManager.recordAdError(0, adItem, "MTG激励视频广告加载超时");
        }

        if (AdConfig.mtgRewardVideoLoading && (AdConfig.adCount > 0)) {//Within the number of retries
            AdConfig.adCount--;
            AdInfoData nextAd = adManager.findAdByType(adManager.rewardVideoAdList, 7);
            adManager.preloadRewardVideo(nextAd);
        }
    }
}
