/*
 * Loads a Mintegral interstitial video for the ad's position id into
 * manager.mtgInterstitialVideoHandler. It builds the handler and attaches a
 * MtgInterstitialVideoListener only when that field is null.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdInfoData;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

class MtgInterstitialVideoLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adInfo;

    MtgInterstitialVideoLoadTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // A handler kept from an earlier run is reloaded as it is, still with its first listener
        // and that listener's adInfo.
        if (manager.mtgInterstitialVideoHandler == null) {
            manager.mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(ADManager.activity, adInfo.getAdPosId());
            manager.mtgInterstitialVideoHandler.setInterstitialVideoListener(new MtgInterstitialVideoListener(this));
        }
        manager.mtgInterstitialVideoHandler.load();
    }
}
