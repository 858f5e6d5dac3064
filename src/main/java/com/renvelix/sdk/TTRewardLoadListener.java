/*
 * Receives the result of a TT reward video load. A failure spends one from the shared adCount and
 * sets ttRewardVideoLoading while any remain. Once none remain, it tells the app and records the
 * error. A success stores the ad on the manager, attaches a TTRewardInteractionListener and a
 * DownloadStatusListener, and tells the app.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/** TT reward video load listener. */
class TTRewardLoadListener implements TTAdNative.RewardVideoAdListener {

    final ADManager manager;
    final AdInfoData adInfo;

    TTRewardLoadListener(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("TTRewardVideoAD onError:" + code + "," + message);
        // Example: adCount 1 drops to 0 without telling the app, with the loading flag set.
        // TTRewardTimeoutTask then sees adCount 0 and records a timeout.
        if (AdConfig.adCount > 0) {
            AdConfig.adCount--;
            AdConfig.ttRewardVideoLoading = true;
        } else {
            if (manager.rewardListener != null) {
                manager.rewardListener.onError(code, message);
            }
            manager.recordAdError(0, adInfo,
                    "TT激励视频广告加载失败：" + message);
        }
        // Clearing ttRewardPending disarms the close-time reward fallback. Dropping ttAdNative
        // makes the next load create a new one.
        manager.ttRewardPending = false;
        manager.ttAdNative = null;
    }

    @Override
    public void onRewardVideoCached() {
        Logger.debug("TTRewardVideoAD onRewardVideoCached");
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardVideoCached();
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdConfig.rewardVideoLoaded = true;
        // Clearing this makes TTRewardTimeoutTask neither record a timeout nor reload.
        AdConfig.ttRewardVideoLoading = false;
        Logger.debug("TTRewardVideoAD onRewardVideoAdLoad");
        manager.recordAdError(1, adInfo, "TT激励视频广告加载成功");
        manager.ttRewardVideoAd = ad;
        // Both listeners get this instance so they can reach the manager and adInfo.
        manager.ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardInteractionListener(this));
        manager.ttRewardVideoAd.setDownloadListener(new DownloadStatusListener(this));
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardVideoAdLoad();
        }
    }
}
