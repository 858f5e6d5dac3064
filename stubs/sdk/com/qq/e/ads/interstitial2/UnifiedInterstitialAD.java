package com.qq.e.ads.interstitial2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK's UnifiedInterstitialAD (not the real library): loadAD() reports receive; show() opens, exposes, closes. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public UnifiedInterstitialAD(Context context, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            loaded = false;
            handler.post(() -> listener.onNoAD(new AdError(4001, "empty position id")));
            return;
        }
        loaded = true;
        handler.post(listener::onADReceive);
    }

    /** Shows the loaded ad once; does nothing when no ad is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Nothing is shown; the real ad stays open until the user closes it.
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }
}
