package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/** Timeout task for GDT splash ad load. */
class GDTSplashTimeoutTask extends TimerTask {

    final ADManager manager;
    final AdInfoData adInfo;

    GDTSplashTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("GDTSplashAD Timer--GDT-isSADTimeOut:" + AdConfig.splashLoading
                + "\nmSadLoadCount:" + AdConfig.splashLoadCount);
        // Each timeout with loads left spends one and marks gdtSplashFailed. When the count lands
        // on the list size minus 2, the app gets onNoAD instead of a next ad. With 4 splash ads,
        // going from 3 to 2 gives onNoAD.
        if (AdConfig.splashLoading && AdConfig.splashLoadCount > 0) {
            AdConfig.gdtSplashFailed = true;
            AdConfig.splashLoadCount--;
            if (AdConfig.splashLoadCount == manager.splashAdList.size() - 2) {
                manager.splashListener.onNoAD();
            } else {
                manager.recordAdError(0, adInfo, "GDT开屏广告 load timeout");
                AdInfoData nextAd = manager.selectPriorityAd(manager.splashAdList);
                // If no priority ad is found, nothing is dispatched and the app gets no callback
                // from this tick.
                if (nextAd != null) {
                    manager.dispatchSplashAd(nextAd);
                }
            }
        } else if (AdConfig.splashLoading && AdConfig.splashLoadCount <= 0) {
            Logger.error("开屏广告加载失败");
            manager.recordAdError(0, adInfo, "开屏广告加载失败");
            manager.splashListener.onNoAD();
        }
    }
}
