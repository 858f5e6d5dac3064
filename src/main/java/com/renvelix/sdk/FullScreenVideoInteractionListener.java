/*
 * Reacts to playback events of a loaded full-screen video ad and passes them on to the manager's
 * optional video listener. It reaches the manager through the load listener that created it, then
 * through that listener's loader. Showing raises two static play counters and records an event.
 * Closing drops the held ad and starts preloading the type-1 entry of the video ad list, then
 * tells the app.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.renvelix.sdk.entity.AdConfig;

/** TT full-screen video interaction listener. */
class FullScreenVideoInteractionListener
        implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    /**
     * Every callback reaches shared manager state through the chain loadListener.loader.manager.
     */
    final FullScreenVideoLoadListener loadListener;

    FullScreenVideoInteractionListener(FullScreenVideoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.debug("TTVideoAD  onAdShow");
        // These counters are static in AdConfig, so all ad instances share them.
        AdConfig.ttVideoTimes++;
        AdConfig.videoTimes++;
        // Each forward checks for null because the app may not have set a video listener.
        if (loadListener.loader.manager.videoListener != null) {
            loadListener.loader.manager.videoListener.onAdShow();
        }
        loadListener.loader.manager.recordAdError(3,
                loadListener.loader.adInfo, "TT全屏视频广告显示成功");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.debug("TTVideoAD  onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Logger.debug("TTVideoAD  onAdClose");
        // The ad that just closed is dropped first. onFullScreenVideoAdLoad stores the next ad
        // once the preload succeeds.
        loadListener.loader.manager.ttFullScreenVideoAd = null;
        loadListener.loader.manager.preloadVideoAd(
                loadListener.loader.manager.findAdByType(loadListener.loader.manager.videoAdList,
                        1));
        if (loadListener.loader.manager.videoListener != null) {
            loadListener.loader.manager.videoListener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        Logger.debug("TTVideoAD  onVideoComplete");
        if (loadListener.loader.manager.videoListener != null) {
            loadListener.loader.manager.videoListener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        Logger.debug("TTVideoAD  onSkippedVideo");
        if (loadListener.loader.manager.videoListener != null) {
            loadListener.loader.manager.videoListener.onSkippedVideo();
        }
    }
}
