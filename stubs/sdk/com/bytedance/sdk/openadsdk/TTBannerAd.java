/*
 * Each setBannerInteractionListener call posts one show; clicks never fire, and the slide interval
 * and download listener go unused.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Stand-in for the TT (Pangle) ad SDK's TTBannerAd (not the real library): a coloured view that reports one show. */
public class TTBannerAd {
    private final Context context;
    private View view;
    private int slideIntervalTime;
    private TTAppDownloadListener downloadListener;

    TTBannerAd(Context context) {
        this.context = context;
    }

    public View getBannerView() {
        if (view == null) {
            view = TTAdNative.plainView(context);
        }
        return view;
    }

    public void setSlideIntervalTime(int intervalTime) {
        this.slideIntervalTime = intervalTime;
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        TTAdNative.post(() -> listener.onAdShow(getBannerView(), TTAdNative.INTERACTION_LANDING_PAGE));
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
