/*
 * Registration wires clicks and posts one show; the container and dislike view are ignored, and
 * the download listener is never called.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Stand-in for the TT (Pangle) ad SDK's TTNativeAd (not the real library): ad data plus click wiring and one show report. */
public class TTNativeAd {
    private final String title;
    private final String description;
    private final int interactionType;
    private final List<TTImage> imageList;
    private TTAppDownloadListener downloadListener;

    public TTNativeAd(String title, String description, int interactionType, List<TTImage> imageList) {
        this.title = title;
        this.description = description;
        this.interactionType = interactionType;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> views, List<View> clickViews,
                                           View dislikeView, AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) {
                    v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
                }
            }
        }
        if (views != null) {
            for (View v : views) {
                // Views also in clickViews keep the creative-click handler set above.
                if (v != null && (clickViews == null || !clickViews.contains(v))) {
                    v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
                }
            }
        }
        TTAdNative.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
