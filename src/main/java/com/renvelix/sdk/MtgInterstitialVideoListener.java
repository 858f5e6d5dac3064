/*
 * Relays video events to manager.interactionListener when one is set, and records load success
 * (1), final failure (0) and display (3). On load failure the handler in
 * manager.mtgInterstitialVideoHandler drops its cached video. On close the handler is dropped and
 * the next type 7 sub 2 ad is requested.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * MTG interstitial-video callbacks. mtgInterstitialVideoLoading marks a failed or timed-out video load and
 * is read by MtgVideoTimeoutTask and ShowInterstitialTask.
 */
class MtgInterstitialVideoListener implements InterstitialVideoListener {
    final MtgInterstitialVideoLoadTask task;

    MtgInterstitialVideoListener(MtgInterstitialVideoLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadSuccess(String unitId) {
        // onLoadSuccess and onVideoLoadSuccess both clear the flag, but only the second notifies
        // the listener and records success.
        Logger.debug("MTGInterstitialVideoAd onLoadSuccess:" + Thread.currentThread());
        AdConfig.mtgInterstitialVideoLoading = false;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        Logger.debug("MTGInterstitialVideoAd onVideoLoadSuccess:" + Thread.currentThread());
        AdConfig.mtgInterstitialVideoLoading = false;
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdLoad();
        }
        task.manager.recordAdError(1, task.adInfo, "MTG插屏视频广告加载成功");
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        Logger.error("MTGInterstitialVideoAd onVideoLoadFail errorMsg:" + errorMsg);
        AdConfig.mtgInterstitialVideoLoading = true;
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onError(-2, "MTG插屏视频广告加载失败：" + errorMsg);
        }
        // Discards the current handler's cached video before any retry.
        task.manager.mtgInterstitialVideoHandler.clearVideoCache();
        // As with the image ad, a failure is recorded only when no retries remain;
        // MtgVideoTimeoutTask spends the retries.
        if (AdConfig.interstitialAdCount <= 0) {
            task.manager.recordAdError(0, task.adInfo, "MTG插屏视频广告加载失败:" + errorMsg);
        }
    }

    @Override
    public void onShowFail(String errorMsg) {
        // Show failures are only logged.
        Logger.error("MTGInterstitialVideoAd onShowFail=" + errorMsg);
    }

    @Override
    public void onAdShow() {
        Logger.debug("MTGInterstitialVideoAd onAdShow");
        // Here the counters rise on show, not on load as in the image and Baidu listeners, so each
        // displayed video adds one to interstitialTimes.
        AdConfig.mtgInterstitialVideoLoading = false;
        AdConfig.interstitialTimes++;
        AdConfig.mtgInterstitialVideoTimes++;
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdShow();
        }
        task.manager.recordAdError(3, task.adInfo, "MTG插屏视频广告显示成功");
    }

    @Override
    public void onAdClose(boolean complete) {
        Logger.debug("MTGInterstitialVideoAd onAdClose rewardinfo :isCompleteView：" + complete);
        // Drops the used handler, then requests the next type 7 sub 2 video, which MtgInterstitialVideoLoadTask
        // loads into a fresh handler.
        task.manager.mtgInterstitialVideoHandler = null;
        task.manager.preloadAd(task.manager.findAdByTypeAndSub(task.manager.interstitialAdList, 7, 2));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdDismiss();
        }
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        Logger.debug("MTGInterstitialVideoAd onVideoAdClicked");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdClick();
        }
    }

    /**
     * Completion and end-card events are only logged and change no state.
     */
    @Override
    public void onVideoComplete(String unitId) {
        Logger.debug("MTGInterstitialVideoAd onVideoComplete");
    }

    @Override
    public void onEndcardShow(String unitId) {
        Logger.debug("MTGInterstitialVideoAd onEndcardShow");
    }
}
