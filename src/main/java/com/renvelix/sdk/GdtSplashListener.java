/*
 * Relays GDT splash events to manager.splashListener and keeps the shared AdConfig.splashLoading
 * flag and splash counters. Dismiss, click and a tick reaching zero each empty
 * manager.splashContainer and then notify the listener. No-ad empties the container, sets
 * splashLoading and records a failure (0). Present records load success (1) and exposure records
 * display (3). splashListener is called without a null check, so it must be set before the ad is
 * requested.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

class GdtSplashListener implements SplashADListener {
    final GdtSplashTask task;

    GdtSplashListener(GdtSplashTask task) {
        this.task = task;
    }

    @Override
    public void onADDismissed() {
        Logger.debug("GDTSplashAD onADDismissed");
        task.manager.splashContainer.removeAllViews();
        task.manager.splashListener.onADDismissed();
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.error("GDTSplashAD onNoAD:" + error.getErrorCode() + "," + error.getErrorMsg());
        task.manager.splashContainer.removeAllViews();
        // Set on failure, as the other networks' loading flags are. Present or exposure clears it
        // again.
        AdConfig.splashLoading = true;
        task.manager.recordAdError(0, task.adInfo, "GDT 开屏广告加载失败：" + error.getErrorMsg());
    }

    @Override
    public void onADPresent() {
        Logger.debug("GDTSplashAD onADPresent");
        AdConfig.splashLoading = false;
        AdConfig.splashTimes++;
        AdConfig.gdtSplashTimes++;

        task.manager.splashListener.onAdShow();
        task.manager.recordAdError(1, task.adInfo, "GDT 开屏广告加载成功");
    }

    @Override
    public void onADClicked() {
        Logger.debug("GDTSplashAD onADClicked");
        task.manager.splashContainer.removeAllViews();
        task.manager.splashListener.onAdClicked();
    }

    @Override
    public void onADTick(long ms) {
        // Only the final tick, at zero or below, counts as the countdown ending; earlier ticks are
        // ignored.
        if (ms <= 0) {
            Logger.debug("GDTSplashAD onADTick:" + ms);

            task.manager.splashContainer.removeAllViews();
            task.manager.splashListener.onAdSkip();
        }
    }

    @Override
    public void onADExposure() {
        Logger.debug("GDTSplashAD onADExposure");
        // The debug toast shows this ad's priority level.
        task.manager.showDebugToast("广点通广告,优先级：" + task.adInfo.getAdLevel());
        AdConfig.splashLoading = false;
        task.manager.recordAdError(3, task.adInfo, "GDT开屏广告显示成功");
    }
}
