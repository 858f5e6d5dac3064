/*
 * Builds a GDT UnifiedBannerView from the ad's app and position ids, starts its load, and places
 * it as the only child of manager.bannerContainer at full display width.
 */
package com.renvelix.sdk;

import android.graphics.Point;
import android.widget.FrameLayout;

import com.renvelix.sdk.entity.AdInfoData;
import com.qq.e.ads.banner2.UnifiedBannerView;

class GdtBannerTask implements Runnable {
    final ADManager manager;
    final AdInfoData adInfo;

    GdtBannerTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        UnifiedBannerView banner = new UnifiedBannerView(ADManager.activity, adInfo.getAdAppId(), adInfo.getAdPosId(), new GdtBannerListener(this));
        banner.loadAD();
        // Removes any earlier banner so only this one remains.
        manager.bannerContainer.removeAllViews();
        Point size = new Point();
        ADManager.activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Height is the width divided by 6.4. A 1080 px wide display gives Math.round(168.75),
        // which is 169 px.
        manager.bannerContainer.addView(banner, new FrameLayout.LayoutParams(size.x, Math.round(size.x / 6.4f)));
    }
}
