/*
 * Starts a Baidu splash request that fills adManager's splash container. The BdSplashListener is
 * bound to this loader, so its callbacks can reach adManager and adItem.
 */
package com.renvelix.sdk;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class BdSplashLoader implements Runnable {
    final ADManager adManager;
    final AdInfoData adItem;

    BdSplashLoader(ADManager adManager, AdInfoData adItem) {
        this.adManager = adManager;
        this.adItem = adItem;
    }

    @Override
    public void run() {
        AdView.setAppSid(ADManager.activity, AdConfig.ROLE_ID);
        // Video cache limited to 30 MB
        SplashAd.setMaxVideoCacheCapacityMb(30);
        BdSplashListener listener = new BdSplashListener(this);
        // Clearing the container first keeps an earlier ad's views from staying beside the new
        // splash.
        adManager.splashContainer.removeAllViews();
        new SplashAd(ADManager.activity, adManager.splashContainer, listener, adItem.getAdPosId(), true);
    }
}
