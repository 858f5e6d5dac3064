/*
 * Preloads a Mintegral interstitial for the entry's pos id. The handler is created only once, with
 * the unit_id of the first entry and an MtgImageInterstitialListener for this task. Later runs
 * build the map but only call preload, so a later entry with a different pos id keeps the first
 * unit.
 */
package com.renvelix.sdk;

import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

import com.renvelix.sdk.entity.AdInfoData;

class MintegralInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    MintegralInterstitialLoadTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("unit_id", adConfig.getAdPosId());
        if (manager.mtgInterstitialHandler == null) {
            manager.mtgInterstitialHandler = new MTGInterstitialHandler(ADManager.activity, map);
            manager.mtgInterstitialHandler.setInterstitialListener(new MtgImageInterstitialListener(this));
        }
        manager.mtgInterstitialHandler.preload();
    }
}
