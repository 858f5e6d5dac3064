/*
 * Reads the unit id from the properties map under "unit_id"; a missing or empty one fails preload,
 * and a successful show never reports a click.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Stand-in for the Mintegral SDK's MTGInterstitialHandler (not the real library): preload loads a plain ad for "unit_id", show shows and closes it. */
public class MTGInterstitialHandler {
    private final Object unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.unitId = properties == null ? null : properties.get("unit_id");
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.toString().isEmpty()) {
                if (listener != null) {
                    listener.onInterstitialLoadFail("empty unit id");
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onInterstitialLoadSuccess();
            }
        });
    }

    /** With no ad loaded, reports onInterstitialShowFail instead. */
    public void show() {
        boolean wasLoaded = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasLoaded) {
                listener.onInterstitialShowFail("no ad loaded");
                return;
            }
            listener.onInterstitialShowSuccess();
            listener.onInterstitialClosed();
        });
    }
}
