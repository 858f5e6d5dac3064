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
        Logger.debug("Timer--MTG-isMTGIVADTimeOut:" + AdConfig.IS_FALLBACK_ENABLED + ",   mIAdCount:" + AdConfig.MAX_SHOW_COUNT);
        // Only a timeout with no retries left is recorded. A retry spends one count and reloads
        // without recording.
        if (AdConfig.IS_FALLBACK_ENABLED && AdConfig.MAX_SHOW_COUNT <= 0) {
            manager.recordAdError(0, adInfo, "MTG插屏视频广告加载超时");
        }
        if (AdConfig.IS_FALLBACK_ENABLED && AdConfig.MAX_SHOW_COUNT > 0) {
            AdConfig.MAX_SHOW_COUNT--;
            manager.preloadAd(manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2));
        }
    }
}
