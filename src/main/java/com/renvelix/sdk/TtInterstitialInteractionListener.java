package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

class TtInterstitialInteractionListener implements TTInteractionAd.AdInteractionListener {

        final TtInterstitialLoadListener outer;

        TtInterstitialInteractionListener(TtInterstitialLoadListener outer) {
            this.outer = outer;
        }

        @Override
        public void onAdClicked() {
            Logger.debug("TTInterstitialAD onAdClicked");
            if (outer.outer.manager.interactionListener != null) {
                outer.outer.manager.interactionListener.onInteractionAdClick();
            }
        }

        @Override
        public void onAdShow() {
            Logger.debug("TTInterstitialAD onAdShow");
            if (outer.outer.manager.interactionListener != null) {
                outer.outer.manager.interactionListener.onInteractionAdShow();
            }
            outer.outer.manager.recordAdError(3, outer.outer.adInfo, "TT 插屏广告显示成功");
        }

        @Override
        public void onAdDismiss() {
            Logger.debug("TTInterstitialAD onAdDismiss");
            if (outer.outer.manager.interactionListener != null) {
                outer.outer.manager.interactionListener.onInteractionAdDismiss();
            }
            outer.outer.manager.preloadAd(outer.outer.adInfo);
        }

    }
