package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the Baidu ad SDK's SplashAd (not the real library): the constructor shows a plain coloured splash in the container, then dismisses it. */
public class SplashAd {
    private static int maxVideoCacheMb;

    /** The boolean option is not used by the stand-in. */
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String posId, boolean option) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailed("empty position id");
                }
                return;
            }
            View ad = new View(context);
            ad.setBackgroundColor(Color.rgb(46, 160, 67));
            container.addView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }

    public static void setMaxVideoCacheCapacityMb(int mb) {
        maxVideoCacheMb = mb;
    }
}
