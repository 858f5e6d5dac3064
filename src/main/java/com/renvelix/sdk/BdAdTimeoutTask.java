package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/**
 * Reloads the type 11 ad if IS_AUTO_SHOW is still set and retries remain. Unlike the MTG timeout,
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
        Logger.debug("Timer--baidu-isIADTimeOut:" + AdConfig.IS_AUTO_SHOW + ",   mIAdCount:" + AdConfig.MAX_SHOW_COUNT);
        if (AdConfig.IS_AUTO_SHOW && AdConfig.MAX_SHOW_COUNT > 0) {
            AdConfig.MAX_SHOW_COUNT--;
            manager.recordAdError(0, adInfo, "BD插屏广告加载超时");
            manager.preloadAd(manager.findAdByType(manager.interstitialAdList, 11));
        }
    }
}
