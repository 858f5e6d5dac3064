package com.renvelix.sdk;

class SelfAdUiRunnable implements Runnable {

        final SelfAdCallback outer;

        SelfAdUiRunnable(SelfAdCallback outer) {
            this.outer = outer;
        }

        @Override
        public void run() {
            outer.manager.preloadSelfInterstitialAd(outer.manager.findAdByType(outer.manager.interstitialAdList, 10));
        }
    }
