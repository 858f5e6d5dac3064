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
     * Fires only while IS_CACHE_ENABLED is set and budget remains. Unlike the GDT tasks, it sets
     * IS_REPORT_ENABLED rather than IS_RETRY_ENABLED.
     */
    @Override
    public void run() {
        //表示超时了
        Logger.debug("TTBannerAD Timer--TT-isBADTimeOut:"+AdConfig.IS_CACHE_ENABLED);

        if (AdConfig.IS_CACHE_ENABLED && AdConfig.MAX_REQUEST_COUNT>0) {
            AdConfig.IS_REPORT_ENABLED =true;
            AdConfig.MAX_REQUEST_COUNT--;
            manager.recordAdError(0, ad,"TT横幅广告 load timeout");
            AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
            if (null != adInfoData) manager.dispatchBannerAd(adInfoData);
        }
    }
}
