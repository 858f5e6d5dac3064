package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class GdtNativeBannerTimeoutTask extends TimerTask {
	final AdInfoData ad;
	final ADManager manager;

	GdtNativeBannerTimeoutTask(ADManager manager, AdInfoData ad) {
		this.manager = manager;
		this.ad = ad;
	}

	/**
	 * Same rule as the GDT banner timeout. It falls back only while bannerLoading is still set
	 * and budget remains, spending one unit and setting gdtBannerFailed.
	 */
	@Override
	public void run() {
		//表示超时了
		Logger.debug("GDTNativeExpressAD Timer--GDT-isBADTimeOut:"+AdConfig.bannerLoading);
		if (AdConfig.bannerLoading && AdConfig.bannerAdCount>0){
			AdConfig.bannerAdCount--;
			AdConfig.gdtBannerFailed = true;
			manager.recordAdError(0, ad,"GDT NativeExpressAD load timeout");
					// The candidate is picked from the whole banner list. A null result ends the
					// fallback with no further action.
					AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
					if (null != adInfoData) manager.dispatchBannerAd(adInfoData);
		}
	}
}
