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
        // Built again whenever another entry is loaded, so its ids and listener follow adConfig.
        // Later runs for the same entry only call loadAD.
        if (manager.gdtInterstitialAd == null || manager.gdtInterstitialInfo != adConfig) {
            manager.gdtInterstitialInfo = adConfig;
            manager.gdtInterstitialAd = new UnifiedInterstitialAD(ADManager.activity, adConfig.getAdAppId(), adConfig.getAdPosId(), new GdtInterstitialListener(this));
        }
        manager.gdtInterstitialAd.loadAD();
    }
}
