package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONObject;

/** Stand-in for the Baidu ad SDK's banner AdView (not the real library): setListener loads a plain coloured banner. */
public class AdView extends RelativeLayout {
    private static String appSid;

    private final String posId;

    public AdView(Context context, String posId) {
        super(context);
        this.posId = posId;
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public void setListener(AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailed("empty position id");
                }
                return;
            }
            setBackgroundColor(Color.rgb(46, 160, 67));
            setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            if (listener != null) {
                listener.onAdReady(this);
                listener.onAdShow(new JSONObject());
            }
        });
    }
}
