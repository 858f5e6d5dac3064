/*
 * Handles the result of a TT native banner request. A usable first ad clears bannerLoading,
 * records a shown event, and replaces the container's contents with a TtNativeBannerView. An error
 * records a failure and asks the manager for the next priority ad.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.layout.TtNativeBannerView;

import java.util.List;

class TtNativeBannerLoadListener implements TTAdNative.NativeAdListener {
    final TtNativeBannerLoadTask task;

    TtNativeBannerLoadListener(TtNativeBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> ads) {
        // A null first entry returns while leaving bannerLoading set, so the timeout task can
        // still fall back.
        if (ads.get(0) == null) return;
        AdConfig.bannerLoading = false;
        // Code 3 is recorded at load time, before the view is added, because no separate show
        // callback is wired here.
        task.manager.recordAdError(3, task.ad,"TTNativeBannerAD显示成功");
        task.manager.bannerContainer.removeAllViews();
        // Only the first ad in the list is displayed; the task requests one.
        TtNativeBannerView bannerView = new TtNativeBannerView(ADManager.activity, ads.get(0));
        task.manager.bannerContainer.addView(bannerView);
        //显示调试提示
        task.manager.showDebugToast("头条广告，原生横幅,优先级：" + task.ad.getAdLevel());
    }

    @Override
    public void onError(int code, String message) {
        // bannerLoading is not cleared here, so a pending timeout task can still fall back.
        task.manager.recordAdError(0, task.ad,"TTNativeBannerAD加载失败");
        task.manager.selectPriorityAd(task.manager.bannerAdList);
    }
}
