/*
 * Callbacks for a splash ad: error with code and message, show, skip, dismiss, no ad and click.
 */
package com.renvelix.sdk.interfaces;

/**
 * 开屏广告加载和展示监听器
 */
public interface SplashAdListener {

    void onError(int code, String message);

    void onAdShow();

    void onAdSkip();

    void onADDismissed();

    void onNoAD();

    void onAdClicked();
}
