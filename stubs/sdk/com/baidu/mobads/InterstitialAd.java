package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Baidu ad SDK's InterstitialAd (not the real library): loadAd marks a plain ad ready, showAd presents and dismisses it. */
public class InterstitialAd {
    private final String posId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String posId) {
        this.posId = posId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailed("empty position id");
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Does nothing unless an ad is ready. */
    public void showAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }
}
