/*
 * Builds and starts a TT interstitial load. It creates the manager's ad native object on first use
 * and measures the screen. It then requests a square image sized from the shorter side and passes
 * a TtInterstitialLoadListener that carries this task's manager and ad info into the callbacks.
 */
package com.renvelix.sdk;

import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.lang.reflect.Method;

import com.renvelix.sdk.adnet.DisplayUtil;
import com.renvelix.sdk.entity.AdInfoData;

class TtInterstitialLoadTask implements Runnable {

        final ADManager manager;
        final AdInfoData adInfo;

        TtInterstitialLoadTask(ADManager manager, AdInfoData iAd) {
            this.manager = manager;
            this.adInfo = iAd;
        }

        @Override
        public void run() {
            // The native loader is cached on the manager, created once from this ad's app id and
            // shared by later loads.
            if (manager.ttAdNative == null) {
                manager.ttAdNative = AdManagerHolder.getAdManager(ADManager.activity, adInfo.getAdAppId()).createAdNative(ADManager.activity);
            }
            DisplayMetrics dm = ADManager.activity.getResources().getDisplayMetrics();
            Display display = ADManager.activity.getWindowManager().getDefaultDisplay();
            // 480 by 480 stays in place if measuring throws.
            int width = 480;
            int height = 480;
            try {
                // API 17 and up read the real display size; API 14 to 16 call getRawWidth and
                // getRawHeight by reflection; older versions use the display metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Point size = new Point();
                    display.getRealSize(size);
                    width = size.x;
                    height = size.y;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Method mRawHeightMethod = Display.class.getMethod("getRawHeight");
                    Method mRawWidthMethod = Display.class.getMethod("getRawWidth");
                    width = (Integer) mRawWidthMethod.invoke(display);
                    height = (Integer) mRawHeightMethod.invoke(display);
                } else {
                    width = dm.widthPixels;
                    height = dm.heightPixels;
                }
            } catch (Exception e) {
                Logger.error("loadTTRewardAd Exception = " + e.toString());
            }
            // The side is nine tenths of the shorter edge, e.g. 1080x1920 gives 1080*9/10 = 972;
            // DisplayUtil converts it and the result is used for both width and height.
            int viewWidth = width > height ? height * 9 / 10 : width * 9 / 10;
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adInfo.getAdPosId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(DisplayUtil.convertSize(ADManager.activity, viewWidth), DisplayUtil.convertSize(ADManager.activity, viewWidth))
                    .build();
            manager.ttAdNative.loadInteractionAd(adSlot, new TtInterstitialLoadListener(this));
        }
    }
