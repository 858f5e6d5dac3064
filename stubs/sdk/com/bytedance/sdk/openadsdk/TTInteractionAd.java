/*
 * Without a listener, a show does nothing; clicks are never reported and the download listener is
 * kept but never called.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for the TT (Pangle) ad SDK's TTInteractionAd (not the real library): a show reports show, then dismiss. */
public class TTInteractionAd {
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTInteractionAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_LANDING_PAGE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showInteractionAd(Activity activity) {
        final AdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        TTAdNative.post(() -> {
            l.onAdShow();
            l.onAdDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
