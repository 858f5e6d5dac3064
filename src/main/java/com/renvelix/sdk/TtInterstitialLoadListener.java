package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import com.renvelix.sdk.entity.AdConfig;

class TtInterstitialLoadListener implements TTAdNative.InteractionAdListener {

        final TtInterstitialLoadTask outer;

        TtInterstitialLoadListener(TtInterstitialLoadTask outer) {
            this.outer = outer;
        }

        @Override
        public void onError(int code, String message) {
            Logger.error("TTInterstitialAD onError:" + code + "," + message);
            if (AdConfig.interstitialAdCount > 0) {
                AdConfig.interstitialAdCount--;
                AdConfig.ttInterstitialLoading = true;
                if (outer.manager.interactionListener != null) {
                    outer.manager.interactionListener.onError(code, message);
                }
            }
            if (AdConfig.interstitialAdCount <= 0) {
                outer.manager.recordAdError(0, outer.adInfo, "TT插屏广告加载失败：" + message);
            }
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd interactionAd) {
            Logger.debug("TT iad onInteractionAdLoad");
            AdConfig.ttInterstitialLoading = false;
            AdConfig.interstitialTimes++;
            AdConfig.ttInterstitialTimes++;
            outer.manager.ttInteractionAd = interactionAd;
            if (outer.manager.interactionListener != null) {
                outer.manager.interactionListener.onInteractionAdLoad();
            }
            outer.manager.recordAdError(1, outer.adInfo, "TT插屏广告加载成功");
            interactionAd.setAdInteractionListener(new TtInterstitialInteractionListener(this));
            if (interactionAd.getInteractionType() != 4) {
                return;
            }
            interactionAd.setDownloadListener(new DownloadStatusListener(this));
        }
    }
