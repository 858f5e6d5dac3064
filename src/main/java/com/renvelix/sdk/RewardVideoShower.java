package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;

/**
 * Shows the reward video AD of the loaded SDK type
 */
class RewardVideoShower implements Runnable {
    final ADManager adManager;

    RewardVideoShower(ADManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Show RewardVideo ad
     */
    @Override
    public void run() {
        // Only the network named in rewardVideoSource is shown. Its ad object on adManager must
        // already be loaded, because nothing here checks it for null.
        switch (AdConfig.rewardVideoSource) {
            case "TT":
                Logger.debug("TT showRVAD");
                adManager.ttRewardVideoAd.showRewardVideoAd(ADManager.activity);
                break;
            case "GDT":
                Logger.debug("GDT showRVAD");
                adManager.gdtRewardVideoAd.showAD();
                break;
            case "MTG":
                Logger.debug("MTG showRVAD");
                adManager.mtgRewardVideoHandler.show("1");
                break;
            case "BD":
                Logger.debug("BD showRVAD");
                adManager.baiduRewardVideoAd.show();
                break;
            // Any other value is reported to the reward listener as no ad, with code -2.
            default:
                Logger.error("成功加载广告后再进行广告展示！SDK_TYPE_RVAD：" + AdConfig.rewardVideoSource);
                if (adManager.rewardListener != null) {
                    adManager.rewardListener.onNoAD(-2,"没有广告");
                }
                break;
        }
    }
}
