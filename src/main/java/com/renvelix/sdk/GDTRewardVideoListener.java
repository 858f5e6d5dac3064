/*
 * Follows one GDT reward video from load to close and reports to the manager's reward listener. A
 * load puts false into gdtRewardLoadedMap for the position id and sets rewardVideoLoaded. onReward
 * grants and counts the reward. On close, if no onReward came and at least 15000 ms passed since
 * the show, a fallback reward is granted, and then the same ad is reloaded. Errors spend one from
 * the shared adCount while any remain.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/** GDT reward video ad listener. */
class GDTRewardVideoListener implements RewardVideoADListener {

    final GDTRewardLoadTask loadTask;
    /**
     * Stays true until onReward or a counted error, and while true it enables the close-time
     * fallback grant.
     */
    private boolean rewardPending;
    /**
     * Set in onADShow. While it is still 0, the elapsed-time check in onADClose passes.
     */
    private long showTime;

    GDTRewardVideoListener(GDTRewardLoadTask loadTask) {
        this.loadTask = loadTask;
        this.showTime = 0;
        this.rewardPending = true;
    }

    @Override
    public void onADLoad() {
        Logger.debug("GDTRewardVideoAD onADLoad");
        // The load stores false here, while onError stores true for the same key.
        loadTask.manager.gdtRewardLoadedMap.put(loadTask.adInfo.getAdPosId(), false);
        AdConfig.rewardVideoLoaded = true;
        if (loadTask.manager.rewardListener != null) {
            loadTask.manager.rewardListener.onRewardVideoAdLoad();
        }
        loadTask.manager.recordAdError(1, loadTask.adInfo,
                "GDT激励视频广告加载成功");
    }

    @Override
    public void onVideoCached() {
        Logger.debug("GDTRewardVideoAD onVideoCached");
        if (loadTask.manager.rewardListener != null) {
            loadTask.manager.rewardListener.onRewardVideoCached();
        }
    }

    @Override
    public void onADShow() {
        Logger.debug("GDTRewardVideoAD onADShow");
        showTime = System.currentTimeMillis();
        loadTask.manager.recordAdError(3, loadTask.adInfo,
                "TT激励视频广告显示成功");
    }

    @Override
    public void onADExpose() {
        Logger.debug("GDTRewardVideoAD onADExpose");
    }

    @Override
    public void onReward() {
        Logger.debug("GDTRewardVideoAD onReward");
        // Cleared before granting, so onADClose does not grant the reward a second time.
        rewardPending = false;
        Logger.debug("GDTRewardVideoAD onReward mRewardAdListener = "
                + loadTask.manager.rewardListener);
        if (loadTask.manager.rewardListener != null) {
            Logger.debug("GDTRewardVideoAD onReward 进入发奖励回调");
            loadTask.manager.rewardListener.onRewardVerify(true);
        }
        // Counters rise only on this path, not on the close-time fallback.
        AdConfig.rewardVideoTimes++;
        AdConfig.gdtRewardVideoTimes++;
    }

    @Override
    public void onADClick() {
        Logger.debug("GDTRewardVideoAD onADClick");
    }

    @Override
    public void onVideoComplete() {
        Logger.debug("GDTRewardVideoAD onVideoComplete");
    }

    @Override
    public void onADClose() {
        Logger.debug("GDTRewardVideoAD onADClose");
        // Example: shown at t=0, no onReward, closed at t=15000, so the reward is granted. Closed
        // at t=10000 instead, nothing is granted.
        if (rewardPending
                && System.currentTimeMillis() - showTime >= 15000
                && loadTask.manager.rewardListener != null) {
            Logger.debug("GDTRewardVideoAD onAdClose 播放完成但没有回调，给与奖励");
            loadTask.manager.rewardListener.onRewardVerify(true);
        }
        // Re-armed for the next play before the same adInfo is reloaded.
        rewardPending = true;
        loadTask.manager.preloadRewardVideo(loadTask.adInfo);
    }

    @Override
    public void onError(AdError error) {
        Logger.error("GDTRewardVideoAD onError, error code:" + error.getErrorCode()
                + ",error msg:" + error.getErrorMsg());
        // Example: adCount 2 drops to 1, the map entry becomes true and the app is told. With
        // adCount 0, the error is only recorded and the app is not told.
        if (AdConfig.adCount > 0) {
            rewardPending = false;
            loadTask.manager.gdtRewardLoadedMap.put(loadTask.adInfo.getAdPosId(), true);
            AdConfig.adCount--;
            if (loadTask.manager.rewardListener != null) {
                loadTask.manager.rewardListener.onError(error.getErrorCode(),
                        error.getErrorMsg());
            }
        } else {
            loadTask.manager.recordAdError(0, loadTask.adInfo,
                    "GDT激励视频广告加载失败：" + error.getErrorMsg());
        }
        // Cleared on every error, in either branch.
        loadTask.manager.gdtRewardVideoAd = null;
    }
}
