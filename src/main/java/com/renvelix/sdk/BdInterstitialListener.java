/*
 * Forwards Baidu interstitial events to manager.interactionListener when one is set, and reports
 * load (1), show (3) and final failure (0) through manager.recordAdError. onAdReady and onAdFailed
 * set the shared AdConfig.bdInterstitialLoading flag, and onAdFailed also spends
 * AdConfig.interstitialAdCount; the timeout task reads both. onAdDismissed loads the next ad on
 * manager.baiduInterstitialAd, so that field must be set before a dismissal arrives.
 */
package com.renvelix.sdk;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * Baidu interstitial callbacks. bdInterstitialLoading is the flag BdAdTimeoutTask checks before it retries.
 */
class BdInterstitialListener implements InterstitialAdListener {
    final ADManager manager;
    final AdInfoData adInfo;

    BdInterstitialListener(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdReady() {
        Logger.debug("BDInterstitialImageAd onAdReady");
        // Clearing the flag means a pending timeout task will not reload this ad.
        AdConfig.bdInterstitialLoading = false;
        // Counts both overall and Baidu-only successful loads.
        AdConfig.interstitialTimes++;
        AdConfig.bdInterstitialTimes++;
        if (manager.interactionListener != null) {
            manager.interactionListener.onInteractionAdLoad();
        }
        manager.recordAdError(1, adInfo, "BD插屏广告加载成功");
    }

    @Override
    public void onAdPresent() {
        Logger.debug("BDInterstitialImageAd onAdPresent");
        if (manager.interactionListener != null) {
            manager.interactionListener.onInteractionAdShow();
        }
        manager.recordAdError(3, adInfo, "BD插屏广告显示成功");
    }

    @Override
    public void onAdClick(InterstitialAd ad) {
        Logger.debug("BDInterstitialImageAd onAdClick");
        if (manager.interactionListener != null) {
            manager.interactionListener.onInteractionAdClick();
        }
    }

    @Override
    public void onAdDismissed() {
        Logger.debug("BDInterstitialImageAd onAdDismissed");
        // Starts the next load before the listener hears of the dismissal.
        manager.baiduInterstitialAd.loadAd();
        if (manager.interactionListener != null) {
            manager.interactionListener.onInteractionAdDismiss();
        }
    }

    @Override
    public void onAdFailed(String message) {
        Logger.error("BDInterstitialImageAd onAdFailed:" + message);
        // While retries remain, one is spent and bdInterstitialLoading is set so BdAdTimeoutTask reloads.
        // The check below runs after the decrement, so going from 1 to 0 also records the failure
        // at once.
        if (AdConfig.interstitialAdCount > 0) {
            AdConfig.interstitialAdCount--;
            AdConfig.bdInterstitialLoading = true;
            if (manager.interactionListener != null) {
                manager.interactionListener.onError(-2, "BD插屏广告加载失败");
            }
        }
        // With a count of 2, the first failure leaves 1 and records nothing. The second leaves 0
        // and records. A third skips the first block and records again.
        if (AdConfig.interstitialAdCount <= 0) {
            manager.recordAdError(0, adInfo, "BD插屏广告加载失败");
        }
    }
}
