package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK's interstitial listener (not the real library): the callbacks MTGInterstitialHandler delivers. */
public interface InterstitialListener {
    void onInterstitialShowSuccess();

    void onInterstitialShowFail(String errorMsg);

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String errorMsg);

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
