package com.renvelix.sdk;

import java.util.TimerTask;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

class BannerTimeoutTask extends TimerTask {

        final ADManager manager;
        final AdInfoData adInfo;

        BannerTimeoutTask(final ADManager manager, final AdInfoData adInfo) {
            this.manager = manager;
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            Logger.debug("TTBannerAD Timer--TT-isBADTimeOut:" + AdConfig.IS_CACHE_ENABLED);
            if (!AdConfig.IS_CACHE_ENABLED || AdConfig.MAX_REQUEST_COUNT <= 0) {
                return;
            }
            AdConfig.MAX_REQUEST_COUNT--;
            AdConfig.IS_TT_ENABLED = true;
            manager.recordAdError(0, adInfo, "BD横幅广告 load timeout");
            AdInfoData nextAd = manager.selectPriorityAd(manager.bannerAdList);
            if (nextAd != null) {
                manager.dispatchBannerAd(nextAd);
            }
        }
    }
