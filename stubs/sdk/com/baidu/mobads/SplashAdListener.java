package com.baidu.mobads;

/** Stand-in for the Baidu ad SDK's splash listener (not the real library): the callbacks SplashAd delivers. */
public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String error);

    void onAdPresent();

    void onAdClick();
}
