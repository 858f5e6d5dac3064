/*
 * Handles GDT native express banner callbacks for one GdtNativeBannerLoader and reaches the shared
 * ADManager through it. A successful load clears AdConfig.bannerLoading, notifies the manager's
 * banner listener, records success, renders the first returned view and swaps it into the banner
 * container. No-fill and render failure ask the manager for the next priority ad. Every exposure
 * bumps the banner counters, but a shown event is recorded only once per listener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class GdtNativeBannerListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Per listener instance; the loader creates a new listener for each load, so each load records
     * at most one shown event.
     */
    private boolean firstExposure = true;
    final GdtNativeBannerLoader loader;

    GdtNativeBannerListener(GdtNativeBannerLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.error("GdtNativeBannerAD onNoAD code = " + error.getErrorCode() + ", msg = " + error.getErrorMsg());
        // 选择下一个广告
        loader.manager.selectPriorityAd(loader.manager.bannerAdList);
        loader.manager.recordAdError(0, loader.ad, "GDT 原生横幅广告加载失败：" + error.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adViews) {
        Logger.debug("GdtNativeBannerAD onADLoaded");
        // Clearing bannerLoading makes a pending GDT timeout task skip its fallback.
        AdConfig.bannerLoading = false;
        loader.manager.bannerListener.onBannerAdLoad();
        loader.manager.recordAdError(1, loader.ad, "GDT 原生横幅广告加载成功");
        // Only the first view is used; the loader requests a single ad with loadAD(1).
        NativeExpressADView adView = adViews.get(0);
        // A pattern type of 2 gets the video listener, which only logs.
        if (adView.getBoundData().getAdPatternType() == 2) {
                     adView.setMediaListener( new GdtNativeBannerVideoListener(this));
        }
                                //渲染广告视图
                                adView.render();
        // Only the child at index 0 is checked and destroyed before the container is cleared, so
        // the old GDT view is released rather than just detached.
        if (loader.manager.bannerContainer.getChildCount() > 0) {
            if (loader.manager.bannerContainer.getChildAt(0) instanceof NativeExpressADView) ((NativeExpressADView) loader.manager.bannerContainer.getChildAt(0)).destroy();
            loader.manager.bannerContainer.removeAllViews();
        }
        loader.manager.bannerContainer.addView(adView);
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        Logger.error("GdtNativeBannerAD onRenderFail");
        // Unlike onNoAD, this records no error.
        loader.manager.selectPriorityAd(loader.manager.bannerAdList);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADExposure");
        loader.manager.showDebugToast("广点通广告，原生横幅,优先级：" + loader.ad.getAdLevel());
        // These counters grow on every exposure, not just the first.
        AdConfig.bannerTimes += 1;
        AdConfig.gdtBannerTimes += 1;
        if (firstExposure) {
              firstExposure=false;
            loader.manager.recordAdError(3, loader.ad, "GDT原生横幅广告显示成功");
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADClosed");
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
        Logger.debug("GdtNativeBannerAD onADCloseOverlay");
    }


}
