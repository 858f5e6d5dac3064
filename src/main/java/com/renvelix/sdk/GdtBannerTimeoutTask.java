package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

// GdtBannerTimeoutTask: GDT横幅广告超时任务。
// 仍处于超时状态且还有剩余请求次数时，记录超时并切换到下一个横幅广告。
class GdtBannerTimeoutTask extends TimerTask {
    final AdInfoData ad;
    final ADManager manager;

    GdtBannerTimeoutTask(ADManager manager,AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    /**
     * Acts only while no load success has cleared bannerLoading and budget remains. Each firing
     * spends one unit, so a budget of 2 allows two fallbacks.
     */
    @Override
    public void run() {
        Logger.debug("GDTBannerAD Timer--GDT-isBADTimeOut:" + AdConfig.bannerLoading);
        if (AdConfig.bannerLoading && AdConfig.bannerAdCount > 0) {
            AdConfig.bannerAdCount--;
            AdConfig.gdtBannerFailed = true;
            manager.recordAdError(0, ad,"GDT横幅广告 load timeout");
            AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
            // If selectPriorityAd returns null, no further banner is dispatched.
            if (null != adInfoData) manager.dispatchBannerAd(adInfoData);
        }
    }
}
