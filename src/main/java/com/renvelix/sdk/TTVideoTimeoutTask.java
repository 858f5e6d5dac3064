package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

/** Timeout task for TT video ad load. */
class TTVideoTimeoutTask extends TimerTask {

    final ADManager manager;
    final AdInfoData adInfo;

    TTVideoTimeoutTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.debug("Timer--TT-isTTVADTimeOut:" + AdConfig.ttVideoLoading
                + ", mVAdCount=" + AdConfig.videoAdCount);
        // Both branches read the same flags. With the timeout flag set, a count at zero or below
        // records the timeout and tells the app, and a positive count dispatches the type-1 video
        // ad again.
        if (AdConfig.ttVideoLoading && AdConfig.videoAdCount <= 0) {
            manager.recordAdError(0, adInfo, "TT全屏视频广告加载超时");
        }
        if (AdConfig.ttVideoLoading && AdConfig.videoAdCount > 0) {
            manager.preloadVideoAd(
                    manager.findAdByType(manager.videoAdList, 1));
        } else if (AdConfig.ttVideoLoading && manager.videoListener != null && AdConfig.videoAdCount <= 0) {
            manager.videoListener.onNoAD();
            manager.recordAdError(4, adInfo, "TT全屏视频广告显示失败");
        }
    }
}
