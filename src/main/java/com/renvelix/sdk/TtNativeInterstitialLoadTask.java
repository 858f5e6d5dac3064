/*
 * Builds an AdSlot for the entry's pos id and requests one native ad, with results going to a new
 * TtNativeInterstitialListener. ttAdNative is created once, from the first entry's app id, and
 * then reused for every later entry.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;

import com.renvelix.sdk.entity.AdInfoData;

class TtNativeInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    TtNativeInterstitialLoadTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        if (manager.ttAdNative == null)
            manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity,adConfig.getAdAppId()).createAdNative(ADManager.activity);
        // Requests deep-link support and an accepted image size of 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adConfig.getAdPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setNativeAdType(2)
                .build();
        manager.ttAdNative.loadNativeAd(adSlot, new TtNativeInterstitialListener(this));
    }
}
