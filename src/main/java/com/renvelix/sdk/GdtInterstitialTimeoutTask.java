/*
 * Timer task for a GDT interstitial request that has not produced an ad. It acts only while
 * gdtInterstitialLoading is set. With no retries left it records a timeout as code 0. Otherwise it
 * preloads the entry returned by findAdByType(interstitialAdList, 2).
 */
package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class GdtInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adConfig;

    GdtInterstitialTimeoutTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        //如果广告请求超时，则对下一个广告进行预加载
        Logger.debug("Timer--GDT-isIADTimeOut:" + AdConfig.gdtInterstitialLoading + ",   mIAdCount:" + AdConfig.interstitialAdCount);
        if (AdConfig.gdtInterstitialLoading && AdConfig.interstitialAdCount <= 0) {
            manager.recordAdError(0, adConfig, "GDT插屏广告加载超时");
        }
        // This check is the exact complement of the one above on the count, so at most one branch
        // runs per tick.
        if (AdConfig.gdtInterstitialLoading && AdConfig.interstitialAdCount > 0) {
            manager.preloadAd(manager.findAdByType(manager.interstitialAdList, 2));
        }
    }
}
