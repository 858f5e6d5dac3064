/*
 * Handles interaction callbacks from a loaded TT splash ad, reaching ADManager and the ad entry
 * through TtSplashListener and its loader. Click, skip and the end of the countdown each clear the
 * splash container before notifying the app's splashListener. A show is forwarded, passed to
 * showDebugToast and recorded with code 3.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {

    final TtSplashListener listener;

    TtSplashInteractionListener(TtSplashListener splashListener) {
        this.listener = splashListener;
    }

    @Override
    public void onAdClicked(View view, int i) {
        Logger.debug("TTSplashAD onAdClicked");
        listener.loader.adManager.splashContainer.removeAllViews();
        listener.loader.adManager.splashListener.onAdClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
        Logger.debug("TTSplashAD onAdShow");
        listener.loader.adManager.splashListener.onAdShow();
        listener.loader.adManager.showDebugToast("头条广告,优先级：" + listener.loader.adItem.getAdLevel());
        listener.loader.adManager.recordAdError(3, listener.loader.adItem, "TT广告显示成功");
    }

    @Override
    public void onAdSkip() {
        Logger.debug("TTSplashAD onAdSkip");
        listener.loader.adManager.splashContainer.removeAllViews();
        listener.loader.adManager.splashListener.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        // The end of the splash countdown reaches the app as a dismissal.
        Logger.debug("TTSplashAD onADDismissed");
        listener.loader.adManager.splashContainer.removeAllViews();
        listener.loader.adManager.splashListener.onADDismissed();
    }
}
