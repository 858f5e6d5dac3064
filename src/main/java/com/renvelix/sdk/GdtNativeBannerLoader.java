/*
 * Starts a GDT native express banner request when run. The NativeExpressAD is stored on
 * manager.gdtNativeBannerAd, which replaces any earlier one, and its callbacks go to a fresh
 * GdtNativeBannerListener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdInfoData;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

class GdtNativeBannerLoader implements Runnable {
    final AdInfoData ad;
    final ADManager manager;

    GdtNativeBannerLoader(ADManager manager, AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    /**
     * The ad width is the container's current width, which Android reports as 0 until the
     * container has been laid out. The height is left to ADSize.AUTO_HEIGHT.
     */
    @Override
    public void run() {
        // 创建广告位对象
        manager.gdtNativeBannerAd = new NativeExpressAD(ADManager.activity, new ADSize(manager.bannerContainer.getWidth(), ADSize.AUTO_HEIGHT), ad.getAdAppId(),
                                                                                                           ad.getAdPosId(),
                                                                                                           new GdtNativeBannerListener(this));
        // 设置视频参数
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        // Applied before loadAD below, so the video settings are in place when the request is
        // made.
        manager.gdtNativeBannerAd.setVideoOption(videoOption);
        // 加载广告
        manager.gdtNativeBannerAd.loadAD(1);
    }
}
