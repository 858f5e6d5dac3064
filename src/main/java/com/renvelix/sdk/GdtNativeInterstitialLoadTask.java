/*
 * Measures the screen and requests one GDT native express interstitial ad sized to fit it. Every
 * run builds a new NativeExpressAD on the manager, with a new GdtNativeInterstitialListener tied
 * to this task. That listener then renders and shows the result. Video ads are set to autoplay
 * muted.
 */
package com.renvelix.sdk;

import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.lang.reflect.Method;

import com.renvelix.sdk.entity.AdInfoData;

class GdtNativeInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfoData adConfig;

    GdtNativeInterstitialLoadTask(ADManager manager, AdInfoData adConfig) {
        this.manager = manager;
        this.adConfig = adConfig;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = ADManager.activity.getResources().getDisplayMetrics();
        Display display = ADManager.activity.getWindowManager().getDefaultDisplay();
        //默认屏幕尺寸
        int width = 480;
        int height = 480;
        //API 17及以上可以用getRealSize()方法
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                // getRealSize reports the full display size, including the system bar areas.
                display.getRealSize(point);
                width = point.x;
                height = point.y;
                //Android 4.2以下使用反射
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                width = (Integer) mGetRawW.invoke(display);
                height = (Integer) mGetRawH.invoke(display);
            } else {
                //Android 4.0以下版本
                width = metrics.widthPixels;
                height = metrics.heightPixels;
            }
        } catch (Exception e) {
            Logger.error("loadTTRewardAd Exception = " + e.toString());
        }

        //取宽高中较小的一边的十分之九
        int adWidth = width > height ? height * 9 / 10 : width * 9 / 10;

        // A new NativeExpressAD is built on every run, with the library's automatic height.
        manager.gdtNativeInterstitialAd = new NativeExpressAD(ADManager.activity, new ADSize(adWidth, ADSize.AUTO_HEIGHT),
                adConfig.getAdAppId(), adConfig.getAdPosId(), new GdtNativeInterstitialListener(this));
        manager.gdtNativeInterstitialAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // One ad is requested, matching the listener's read of only the first list element.
        manager.gdtNativeInterstitialAd.loadAD(1);
    }
}
