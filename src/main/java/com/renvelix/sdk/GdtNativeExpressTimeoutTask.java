package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class GdtNativeExpressTimeoutTask extends TimerTask {
	final AdInfoData ad;
	final ADManager manager;

	GdtNativeExpressTimeoutTask(ADManager manager, AdInfoData ad) {
		this.manager = manager;
		this.ad = ad;
	}

	/**
	 * Same rule as the GDT banner timeout. It falls back only while IS_CACHE_ENABLED is still set
	 * and budget remains, spending one unit and setting IS_RETRY_ENABLED.
	 */
	@Override
	public void run() {
		//表示超时了
		Logger.debug("GDTNativeExpressAD Timer--GDT-isBADTimeOut:"+AdConfig.IS_CACHE_ENABLED);
		if (AdConfig.IS_CACHE_ENABLED && AdConfig.MAX_REQUEST_COUNT>0){
			AdConfig.MAX_REQUEST_COUNT--;
			AdConfig.IS_RETRY_ENABLED = true;
			manager.recordAdError(0, ad,"GDT NativeExpressAD load timeout");
					AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
					if (null != adInfoData) manager.dispatchBannerAd(adInfoData);
		}
	}
}
