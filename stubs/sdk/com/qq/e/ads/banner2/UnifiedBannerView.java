/*
 * loadAD posts error 4001 for a null or empty position id, else colours itself; appId is ignored
 * and clicks never fire.
 */
package com.qq.e.ads.banner2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK's UnifiedBannerView (not the real library): loadAD() colours this view and reports receive + exposure. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Context context, String appId, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(4001, "empty position id")));
            return;
        }
        handler.post(() -> {
            setBackgroundColor(Color.rgb(30, 136, 229));
            listener.onADReceive();
            listener.onADExposure();
        });
    }
}
