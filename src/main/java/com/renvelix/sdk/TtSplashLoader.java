package com.renvelix.sdk;

import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class TtSplashLoader implements Runnable {
    final ADManager adManager;
    final AdInfoData adItem;

    TtSplashLoader(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    @Override
    public void run() {
        try {
            // The native loader is created once and reused by later splash loads.
            if (adManager.ttAdNative == null) {
                //step1:get TTAdNative
                adManager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity, adItem.getAdAppId()).createAdNative(ADManager.activity);
            }
            //step2:Set parameters of RequestAd
            DisplayMetrics dm = ADManager.activity.getResources().getDisplayMetrics();
            // The requested image size is the full screen size in pixels.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.getAdPosId())//Set the Ad positionId
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(dm.widthPixels, dm.heightPixels)
                    .build();

            //step3:load the splash ad
            adManager.ttAdNative.loadSplashAd(adSlot, new TtSplashListener(this), AdConfig.SPLASH_TIMEOUT_MS);
        } catch (Exception e) {
            // A failure here only sets ttSplashFailed and logs. The splash listener gets no callback
            // from this path.
            AdConfig.ttSplashFailed = true;
            Logger.error("TTSplashAD Exception:" + e.toString());
        }
    }
}
