/*
 * Video-phase callbacks for a GDT native banner. The banner listener attaches this only when the
 * loaded ad's pattern type is 2. Every callback writes a fixed debug line and ignores its
 * arguments.
 */
package com.renvelix.sdk;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

//广点通原生横幅广告视频回调类，仅输出日志

class GdtNativeBannerVideoListener implements NativeExpressMediaListener {
    /**
     * Kept as a link back to the banner listener that created this object; none of the callbacks
     * here read it.
     */
    final GdtNativeBannerListener bannerListener;

    GdtNativeBannerVideoListener(GdtNativeBannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

	@Override
	public void onVideoInit(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoInit");
	}

	@Override
	public void onVideoLoading(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoLoading");
	}

	@Override
	public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
		Logger.debug("GdtNativeBannerAD onVideoReady");
	}

	@Override
	public void onVideoStart(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoStart");
	}

	@Override
	public void onVideoPause(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoPause");
	}

	@Override
	public void onVideoComplete(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoComplete");
	}

	/**
	 * Logged at debug level without the error code or message.
	 */
	@Override
	public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
		Logger.debug("GdtNativeBannerAD onVideoError");
	}

	@Override
	public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoPageOpen");
	}

	@Override
	public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
		Logger.debug("GdtNativeBannerAD onVideoPageClose");
	}
}
