/*
 * Receives video playback events for a GDT native express interstitial.
 * GdtNativeInterstitialListener attaches it only when the loaded ad's pattern type is 2. Every
 * callback only writes a debug log line. None of them touches the manager, records ad events, or
 * changes which ad is shown.
 */
package com.renvelix.sdk;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

class GdtNativeInterstitialVideoListener implements NativeExpressMediaListener {
    final GdtNativeInterstitialListener listener;

    GdtNativeInterstitialVideoListener(GdtNativeInterstitialListener listener) {
        // Keeps the listener that created it. The callbacks below do not go through it.
        this.listener = listener;
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoInit");
    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoLoading");
    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long duration) {
        // The duration passed in is not logged or stored.
        Logger.debug("GdtNativeBannerAD onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoStart");
    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoPause");
    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoComplete");
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError error) {
        // A playback error is only logged. It records no error and selects no fallback ad; those
        // happen only in GdtNativeInterstitialListener.
        Logger.debug("GdtNativeBannerAD onVideoError");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {
        // Opening and closing the video page are only logged. The container visibility is left to
        // GdtNativeInterstitialListener.onADClosed.
        Logger.debug("GdtNativeBannerAD onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {
        Logger.debug("GdtNativeBannerAD onVideoPageClose");
    }
}
