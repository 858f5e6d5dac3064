/*
 * Follows an MTG reward video through load, show and close. The reward state, mtgRewardPending and
 * mtgRewardShowTime, lives on ADManager and not in this listener. onLoadSuccess only clears the
 * loading flag, and the app hears of the load when onVideoLoadSuccess fires. A load failure sends
 * code -2 to the app, sets mtgRewardVideoLoading and records the error. A show failure disarms the
 * close-time fallback grant.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.mintegral.msdk.out.RewardVideoListener;

/** MTG reward video listener. */
class MTGRewardVideoListener implements RewardVideoListener {

    final MTGRewardLoadTask loadTask;

    MTGRewardVideoListener(MTGRewardLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onLoadSuccess(String unitId) {
        Logger.debug("MTGRewardVideoAD onLoadSuccess:" + Thread.currentThread() + ",unitId=" + unitId);
        // The loading flag is cleared here rather than when the video itself finishes loading.
        AdConfig.mtgRewardVideoLoading = false;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        Logger.debug("MTGRewardVideoAD onVideoLoadSuccess:" + Thread.currentThread() + ",unitId=" + unitId);
        if (loadTask.manager.rewardListener != null) {
            // The app learns of the load only at this later, video-level callback.
            loadTask.manager.rewardListener.onRewardVideoAdLoad();
        }
        loadTask.manager.recordAdError(1, loadTask.adInfo,
                "MTG激励视频广告加载成功");
    }

    @Override
    public void onVideoLoadFail(String errorMsg) {
        Logger.debug("MTGRewardVideoAD onVideoLoadFail errorMsg:" + errorMsg);
        // Clearing mtgRewardPending disarms the close-time fallback. onAdClose always sets it back to
        // true at the end.
        loadTask.manager.mtgRewardPending = false;
        AdConfig.mtgRewardVideoLoading = true;
        if (loadTask.manager.rewardListener != null) {
            // The SDK gives only a message here, so code -2 is always passed to the app.
            loadTask.manager.rewardListener.onError(-2, errorMsg);
        }
        loadTask.manager.recordAdError(0, loadTask.adInfo,
                "MTG激励视频广告加载失败：" + errorMsg);
    }

    @Override
    public void onShowFail(String errorMsg) {
        Logger.debug("MTGRewardVideoAD onShowFail=" + errorMsg);
        // Disarms the fallback grant for the next close, and onAdClose sets it back to true.
        loadTask.manager.mtgRewardPending = false;
    }

    @Override
    public void onAdShow() {
        Logger.debug("MTGRewardVideoAD onAdShow");
        // Kept on the manager, so the listener that handles the close reads the same value.
        loadTask.manager.mtgRewardShowTime = System.currentTimeMillis();
        loadTask.manager.recordAdError(3, loadTask.adInfo,
                "MTG激励视频广告显示成功");
    }

    @Override
    public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmout) {
        Logger.debug("MTGRewardVideoAD onAdClose rewardinfo :RewardName:" + rewardName
                + "RewardAmout:" + rewardAmout
                + " isCompleteView：" + isCompleteView);
        // A complete view grants the reward, counts it and reloads. Otherwise, if mtgRewardPending is
        // still set and at least 15000 ms passed since onAdShow, the reward is granted without
        // counting or reloading. For example, shown at t=0 and closed incomplete at t=20000 grants
        // it.
        if (isCompleteView) {
            loadTask.manager.mtgRewardPending = false;
            Logger.debug("MTGRewardVideoAD onAdClose mRewardAdListener = "
                    + loadTask.manager.rewardListener);
            if (loadTask.manager.rewardListener != null) {
                Logger.debug("MTGRewardVideoAD onAdClose 进入发奖励回调");
                loadTask.manager.rewardListener.onRewardVerify(true);
            }
            // Counters rise only on a complete view, not on the fallback grant.
            AdConfig.rewardVideoTimes++;
            AdConfig.mtgRewardVideoTimes++;
            // invalidate the per-ad handler and schedule a reload
            loadTask.manager.mtgRewardVideoHandler = null;
            loadTask.manager.preloadRewardVideo(loadTask.adInfo);
        } else if (loadTask.manager.mtgRewardPending
                && System.currentTimeMillis() - loadTask.manager.mtgRewardShowTime >= 15000) {
            if (loadTask.manager.rewardListener != null) {
                Logger.debug("MTGRewardVideoAD onAdClose 播放完成但isComplete=" + isCompleteView
                        + "，给与奖励");
                loadTask.manager.rewardListener.onRewardVerify(true);
            }
        }
        // Re-armed on every close, whichever branch ran.
        loadTask.manager.mtgRewardPending = true;
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        Logger.debug("MTGRewardVideoAD onVideoAdClicked");
    }

    @Override
    public void onVideoComplete(String unitId) {
        Logger.debug("MTGRewardVideoAD onVideoComplete");
    }

    @Override
    public void onEndcardShow(String unitId) {
        Logger.debug("MTGRewardVideoAD onEndcardShow");
    }
}
