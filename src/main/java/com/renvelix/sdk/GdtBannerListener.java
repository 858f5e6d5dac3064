/*
 * Receives GDT unified banner callbacks for the banner set up by GdtBannerTask, passing load
 * results to the manager's bannerListener and keeping AdConfig.bannerLoading and the banner
 * counters current. The load success and the first display are each recorded with recordAdError
 * only once per listener, through two flags, while every exposure still increments the counters.
 * Close, click and overlay events are only logged.
 */
package com.renvelix.sdk;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.entity.AdConfig;

import java.util.Locale;

class GdtBannerListener implements UnifiedBannerADListener {
    final GdtBannerTask holder;
    /**
     * exposureFirst stays true until the first onADExposure, so code 3 is recorded once even when
     * the same banner is exposed again.
     */
    private boolean exposureFirst;
    /**
     * firstLoad works the same way for onADReceive and its code 1 success record.
     */
    private boolean firstLoad;

    GdtBannerListener(GdtBannerTask bannerTask) {
        this.holder = bannerTask;
        this.exposureFirst = true;
        this.firstLoad = true;
    }

    @Override
    public void onNoAD(AdError error) {
        // Locale.CHINA fixes how the error code is formatted, whatever the device locale is.
        String logEntry = String.format(
            Locale.CHINA,
            "GDTBannerAD onNoAD，eCode = %d, eMsg = %s",
            error.getErrorCode(),
            error.getErrorMsg()
        );
        Logger.error(logEntry);
        // bannerLoading is true after a failed load and false after a successful one.
        AdConfig.bannerLoading = true;
        holder.manager.bannerListener.onNoAD(error.getErrorMsg());
        holder.manager.recordAdError(0, holder.adInfo, "GDT横幅广告加载失败：" + error.getErrorMsg());
    }

    @Override
    public void onADReceive() {
        Logger.debug("GDTBannerAD onADReceive");
        AdConfig.bannerLoading = false;
        AdConfig.bannerRequested = true;
        holder.manager.bannerListener.onBannerAdLoad();
        if (firstLoad) {
            firstLoad = false;
            holder.manager.recordAdError(1, holder.adInfo, "GDT横幅广告加载成功");
        }
    }

    @Override
    public void onADExposure() {
        Logger.debug("GDTBannerAD onADExposure");
        holder.manager.showDebugToast("广点通广告，横幅,优先级：" + holder.adInfo.getAdLevel());
        AdConfig.bannerTimes++;
        AdConfig.gdtBannerTimes++;
        if (exposureFirst) {
            exposureFirst = false;
            holder.manager.recordAdError(3, holder.adInfo, "GDT横幅广告显示成功");
        }
    }

    @Override
    public void onADClosed() {
        Logger.debug("GDTBannerAD onADClosed");
    }

    @Override
    public void onADClicked() {
        Logger.debug("GDTBannerAD onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Logger.debug("GDTBannerAD onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Logger.debug("GDTBannerAD onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Logger.debug("GDTBannerAD onADCloseOverlay");
    }
}
