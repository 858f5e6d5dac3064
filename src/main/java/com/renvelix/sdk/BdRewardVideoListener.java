package com.renvelix.sdk;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * Baidu RewardVideoAD listener
 */
class BdRewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    final ADManager adManager;
    final AdInfoData adItem;

    BdRewardVideoListener(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.debug("BDRewardVideoAD onVideoDownloadSuccess");
        // Clearing bdRewardVideoLoading tells BdRewardVideoTimer that this load finished, so the timer
        // neither retries nor records a timeout.
        AdConfig.bdRewardVideoLoading = false;
        //baidu RewardVideo Ad load success!
        adManager.recordAdError(1, adItem, "BD激励视频广告加载成功");
    }

    @Override
    public void onVideoDownloadFailed() {
        // Setting bdRewardVideoLoading lets BdRewardVideoTimer retry or record a timeout when it fires.
        Logger.debug("BDRewardVideoAD onVideoDownloadFailed");
        // 视频下载失败
        AdConfig.bdRewardVideoLoading = true;
    }

    @Override
    public void playCompletion() {
        // 播放完成回调
        Logger.debug("BDRewardVideoAD playCompletion");
        Logger.debug("BDRewardVideoAD playCompletion mRewardAdListener = " + adManager.rewardListener);

        if (adManager.rewardListener != null) {
            // bdRewardPending false marks the reward as granted, so onAdClose does not grant it a
            // second time.
            adManager.bdRewardPending = false;
            Logger.debug("BDRewardVideoAD playCompletion 进入发奖励回调");
            adManager.rewardListener.onRewardVerify(true);
        }
    }

    @Override
    public void onAdShow() {
        // 广告展示回调
        Logger.debug("BDRewardVideoAD onAdShow");
        AdConfig.bdRewardVideoLoading = false;
        AdConfig.rewardVideoTimes++;
        AdConfig.bdRewardVideoTimes++;
        // Start time that onAdClose compares against for the fallback reward.
        adManager.bdRewardShowTime = System.currentTimeMillis();

        adManager.recordAdError(3, adItem, "BD激励视频广告显示成功");
    }

    @Override
    public void onAdClick() {
        // 广告点击回调
        Logger.debug("BDRewardVideoAD onAdClick");
    }

    @Override
    public void onAdClose(float playScale) {
        Logger.debug("BDRewardVideoAD onAdClose playScale = " + playScale);
        // No completion callback yet and shown for at least 15 s: grant the reward anyway
        if (adManager.bdRewardPending && System.currentTimeMillis() - adManager.bdRewardShowTime >= 15000L) {
            if (adManager.rewardListener != null) {
                Logger.debug("BDRewardVideoAD onAdClose 播放完成但没有回调，给与奖励");
                adManager.rewardListener.onRewardVerify(true);
            }
        }
        // The fallback is re-armed for the next ad, and a new ad is loaded right away so one is
        // ready to show.
        adManager.bdRewardPending = true;
        adManager.baiduRewardVideoAd.load();
    }

    @Override
    public void onAdFailed(String reason) {
        //RewardVideo Ad load failed
        Logger.error("BDRewardVideoAD onAdFailed : " + reason);

        //retry load ad
        if (AdConfig.adCount > 0) {//Within the number of retries
            // adCount is the static AdConfig value, so the MTG timer spends from the same
            // count. Once it is 0, the failure is recorded and nothing is reloaded.
            AdConfig.adCount--;
            // This also blocks the fallback reward on the next close.
            adManager.bdRewardPending = false;
            AdConfig.bdRewardVideoLoading = true;
            if (adManager.rewardListener != null) {
                adManager.rewardListener.onError(-2,reason);
            }
            adManager.baiduRewardVideoAd.load();
        } else {
            adManager.recordAdError(0, adItem, "BD激励视频广告加载失败：" + reason);
        }
    }
}
