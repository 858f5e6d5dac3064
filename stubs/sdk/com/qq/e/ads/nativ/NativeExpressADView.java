package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

/** Stand-in for the GDT ad SDK's NativeExpressADView (not the real library): a plain coloured image ad; render() reports success + exposure; its "×" reports close, a tap elsewhere a click. */
public class NativeExpressADView extends FrameLayout {
    private final ADSize adSize;
    private NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
        setBackgroundColor(Color.rgb(30, 136, 229));
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(13, 71, 161));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClosed(this);
            }
        });
        int side = (int) (24 * getResources().getDisplayMetrics().density);
        addView(close, new LayoutParams(side, side, Gravity.TOP | Gravity.END));
    }

    /** The width of its ADSize (0 or less: what the parent offers); AUTO_HEIGHT is a plain 100 dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize.width > 0 ? adSize.width : MeasureSpec.getSize(widthMeasureSpec);
        int height = adSize.height > 0 ? adSize.height : (int) (100 * getResources().getDisplayMetrics().density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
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
