/*
 * Forwards click, show and dismiss events of a loaded TT interstitial to the manager's optional
 * interaction listener. It reaches the manager through the load listener and its load task. It
 * also records the show, and on dismiss it asks the manager to preload the same ad info again.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

class TtInterstitialInteractionListener implements TTInteractionAd.AdInteractionListener {

        final TtInterstitialLoadListener loadListener;

        TtInterstitialInteractionListener(TtInterstitialLoadListener loadListener) {
            this.loadListener = loadListener;
        }

        @Override
        public void onAdClicked() {
            Logger.debug("TTInterstitialAD onAdClicked");
            // The app-side listener is optional, so every forward is guarded against null while
            // the recording and preloading still run.
            if (loadListener.loadTask.manager.interactionListener != null) {
                loadListener.loadTask.manager.interactionListener.onInteractionAdClick();
            }
        }

        @Override
        public void onAdShow() {
            Logger.debug("TTInterstitialAD onAdShow");
            if (loadListener.loadTask.manager.interactionListener != null) {
                loadListener.loadTask.manager.interactionListener.onInteractionAdShow();
            }
            loadListener.loadTask.manager.recordAdError(3, loadListener.loadTask.adInfo, "TT 插屏广告显示成功");
        }

        @Override
        public void onAdDismiss() {
            Logger.debug("TTInterstitialAD onAdDismiss");
            if (loadListener.loadTask.manager.interactionListener != null) {
                loadListener.loadTask.manager.interactionListener.onInteractionAdDismiss();
            }
            // Preloading on dismiss prepares the next interstitial from the same ad info once the
            // current one has closed.
            loadListener.loadTask.manager.preloadAd(loadListener.loadTask.adInfo);
        }

    }
