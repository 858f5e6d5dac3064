/*
 * Handles the result of a TT interstitial load. On error it consumes one of the shared
 * interstitial attempts, tells the app and records the failure once the attempts are used up. On
 * success it stores the ad on the manager, bumps the counters and notifies the app. It then
 * attaches the interaction listener and, for interaction type 4, a download listener.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

import com.renvelix.sdk.entity.AdConfig;

class TtInterstitialLoadListener implements TTAdNative.InteractionAdListener {

        final TtInterstitialLoadTask loadTask;

        TtInterstitialLoadListener(TtInterstitialLoadTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void onError(int code, String message) {
            Logger.error("TTInterstitialAD onError:" + code + "," + message);
            // Errors reach the app only while attempts remain; each such error decrements
            // interstitialAdCount and marks the TT interstitial as loading.
            if (AdConfig.interstitialAdCount > 0) {
                AdConfig.interstitialAdCount--;
                AdConfig.ttInterstitialLoading = true;
                if (loadTask.manager.interactionListener != null) {
                    loadTask.manager.interactionListener.onError(code, message);
                }
            }
            // The failure is recorded only once attempts run out, e.g. with a count of 1 the error
            // drops it to 0 and both branches run.
            if (AdConfig.interstitialAdCount <= 0) {
                loadTask.manager.recordAdError(0, loadTask.adInfo, "TT插屏广告加载失败：" + message);
            }
        }

        @Override
        public void onInteractionAdLoad(TTInteractionAd interactionAd) {
            Logger.debug("TT iad onInteractionAdLoad");
            // Clearing the loading flag and storing ttInteractionAd on the manager come before the
            // app is notified, so the app sees a ready ad.
            AdConfig.ttInterstitialLoading = false;
            AdConfig.interstitialTimes++;
            AdConfig.ttInterstitialTimes++;
            loadTask.manager.ttInteractionAd = interactionAd;
            if (loadTask.manager.interactionListener != null) {
                loadTask.manager.interactionListener.onInteractionAdLoad();
            }
            loadTask.manager.recordAdError(1, loadTask.adInfo, "TT插屏广告加载成功");
            interactionAd.setAdInteractionListener(new TtInterstitialInteractionListener(this));
            // Only interaction type 4 also gets a DownloadStatusListener; other types return once
            // the interaction listener is set.
            if (interactionAd.getInteractionType() != 4) {
                return;
            }
            interactionAd.setDownloadListener(new DownloadStatusListener(this));
        }
    }
