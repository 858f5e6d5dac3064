/*
 * Relays Mintegral image-interstitial events to manager.interactionListener when one is set, and
 * reports results through recordAdError with the owning load task's adConfig. Load success and
 * failure set the shared AdConfig.mtgInterstitialLoading flag, which MtgIAdTimeoutTask and
 * ShowInterstitialTask read. Success also raises the overall and MTG-only interstitial counters.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.mintegral.msdk.out.InterstitialListener;

class MtgImageInterstitialListener implements InterstitialListener {
    final MintegralInterstitialLoadTask parent;

    MtgImageInterstitialListener(MintegralInterstitialLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void onInterstitialShowSuccess() {
        Logger.debug("MTGInterstitialImageAd onInterstitialShowSuccess");
        if (parent.manager.interactionListener != null) {
            parent.manager.interactionListener.onInteractionAdShow();
        }
        parent.manager.recordAdError(3, parent.adConfig, "MTG插屏广告显示成功");
    }

    @Override
    public void onInterstitialShowFail(String errorMsg) {
        // A show failure is only logged. It changes no flag and does not notify the listener.
        Logger.error("MTGInterstitialImageAd onInterstitialShowFail errorMsg:" + errorMsg);
    }

    @Override
    public void onInterstitialLoadSuccess() {
        Logger.debug("MTGInterstitialImageAd onInterstitialLoadSuccess");
        // Clearing mtgInterstitialLoading stops MtgIAdTimeoutTask from treating this load as timed out. It
        // also lets ShowInterstitialTask show the image ad.
        AdConfig.mtgInterstitialLoading = false;
        AdConfig.interstitialTimes++;
        AdConfig.mtgInterstitialTimes++;
        if (parent.manager.interactionListener != null) {
            parent.manager.interactionListener.onInteractionAdLoad();
        }
        parent.manager.recordAdError(1, parent.adConfig, "MTG插屏广告加载成功");
    }

    @Override
    public void onInterstitialLoadFail(String errorMsg) {
        Logger.error("MTGInterstitialImageAd onInterstitialLoadFail errorMsg:" + errorMsg);
        // With mtgInterstitialLoading set, a later MtgIAdTimeoutTask run reloads while interstitialAdCount is
        // positive.
        AdConfig.mtgInterstitialLoading = true;
        if (parent.manager.interactionListener != null) {
            // The listener gets the SDK's own message with code -2.
            parent.manager.interactionListener.onError(-2, errorMsg);
        }
        // Failure is recorded only once no retries remain; while interstitialAdCount is above
        // zero, the timeout task retries instead. Unlike the Baidu listener, this one spends no
        // retry itself.
        if (AdConfig.interstitialAdCount <= 0) {
            parent.manager.recordAdError(0, parent.adConfig, "MTG插屏广告加载失败：" + errorMsg);
        }
    }

    @Override
    public void onInterstitialClosed() {
        Logger.debug("MTGInterstitialImageAd onInterstitialClosed");
        if (parent.manager.interactionListener != null) {
            parent.manager.interactionListener.onInteractionAdDismiss();
        }
    }

    @Override
    public void onInterstitialAdClick() {
        Logger.debug("MTGInterstitialImageAd onInterstitialAdClick");
        if (parent.manager.interactionListener != null) {
            parent.manager.interactionListener.onInteractionAdClick();
        }
    }
}
