package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * Nothing happens once ttInterstitialLoading is false, that is, after a load succeeded.
 */
class TtInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    TtInterstitialTimeoutTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        //如果广告请求超时，则对下一个广告进行预加载
        Logger.debug("TTInterstitialAD Timer--TT-isIADTimeOut:" + AdConfig.ttInterstitialLoading);
        // The two conditions exclude each other. With no interstitialAdCount left, the timeout is
        // recorded. With count left, the entry from findAdByType(..., 1) is preloaded instead.
        if (AdConfig.ttInterstitialLoading && AdConfig.interstitialAdCount <= 0) {
            manager.recordAdError(0, adConfig, "TT插屏广告加载超时");
        }

        if (AdConfig.ttInterstitialLoading && AdConfig.interstitialAdCount > 0) {
            // The count is not decremented here. Only TtInterstitialLoadListener.onError spends
            // it.
            manager.preloadAd(manager.findAdByType(manager.interstitialAdList, 1));
        }
    }
}
