package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class MtgIAdTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adInfo;

    MtgIAdTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--MTG-isMTGIADTimeOut:" + AdConfig.mtgInterstitialLoading + ",   mIAdCount:" + AdConfig.interstitialAdCount);
        // Runs only if no load success has cleared mtgInterstitialLoading. The zero check comes before the
        // decrement, so one run records at most once. With 1 left, the run spends it and reloads.
        if (AdConfig.mtgInterstitialLoading && AdConfig.interstitialAdCount <= 0) {
            manager.recordAdError(0, adInfo, "MTG插屏广告加载超时");
        }
        if (AdConfig.mtgInterstitialLoading && AdConfig.interstitialAdCount > 0) {
            AdConfig.interstitialAdCount--;
            manager.recordAdError(0, adInfo, "MTG插屏广告加载超时");
            manager.preloadAd(manager.findAdByType(manager.interstitialAdList, 7));
        }
    }
}
