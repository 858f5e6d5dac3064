package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Stand-in for the TT (Pangle) ad SDK's TTSplashAd (not the real library): a coloured view that shows, then runs out its time. */
public class TTSplashAd {
    private final Context context;
    private View view;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = TTAdNative.plainView(context);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        TTAdNative.post(() -> {
            listener.onAdShow(getSplashView(), TTAdNative.INTERACTION_LANDING_PAGE);
            listener.onAdTimeOver();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
