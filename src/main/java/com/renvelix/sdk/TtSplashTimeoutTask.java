package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class TtSplashTimeoutTask extends TimerTask {
    final ADManager adManager;
    final AdInfoData adItem;

    TtSplashTimeoutTask(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    /**
     * Action corresponding to not loading
     */
    @Override
    public void run() {
        Logger.debug("TTSplashAD Timer--TT-isSADTimeOut:" + AdConfig.splashLoading + "\nmSadLoadCount:" + AdConfig.splashLoadCount);
        // splashLoadCount acts as the number of splash attempts left. Each timeout with the ad
        // still not loaded uses one.
        if (AdConfig.splashLoading && (AdConfig.splashLoadCount > 0)) {//Splash ad still not loaded
            AdConfig.splashLoadCount--;
            // When the count falls to the list size minus 2 (4 to 3 with 5 ads), the app is told
            // there is no ad and nothing else is tried.
            if (AdConfig.splashLoadCount == (adManager.splashAdList.size() - 2)) {
                adManager.splashListener.onNoAD();
            } else {
                AdConfig.ttSplashFailed = true;
                //Current ad load failed
                adManager.recordAdError(0, adItem, "TT开屏广告 load timeout");

                // A null pick ends the chain without any callback to the app.
                AdInfoData nextAdInfo = adManager.selectPriorityAd(adManager.splashAdList);

                if (nextAdInfo != null) {
                    adManager.dispatchAd(nextAdInfo);
                }
            }
        } else if (AdConfig.splashLoading && AdConfig.splashLoadCount <= 0) {
            Logger.error("开屏广告加载失败");
            adManager.recordAdError(4, adItem, "开屏广告加载失败");
            adManager.splashListener.onNoAD();
        }
    }
}
