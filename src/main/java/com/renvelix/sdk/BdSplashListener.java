/*
 * Handles the Baidu splash SDK's callbacks for one request started by BdSplashLoader, reaching
 * ADManager and the ad entry through that loader. Each event goes to the app's splashListener, and
 * load outcomes are recorded with recordAdError. AdConfig.splashLoading is set on failure and
 * cleared on display.
 */
package com.renvelix.sdk;

import com.baidu.mobads.SplashAdListener;
import com.renvelix.sdk.entity.AdConfig;

class BdSplashListener implements SplashAdListener {

    final BdSplashLoader loader;

    BdSplashListener(BdSplashLoader bdSplashLoader) {
        this.loader = bdSplashLoader;
    }

    @Override
    public void onAdDismissed() {
        Logger.debug("BDSplashAD onAdDismissed");
        loader.adManager.splashContainer.removeAllViews();
        loader.adManager.splashListener.onADDismissed();
    }

    @Override
    public void onAdFailed(String error) {
        Logger.error("BDSplashAD onAdFailed:" + error);
        // splashLoading true keeps this attempt marked as not loaded, so BdSplashTimeoutTask still
        // treats it as failed when it fires.
        AdConfig.splashLoading = true;
        loader.adManager.splashListener.onError(-2, error);
        //Ad loads is failed
        loader.adManager.recordAdError(0, loader.adItem, "BD开屏广告加载失败：" + error);
    }

    @Override
    public void onAdPresent() {
        Logger.debug("BDSplashAD onAdPresent");
        loader.adManager.splashListener.onAdShow();
        loader.adManager.showDebugToast("baidu广告,优先级：" + loader.adItem.getAdLevel());

        AdConfig.splashLoading = false;
        AdConfig.splashTimes++;
        AdConfig.owSplashTimes++;
        loader.adManager.recordAdError(3, loader.adItem, "BD开屏广告显示成功");
    }

    @Override
    public void onAdClick() {
        Logger.debug("BDSplashAD v");
        loader.adManager.splashListener.onAdClicked();
    }
}
