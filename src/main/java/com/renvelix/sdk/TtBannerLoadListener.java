/*
 * Handles the result of one TT banner request started by TtBannerLoadTask. On failure it sets
 * bannerLoading so the timeout task can still fall back, tells the upper listener there is no ad,
 * and records the error. On success it updates the shared AdConfig counters, puts the banner view
 * into the container, and then attaches the show and download listeners.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.renvelix.sdk.entity.AdConfig;

// TtBannerLoadListener: TT（字节）横幅广告加载监听器。
// - 加载失败：记录错误并通知上层 BannerAdListener.onNoAD。
// - 加载成功：移除旧视图、把 TT 返回的 bannerView 添加到 bannerContainer、设置交互/下载监听并通知上层。
class TtBannerLoadListener implements TTAdNative.BannerAdListener {
    final TtBannerLoadTask task;

    TtBannerLoadListener(TtBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("TTBannerAD error : " + code + ", " + message);
        // Re-setting bannerLoading lets a pending timeout task still fall back. No next ad is
        // selected here.
        AdConfig.bannerLoading = true;
        // The upper listener is told before the error is recorded.
        task.manager.bannerListener.onNoAD(message);
        task.manager.recordAdError(0, task.ad,"TT横幅广告加载失败："+message);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        Logger.debug("TTBannerAD onBannerAdLoad ");
        // Flags and counters change before the null checks below, so a load that returns a null ad
        // or view still counts as loaded.
        AdConfig.bannerLoading = false;
        AdConfig.bannerRequested = true;
        AdConfig.bannerTimes += 1;
        AdConfig.ttBannerTimes += 1;
        // Code 1 marks a load; the shown event (code 3) comes later from
        // TtBannerInteractionListener.
        task.manager.recordAdError(1, task.ad,"TT横幅广告加载成功");
        if (null == ad) {
            Logger.error("TTBannerAD ad == null ");
            return;
        }
        // 构建并展示广告视图（从 TTBannerAd 对象获取视图并添加到 manager.bannerContainer）
        View bannerView = ad.getBannerView();
        if (null == bannerView) {
            Logger.error("TTAd bannerView == null ");
            return;
        }
        // 设置轮播间隔（毫秒）
        ad.setSlideIntervalTime(30 * 1000);
        // 将视图添加到容器前先移除旧视图，避免重复添加或叠加
        task.manager.bannerContainer.removeAllViews();
        task.manager.bannerContainer.addView(bannerView);
        // 设置广告交互监听：点击/显示时的回调
        ad.setBannerInteractionListener(new TtBannerInteractionListener(this));
        //设置下载监听
        ad.setDownloadListener(new TtBannerDownloadListener(this));
        //通知 BannerAdListener 已加载
        task.manager.bannerListener.onBannerAdLoad();
    }
}
