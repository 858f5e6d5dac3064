package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/** Stand-in for the GDT ad SDK's NativeExpressADView (not the real library): a plain coloured image ad; render() reports success + exposure. */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(Color.rgb(30, 136, 229));
    }

    /** Always an image ad (pattern type 1). */
    public AdData getBoundData() {
        return () -> 1;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeExpressAD.NativeExpressADListener l = listener;
            if (l == null) {
                return;
            }
            l.onRenderSuccess(this);
            l.onADExposure(this);
        });
    }

    /** Removes this view from its parent and drops its listeners. */
    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        listener = null;
        mediaListener = null;
    }
}
