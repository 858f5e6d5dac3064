/*
 * Timer task run after a Baidu banner request. If the banner is still marked loading and fallback
 * attempts remain, it spends one attempt and flags the Baidu banner as failed. It then records a
 * timeout and dispatches whichever ad the manager selects next from its banner list.
 */
package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class BdBannerTimeoutTask extends TimerTask {

        final ADManager manager;
        final AdInfoData adInfo;

        BdBannerTimeoutTask(final ADManager manager, final AdInfoData adInfo) {
            this.manager = manager;
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            Logger.debug("TTBannerAD Timer--TT-isBADTimeOut:" + AdConfig.bannerLoading);
            // Nothing is done if the load already finished or the bannerAdCount budget is used up,
            // e.g. with a count of 0 no further ad is tried.
            if (!AdConfig.bannerLoading || AdConfig.bannerAdCount <= 0) {
                return;
            }
            AdConfig.bannerAdCount--;
            AdConfig.bdBannerFailed = true;
            manager.recordAdError(0, adInfo, "BD横幅广告 load timeout");
            AdInfoData nextAd = manager.selectPriorityAd(manager.bannerAdList);
            if (nextAd != null) {
                manager.dispatchBannerAd(nextAd);
            }
        }
    }
