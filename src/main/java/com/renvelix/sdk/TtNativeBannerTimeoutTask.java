package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

import java.util.TimerTask;

class TtNativeBannerTimeoutTask extends TimerTask {
	final AdInfoData ad;
	final ADManager manager;
	TtNativeBannerTimeoutTask(ADManager manager,AdInfoData ad) {
		this.manager = manager;
		this.ad = ad;
	}

	/**
	 * Same fallback rule as TtBannerTimeoutTask. It acts only while bannerLoading is set and
	 * budget remains, spending one unit and setting ttBannerFailed.
	 */
	@Override
	public void run() {
		//表示超时了
		Logger.debug("TTBannerAD Timer--TT-isBADTimeOut:"	+ AdConfig.bannerLoading);

		if (AdConfig.bannerLoading && AdConfig.bannerAdCount>0) {
			AdConfig.ttBannerFailed =true;
			AdConfig.bannerAdCount--;
			manager.recordAdError(0, ad,"TTNativeBannerAD load timeout");
					AdInfoData adInfoData = manager.selectPriorityAd(manager.bannerAdList);
					if (null != adInfoData) manager.dispatchBannerAd(adInfoData);

		}
	}
}
