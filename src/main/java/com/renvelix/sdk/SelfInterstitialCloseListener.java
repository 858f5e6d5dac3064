/*
 * Close-button handler for the self-run interstitial. It asks the manager to close the ad, then
 * records code 1 with this listener's adInfo.
 */
package com.renvelix.sdk;

import android.view.View;

import com.renvelix.sdk.entity.AdInfoData;

class SelfInterstitialCloseListener implements View.OnClickListener {
    final ADManager manager;
    final AdInfoData adInfo;

    SelfInterstitialCloseListener(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        manager.onSelfInterstitialClosed();
        manager.recordAdError(1, adInfo, "自有插屏广告被点击");
    }
}
