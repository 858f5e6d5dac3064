package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * Runs when the Baidu reward video load timer expires. bdRewardVideoLoading still set means no successful
 * download has happened since it was last cleared.
 */
class BdRewardVideoTimer extends TimerTask {
    final ADManager adManager;
    final AdInfoData adItem;

    BdRewardVideoTimer(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    /**
     * Action corresponding to not loading
     */
    @Override
    public void run() {
        Logger.debug("Timer--BD-isRVADTimeOut:" + AdConfig.bdRewardVideoLoading + ", mAdCount=" + AdConfig.adCount);
        if (AdConfig.bdRewardVideoLoading && (AdConfig.adCount <= 0)) {
            //RewardVideo Ad load failed!
            adManager.recordAdError(0, adItem, "BD激励视频广告加载超时");
        }

        // The retry count is not decremented here; for Baidu it only falls in
        // BdRewardVideoListener.onAdFailed.
        if (AdConfig.bdRewardVideoLoading && (AdConfig.adCount > 0)) {//Within the number of retries
            // The next reward video ad of type 11 is preloaded.
            AdInfoData nextAd = adManager.findAdByType(adManager.rewardVideoAdList, 11);
            adManager.preloadRewardVideo(nextAd);
        }
    }
}
