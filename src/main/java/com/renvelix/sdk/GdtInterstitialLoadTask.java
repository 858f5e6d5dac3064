package com.renvelix.sdk;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import com.renvelix.sdk.entity.AdInfoData;

class GdtInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    GdtInterstitialLoadTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        // Built once with the first entry's ids and listener. Later runs only call loadAD, so a
        // different adConfig does not change the ids.
        if (manager.gdtInterstitialAd == null)
            manager.gdtInterstitialAd = new UnifiedInterstitialAD(ADManager.activity, adConfig.getAdAppId(), adConfig.getAdPosId(), new GdtInterstitialListener(this));
        manager.gdtInterstitialAd.loadAD();
    }
}
