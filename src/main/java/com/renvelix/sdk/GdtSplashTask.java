/*
 * Requests a GDT splash into manager.splashContainer using the ad's app and position ids.
 * AdConfig.gdtSplashFetchDelay is passed as the fetch delay, and GdtSplashListener handles every
 * result.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;
import com.qq.e.ads.splash.SplashAD;

class GdtSplashTask implements Runnable {
    final ADManager manager;
    final AdInfoData adInfo;

    GdtSplashTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        new SplashAD(ADManager.activity, manager.splashContainer, null, adInfo.getAdAppId(), adInfo.getAdPosId(), new GdtSplashListener(this), AdConfig.gdtSplashFetchDelay);
    }
}
