/*
 * Callbacks post to the main thread; a null or empty unit id fails the load.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mintegral SDK's MTGInterstitialVideoHandler (not the real library): load loads a plain video, show plays it and closes it. */
public class MTGInterstitialVideoHandler {
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (listener != null) {
                    listener.onVideoLoadFail("empty unit id");
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    /** With no video loaded, reports onShowFail instead. */
    public void show() {
        // loaded is read and cleared before posting, so a second show right after the first
        // reports onShowFail.
        boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasLoaded) {
                listener.onShowFail("no video loaded");
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true);
        });
    }

    public void clearVideoCache() {
        loaded = false;
    }
}
