/*
 * Receives the TT splash load result for the request made by TtSplashLoader. Errors and timeouts
 * set AdConfig.splashLoading and report to the app's splashListener. A loaded ad clears the flag,
 * is recorded with code 1, has its view placed in the splash container, increments the splash
 * counters and gets a TtSplashInteractionListener for later events.
 */
package com.renvelix.sdk;

import android.support.annotation.MainThread;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvelix.sdk.entity.AdConfig;

class TtSplashListener implements TTAdNative.SplashAdListener {
    final TtSplashLoader loader;

    TtSplashListener(TtSplashLoader ttSplashLoader) {
        this.loader = ttSplashLoader;
    }

    @MainThread
    @Override
    public void onError(int i, String s) {
        Logger.error("TTSplashAD onError:" + i + "," + s);
        // splashLoading true marks the splash as not loaded; TtSplashTimeoutTask reads it to
        // move on to the next ad.
        AdConfig.splashLoading = true;
        loader.adManager.splashListener.onError(i, s);
        //Ad load failed
        loader.adManager.recordAdError(0, loader.adItem, "TT开屏广告加载失败：" + s);
    }

    @MainThread
    @Override
    public void onTimeout() {
        //开屏广告超时处理
        Logger.debug("TTSplashAD onTimeout");
        // Unlike onError, a timeout makes no recordAdError entry; it reaches the app only as error
        // -2.
        AdConfig.splashLoading = true;
        loader.adManager.splashListener.onError(-2, "timeout");
    }

    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // The flag is cleared and the success recorded before the null check, so a null ad still
        // counts as loaded but puts no view in the container.
        AdConfig.splashLoading = false;
        Logger.debug("TTSplashAD   onSplashAdLoad ：" + ad);
        loader.adManager.recordAdError(1, loader.adItem, "TT广告加载成功");
        if (ad == null) {
            return;
        }
        //获取SplashView
        View view = ad.getSplashView();
        loader.adManager.splashContainer.removeAllViews();
        loader.adManager.splashContainer.addView(view);

        AdConfig.splashTimes++;
        AdConfig.ttSplashTimes++;

        ad.setSplashInteractionListener(new TtSplashInteractionListener(this));
    }
}
