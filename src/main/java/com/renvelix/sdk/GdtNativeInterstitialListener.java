/*
 * Handles GDT native express interstitial events for one load task. On load it swaps in the new
 * view: it destroys the old view, attaches a video listener when needed, renders it, and shows it
 * in the manager's initContainer. A no-ad or a render failure records code 0 and asks
 * selectPriorityAd for another interstitial entry. An exposure records code 3, and a close hides
 * the container.
 */
package com.renvelix.sdk;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import com.renvelix.sdk.adnet.DisplayUtil;

class GdtNativeInterstitialListener implements NativeExpressAD.NativeExpressADListener {
    final GdtNativeInterstitialLoadTask loadTask;

    GdtNativeInterstitialListener(GdtNativeInterstitialLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.error("GdtNativeInterstitialAD onNoAD code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
        // After recording the failure, the whole interstitial list is handed to selectPriorityAd
        // to choose the next entry.
        loadTask.manager.recordAdError(0, loadTask.adConfig, "GdtNativeInterstitialAD加载失败");
        loadTask.manager.selectPriorityAd(loadTask.manager.interstitialAdList);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        Logger.debug("GdtNativeInterstitialAD onADLoaded");
        // The previously held view is destroyed before it is replaced, so the manager keeps only
        // one live native view.
        if (loadTask.manager.gdtNativeExpressAdView != null) {
            loadTask.manager.gdtNativeExpressAdView.destroy();
        }
        // The task requests one ad with loadAD(1), so only the first element is read. An empty
        // list would throw here.
        loadTask.manager.gdtNativeExpressAdView = list.get(0);
        //视频类型的广告
        if (loadTask.manager.gdtNativeExpressAdView.getBoundData().getAdPatternType() == 2) {
            loadTask.manager.gdtNativeExpressAdView.setMediaListener(new GdtNativeInterstitialVideoListener(this));
        }
        // render() is called before the view is attached. Its outcome arrives later through
        // onRenderSuccess or onRenderFail.
        loadTask.manager.gdtNativeExpressAdView.render();

        // Old children are cleared so the container ends up holding only the new ad view.
        if (loadTask.manager.initContainer.getChildCount() > 0) {
            loadTask.manager.initContainer.removeAllViews();
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DisplayUtil.dip2px(ADManager.activity,70), DisplayUtil.dip2px(ADManager.activity,70), Gravity.RIGHT);

        loadTask.manager.initContainer.setVisibility(View.VISIBLE);
        loadTask.manager.initContainer.addView(loadTask.manager.gdtNativeExpressAdView);
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Logger.error("GdtNativeInterstitialAD onRenderFail");
        loadTask.manager.recordAdError(0, loadTask.adConfig, "GdtNativeInterstitialAD加载失败");
        loadTask.manager.selectPriorityAd(loadTask.manager.interstitialAdList);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADExposure");
        // Only exposure records a shown ad. Clicks and overlay events are just logged.
        loadTask.manager.recordAdError(3, loadTask.adConfig, "GdtNativeInterstitialAD显示成功");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADClosed");
        // The view stays attached while hidden. The next onADLoaded removes it and destroys it.
        loadTask.manager.initContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Logger.debug("GdtNativeInterstitialAD onADCloseOverlay");

    }
}
