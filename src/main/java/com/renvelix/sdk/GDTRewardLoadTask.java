/*
 * Creates a GDT reward video ad for the ad's app and position ids, with a GDTRewardVideoListener
 * bound to this task, and starts loading it. It then stores the ad in the manager's
 * gdtRewardVideoMap, keyed by position id.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdInfoData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** Runnable that loads a GDT reward video ad. */
class GDTRewardLoadTask implements Runnable {

    final ADManager manager;
    final AdInfoData adInfo;

    GDTRewardLoadTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(
                ADManager.activity,
                adInfo.getAdAppId(),
                adInfo.getAdPosId(),
                new GDTRewardVideoListener(this));
        rewardVideoAD.loadAD();
        // A later load for the same position id replaces the earlier map entry.
        manager.gdtRewardVideoMap.put(adInfo.getAdPosId(), rewardVideoAD);
    }
}
