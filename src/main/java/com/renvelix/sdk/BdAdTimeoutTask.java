package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/**
 * Reloads the type 11 ad if bdInterstitialLoading is still set and retries remain. Unlike the MTG timeout,
 * it records nothing once retries are used up.
 */
class BdAdTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adInfo;

    BdAdTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--baidu-isIADTimeOut:" + AdConfig.bdInterstitialLoading + ",   mIAdCount:" + AdConfig.interstitialAdCount);
        if (AdConfig.bdInterstitialLoading && AdConfig.interstitialAdCount > 0) {
            AdConfig.interstitialAdCount--;
            manager.recordAdError(0, adInfo, "BD插屏广告加载超时");
            manager.preloadAd(manager.findAdByType(manager.interstitialAdList, 11));
        }
    }
}
