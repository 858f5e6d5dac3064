/*
 * Creates a new MTG reward video handler for the ad's position id and replaces the one on the
 * manager. It then attaches an MTGRewardVideoListener bound to this task and starts the load. The
 * listener reaches the manager and adInfo through this task.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdInfoData;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

/** Runnable that loads an MTG reward video ad. */
class MTGRewardLoadTask implements Runnable {

    final ADManager manager;
    final AdInfoData adInfo;

    MTGRewardLoadTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Replaced on each run. MTGRewardVideoListener sets it to null after a complete view.
        manager.mtgRewardVideoHandler = new MTGRewardVideoHandler(
                ADManager.activity, adInfo.getAdPosId());
        Logger.debug("MTGRewardVideoHandler ----");
        manager.mtgRewardVideoHandler.setRewardVideoListener(new MTGRewardVideoListener(this));
        manager.mtgRewardVideoHandler.load();
    }
}
