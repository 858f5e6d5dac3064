package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.entity.AdConfig;

/** TT reward video interaction listener. */
class TTRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final TTRewardLoadListener loadListener;

    TTRewardInteractionListener(TTRewardLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
        Logger.debug("TTRewardVideoAD onAdShow");
        // This show time feeds the 15000 ms check in onAdClose.
        loadListener.manager.ttRewardShowTime = System.currentTimeMillis();
        loadListener.manager.recordAdError(3, loadListener.adInfo,
                "TT激励视频广告显示成功");
    }

    @Override
    public void onAdVideoBarClick() {
        Logger.debug("TTRewardVideoAD onAdVideoBarClick");
    }

    @Override
    public void onAdClose() {
        Logger.debug("TTRewardVideoAD onAdClose");
        // Fallback grant for when no reward callback came. If ttRewardPending is still set and
        // at least 15000 ms passed since onAdShow, closing grants the reward. For example, shown
        // at t=0 and closed at t=16000 grants it. This path does not raise the reward counters.
        if (loadListener.manager.ttRewardPending
                && System.currentTimeMillis() - loadListener.manager.ttRewardShowTime >= 15000
                && loadListener.manager.rewardListener != null) {
            Logger.debug("TTRewardVideoAD onAdClose 播放完成但没有回调，给与奖励");
            loadListener.manager.rewardListener.onRewardVerify(true);
        }
        // This is reset on every close, so a later ad grants on close only if ttRewardPending
        // is set true again. The same ad is then reloaded with a fresh native loader.
        loadListener.manager.ttRewardPending = false;
        loadListener.manager.ttAdNative = null;
        loadListener.manager.preloadRewardVideo(loadListener.adInfo);
    }

    @Override
    public void onVideoComplete() {
        Logger.debug("TTRewardVideoAD onVideoComplete");
    }

    @Override
    public void onVideoError() {
        Logger.error("TTRewardVideoAD onVideoError");
        // A playback error disarms the close fallback, so this ad is not also rewarded on close.
        loadListener.manager.ttRewardPending = false;
        if (loadListener.manager.rewardListener != null) {
            loadListener.manager.rewardListener.onError(-3, "Video Error");
        }
        loadListener.manager.recordAdError(0, loadListener.adInfo,
                "TT激励视频广告视频播放出错");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        Logger.debug("TTRewardVideoAD onRewardVerify rewardVerify:" + rewardVerify);
        // Cleared before the callback so the following close does not grant a second time.
        loadListener.manager.ttRewardPending = false;
        Logger.debug("TTRewardVideoAD onRewardVerify mRewardAdListener = "
                + loadListener.manager.rewardListener);
        if (loadListener.manager.rewardListener != null) {
            Logger.debug("TTRewardVideoAD onRewardVerify 进入发奖励回调 ");
            loadListener.manager.rewardListener.onRewardVerify(rewardVerify);
        }
        // The counters rise even when rewardVerify is false or no listener is set.
        AdConfig.rewardVideoTimes++;
        AdConfig.ttRewardVideoTimes++;
    }

    @Override
    public void onSkippedVideo() {
        Logger.error("TTRewardVideoAD onSkippedVideo");
    }
}
