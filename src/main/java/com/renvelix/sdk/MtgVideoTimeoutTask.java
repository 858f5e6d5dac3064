/*
 * Timer check for the Mintegral video load that acts only while mtgInterstitialVideoLoading is
 * still set.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class MtgVideoTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfoData adInfo;

    MtgVideoTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--MTG-isMTGIVADTimeOut:" + AdConfig.mtgInterstitialVideoLoading + ",   mIAdCount:" + AdConfig.interstitialAdCount);
        // The zero check runs before the decrement. With 1 retry left, a run spends it and
        // requests the type 7 sub 2 ad again without recording. With 0 left, it records a timeout.
        if (AdConfig.mtgInterstitialVideoLoading && AdConfig.interstitialAdCount <= 0) {
            manager.recordAdError(0, adInfo, "MTG插屏视频广告加载超时");
        }
        if (AdConfig.mtgInterstitialVideoLoading && AdConfig.interstitialAdCount > 0) {
            AdConfig.interstitialAdCount--;
            manager.preloadAd(manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2));
        }
    }
}
