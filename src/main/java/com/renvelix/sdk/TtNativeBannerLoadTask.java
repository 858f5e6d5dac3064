/*
 * Requests one TT native banner when run. It creates the shared ttAdNative on first use through
 * AdManagerHolder.getAdManager, so the SDK is initialised only once. The result goes to a
 * TtNativeBannerLoadListener.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.entity.AdInfoData;

class TtNativeBannerLoadTask implements Runnable {
    final AdInfoData ad;
    final ADManager manager;

    TtNativeBannerLoadTask(ADManager manager, AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run() {
        // TtBannerLoadTask uses the same lazy check, so whichever task runs first creates the
        // instance for both.
        if (null == manager.ttAdNative) {
            manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity,ad.getAdAppId()).createAdNative(ADManager.activity);
        }
        //创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad.getAdPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1) //原生广告类型：横幅
                .setAdCount(1) //请求广告数量
                .build();

        // The native loader is used here, not loadBannerAd, so results arrive as TTNativeAd
        // objects.
        manager.ttAdNative.loadNativeAd(adSlot, new TtNativeBannerLoadListener(this));
    }
}
