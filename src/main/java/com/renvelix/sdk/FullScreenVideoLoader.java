/*
 * Builds a full-screen video ad request and sends it to the TT SDK on whatever thread runs it. It
 * creates the manager's shared ttAdNative from the ad's app id only when none exists. It then
 * measures the screen in pixels and asks for an ad slot for the ad's position id, sized to that
 * screen and set to AdConfig.orientation. The result arrives at a new FullScreenVideoLoadListener
 * that holds this loader.
 */
package com.renvelix.sdk;

import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.lang.reflect.Method;

/** Runnable to load a full-screen video ad. */
class FullScreenVideoLoader implements Runnable {

    /**
     * FullScreenVideoLoadListener reads manager and adInfo through this loader.
     */
    final ADManager manager;
    final AdInfoData adInfo;

    FullScreenVideoLoader(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Reused across loads. The reward listeners set it to null after a close or a load error,
        // so a new one is made here.
        if (manager.ttAdNative == null) {
            manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity, adInfo.getAdAppId())
                    .createAdNative(ADManager.activity);
        }

        DisplayMetrics dm = ADManager.activity.getResources().getDisplayMetrics();
        Display display = ADManager.activity.getWindowManager().getDefaultDisplay();
        // These fallback values stay in place if the measuring below throws.
        int screenWidth = 1080;
        int screenHeight = 1920;

        try {
            // From API 17, getRealSize gives the full display size, including areas such as system
            // bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // For API 14 to 16, the raw size methods are reached by reflection. If a lookup or
                // call throws, the exception is logged and any value set before the failure stays.
                Method rawHeightMethod = Display.class.getMethod("getRawHeight");
                screenWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                screenHeight = (Integer) rawHeightMethod.invoke(display);
            } else {
                // Below API 14, the DisplayMetrics size is used.
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        } catch (Exception e) {
            Logger.error("Exception = " + e.toString());
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.getAdPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(AdConfig.orientation)
                .build();

        // The listener gets this loader so it can reach the manager and adInfo.
        manager.ttAdNative.loadFullScreenVideoAd(adSlot,
                new FullScreenVideoLoadListener(this));
    }
}
