package com.renvelix.sdk;

import com.renvelix.sdk.adnet.AdSelector;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class ShowInterstitialTask implements Runnable {
    final ADManager manager;

    ShowInterstitialTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Shows the loaded interstitial of the network named by interstitialSource; unmatched names
        // do nothing.
        switch (AdConfig.interstitialSource) {
            case "GDT":
                Logger.debug("GDT  showIAD");
                manager.gdtInterstitialAd.show();
                break;
            case "BD":
                manager.showDebugToast("baidu广告");
                Logger.debug("BD  showIAD");
                manager.baiduInterstitialAd.showAd(ADManager.activity);
                break;
            case "MTG":
                AdInfoData selectedAd = null;
                // When both an MTG type 7 ad and a type 7 sub 2 ad exist, AdSelector picks one.
                // Otherwise whichever exists is used.
                if (manager.findAdByType(manager.interstitialAdList, 7) != null && manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2) != null) {
                    selectedAd = AdSelector.pickAdOfTwo(manager.findAdByType(manager.interstitialAdList, 7), manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2));
                } else if (manager.findAdByType(manager.interstitialAdList, 7) != null) {
                    selectedAd = manager.findAdByType(manager.interstitialAdList, 7);
                } else if (manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2) != null) {
                    selectedAd = manager.findAdByTypeAndSub(manager.interstitialAdList, 7, 2);
                }
                // The video shows only if the picked ad has sType 2, mtgInterstitialVideoRequested is set and the
                // video load has not failed. The handler is then dropped so MtgInterstitialVideoLoadTask
                // builds a new one.
                if (selectedAd != null && selectedAd.getSType() == 2 && AdConfig.mtgInterstitialVideoRequested && !AdConfig.mtgInterstitialVideoLoading) {
                    Logger.debug("MTG  showIVAD");
                    manager.mtgInterstitialVideoHandler.show();
                    manager.mtgInterstitialVideoHandler = null;
                    break;
                }
                // Otherwise the image ad shows only when mtgInterstitialRequested is set and mtgInterstitialLoading is
                // clear.
                if (AdConfig.mtgInterstitialRequested && !AdConfig.mtgInterstitialLoading) {
                    Logger.debug("MTG  showIAD");
                    manager.mtgInterstitialHandler.show();
                    manager.mtgInterstitialHandler = null;
                }
                break;
            case "TT":
                Logger.debug("TT  showIAD");
                manager.ttInteractionAd.showInteractionAd(ADManager.activity);
                // Dropped after showing; the next TT load must provide a new ad.
                manager.ttInteractionAd = null;
                break;
        }
    }
}
