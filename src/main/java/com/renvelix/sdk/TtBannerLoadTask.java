package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.entity.AdInfoData;

// TtBannerLoadTask: TT（字节）横幅广告加载任务。
// - 功能：根据 AdInfoData 创建 TT 的 AdSlot，并通过 TTAdNative.loadBannerAd 发起加载请求。
// - 设计要点：
//   1) 使用 AdManagerHolder 获取/创建 TTAdManager 实例，SDK 只初始化一次；
//   2) 通过 AdSlot.Builder 设置广告位 id、接受的图片尺寸、是否支持 deep link 等参数；
//   3) 将加载回调委托给 TtBannerLoadListener，由其处理 onBannerAdLoad / onError 回调。
class TtBannerLoadTask implements Runnable {
    final AdInfoData ad;
    final ADManager manager;

    TtBannerLoadTask(ADManager manager, AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    /**
     * ttAdNative is created once and reused by later loads. The SDK keeps the adAppId of the first
     * ad that initialised it, even when a later ad carries another.
     */
    @Override
    public void run() {
        // 确保 TTAdNative 已初始化（通过 AdManagerHolder 获取并创建）
        if (null == manager.ttAdNative) {
            // This task is handed to the listener so callbacks reach manager and this ad.
            manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity,ad.getAdAppId()).createAdNative(ADManager.activity);
        }

        // 构建 AdSlot：
        // - setCodeId：广告位 id，从 AdInfoData 中取得
        // - setSupportDeepLink：是否支持 deep link
        // - setImageAcceptedSize：接受的图片尺寸（宽 x 高）
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad.getAdPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .build();

        // 发起加载：TtBannerLoadListener 将接收并处理广告加载与交互回调
        manager.ttAdNative.loadBannerAd(adSlot, new TtBannerLoadListener(this));
    }
}
