package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK's SplashAD (not the real library): the constructor loads, shows a coloured view, then dismisses. */
public class SplashAD {

    public SplashAD(Context context, ViewGroup container, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(4001, "empty position id")));
            return;
        }
        handler.post(() -> {
            View ad = new View(context);
            ad.setBackgroundColor(Color.rgb(30, 136, 229));
            container.addView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
