/*
 * Tracks clicks and shows of one loaded TT banner. Clicks only log. Each show raises a debug toast
 * with the ad's level, and the first show also records a shown event.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

class TtBannerInteractionListener implements TTBannerAd.AdInteractionListener {
    /**
     * A new listener is made for each loaded ad, so this limits recording to once per ad, not once
     * per process.
     */
    boolean firstShow;
    final TtBannerLoadListener loadListener;

    TtBannerInteractionListener(TtBannerLoadListener loadListener) {
        this.loadListener = loadListener;
        firstShow = true;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.debug("TTBannerAD onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.debug("TTBannerAD onAdShow");
        // Sent on every show, including carousel repeats.
        loadListener.task.manager.showDebugToast("头条广告，横幅,优先级：" + loadListener.task.ad.getAdLevel());
        if (firstShow) {
            firstShow = false;
            loadListener.task.manager.recordAdError(3, loadListener.task.ad, "TT横幅广告显示成功");
        }

    }
}
