package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class TtBannerTimeoutTask extends TimerTask {
    final AdInfoData ad;
    final ADManager manager;

    TtBannerTimeoutTask(ADManager manager, AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    /**
     * Fires only while bannerLoading is set and budget remains. Unlike the GDT tasks, it sets
     * ttBannerFailed rather than gdtBannerFailed.
     */
    @Override
    public void run() {
        //表示超时了
        Logger.debug("TTBannerAD Timer--TT-isBADTimeOut:"+AdConfig.bannerLoading);

        if (AdConfig.bannerLoading && AdConfig.bannerAdCount>0) {
            AdConfig.ttBannerFailed =true;
            AdConfig.bannerAdCount--;
            manager.recordAdError(0, ad,"TT横幅广告 load timeout");
            AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
            if (null != adInfoData) manager.dispatchBannerAd(adInfoData);
        }
    }
}
