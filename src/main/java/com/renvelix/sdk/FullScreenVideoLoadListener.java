/*
 * Handles the result of a full-screen video load request. A failure spends one retry from the
 * static videoAdCount and sets ttVideoLoading while retries remain. Once none remain, it passes
 * the error to the app and records it. A success resets the count to 5, stores the ad on the
 * manager and attaches a FullScreenVideoInteractionListener for playback events.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.renvelix.sdk.entity.AdConfig;

/** TT full-screen video load listener. */
class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    final FullScreenVideoLoader loader;

    FullScreenVideoLoadListener(FullScreenVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("TTVideoAD onError : code = " + code + ",message = " + message);

        // Example: with a count of 1, it drops to 0 and the flag is set, and the check below then
        // sees 0 and records the error, but the app is not told. With a count of 0, the app is
        // told and the error is recorded, and the count stays 0.
        if (AdConfig.videoAdCount > 0) {
            AdConfig.videoAdCount--;
            // TTVideoTimeoutTask acts only while this flag is true.
            AdConfig.ttVideoLoading = true;
        } else {
            if (loader.manager.videoListener != null) {
                loader.manager.videoListener.onError(code, message);
            }
        }
        if (AdConfig.videoAdCount <= 0) {
            loader.manager.recordAdError(0, loader.adInfo,
                    "TT全屏视频广告加载失败：" + message);
        }
        // Cleared on every error, whichever branch ran.
        loader.manager.ttFullScreenVideoAd = null;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.debug("TTVideoAD  onFullScreenVideoAdLoad");
        // Clearing the flag makes a pending TTVideoTimeoutTask neither retry nor report.
        AdConfig.ttVideoLoading = false;
        // A successful load gives the video its 5 retries again.
        AdConfig.videoAdCount = 5;
        loader.manager.ttFullScreenVideoAd = ad;
        loader.manager.ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                new FullScreenVideoInteractionListener(this));
        loader.manager.recordAdError(1, loader.adInfo, "TT全屏视频广告加载成功");
        if (loader.manager.videoListener != null) {
            loader.manager.videoListener.onFullScreenVideoAdLoad();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        Logger.debug("TTVideoAD  onFullScreenVideoCached");
        if (loader.manager.videoListener != null) {
            loader.manager.videoListener.onFullScreenVideoCached();
        }
    }
}
