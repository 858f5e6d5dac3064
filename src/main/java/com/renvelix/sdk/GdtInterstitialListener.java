/*
 * Turns GDT unified interstitial events into manager calls and updates the shared counters and
 * flags in AdConfig. A received ad clears gdtInterstitialLoading. A no-ad sets that flag and
 * spends one retry from interstitialAdCount. An exposure bumps the show counters. A close preloads
 * the same entry again. The optional interactionListener on the manager is told of load, error,
 * show, click and dismiss, and each call checks it for null first.
 */
package com.renvelix.sdk;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

import com.renvelix.sdk.entity.AdConfig;

class GdtInterstitialListener implements UnifiedInterstitialADListener {
    final GdtInterstitialLoadTask loadTask;

    GdtInterstitialListener(GdtInterstitialLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onADReceive() {
        Logger.debug("GDTInterstitialAD onADReceive");
        // gdtInterstitialLoading is cleared on load and exposure and set on no-ad.
        // GdtInterstitialTimeoutTask acts only while it is set.
        AdConfig.gdtInterstitialLoading = false;
        if (loadTask.manager.interactionListener != null)
            loadTask.manager.interactionListener.onInteractionAdLoad();
        // Code 1 is recorded on a successful load, after the app listener has been told.
        loadTask.manager.recordAdError(1, loadTask.adConfig, "GDT插屏广告加载成功");
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.error(String.format(Locale.CHINA, "GDTInterstitialAD onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
        // Setting the flag lets GdtInterstitialTimeoutTask act on its next run, either recording a
        // timeout or preloading another entry.
        AdConfig.gdtInterstitialLoading = true;
        // interstitialAdCount acts as the number of retries left. Each no-ad spends one and reports
        // onError, and at 0 the failure is recorded. With a count of 1, both happen in the same
        // call.
        if (AdConfig.interstitialAdCount > 0) {
            AdConfig.interstitialAdCount--;
            if (loadTask.manager.interactionListener != null) {
                loadTask.manager.interactionListener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        }

        if (AdConfig.interstitialAdCount <= 0) {
            loadTask.manager.recordAdError(0, loadTask.adConfig, "GDT插屏广告加载失败：" + adError.getErrorMsg());
        }
    }

    @Override
    public void onADOpened() {
        Logger.debug("GDTInterstitialAD onADOpened");
        if (loadTask.manager.interactionListener != null)
            loadTask.manager.interactionListener.onInteractionAdShow();
    }

    @Override
    public void onADExposure() {
        Logger.debug("GDTInterstitialAD onADExposure");
        AdConfig.gdtInterstitialLoading = false;
        // Each exposure counts toward both interstitialTimes and gdtInterstitialTimes.
        AdConfig.interstitialTimes++;
        AdConfig.gdtInterstitialTimes++;
        // Code 3 marks a shown ad. It is recorded on exposure, not on onADOpened.
        loadTask.manager.recordAdError(3, loadTask.adConfig, "GDT插屏广告显示成功");
    }

    @Override
    public void onADClicked() {
        Logger.debug("GDTInterstitialAD onADClicked");
        if (loadTask.manager.interactionListener != null)
            loadTask.manager.interactionListener.onInteractionAdClick();
    }

    @Override
    public void onADLeftApplication() {
        Logger.debug("GDTInterstitialAD onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Logger.debug("GDTInterstitialAD onADClosed");
        // The preload for the same entry starts before the dismiss callback, so a fresh ad is
        // already loading when the app hears of the close.
        loadTask.manager.preloadAd(loadTask.adConfig);
        if (loadTask.manager.interactionListener != null)
            loadTask.manager.interactionListener.onInteractionAdDismiss();
    }
}
