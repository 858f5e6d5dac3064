/*
 * Runs on the UI thread and preloads the self interstitial with the entry that findAdByType
 * returns for type 10 from the manager's interstitial list.
 */
package com.renvelix.sdk;

class SelfAdUiRunnable implements Runnable {

        final SelfAdCallback callback;

        SelfAdUiRunnable(SelfAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.manager.preloadSelfInterstitialAd(callback.manager.findAdByType(callback.manager.interstitialAdList, 10));
        }
    }
