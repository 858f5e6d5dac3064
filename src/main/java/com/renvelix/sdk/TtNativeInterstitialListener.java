/*
 * Handles a TT native ad loaded for the interstitial slot. It wraps the first ad in a
 * TTNativeInterstitialView and shows it in a focusable full-screen PopupWindow centred on the
 * activity's decor view. Code 3 is recorded as soon as the popup is shown. A load error records
 * code 0 only and does not pick another entry.
 */
package com.renvelix.sdk;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.layout.TTNativeInterstitialView;

import java.util.List;

class TtNativeInterstitialListener implements TTAdNative.NativeAdListener {
    final TtNativeInterstitialLoadTask loadTask;

    TtNativeInterstitialListener(TtNativeInterstitialLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        Logger.debug("TTNativeInterstitialAD onError:" + code + "," + message);
        loadTask.manager.recordAdError(0, loadTask.adConfig, "TTNativeInterstitialAD加载失败：" + code + "," + message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        Logger.debug("TTNativeInterstitialAD onNativeAdLoad");
        // Only the first ad is used. A null first element skips the popup and the success record,
        // and an empty list throws.
        if (list.get(0) != null) {
            TTNativeInterstitialView interstitialView = new TTNativeInterstitialView(ADManager.activity, list.get(0));
            // The last argument makes the popup focusable, and outside touches are turned off
            // next, so input goes to the ad view.
            PopupWindow ttNativePopupWindow = new PopupWindow(interstitialView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            ttNativePopupWindow.setOutsideTouchable(false);
            // The popup is passed to the view before it is shown, so the view holds the window it
            // is displayed in.
            interstitialView.bindPopupWindow(ttNativePopupWindow);
            ttNativePopupWindow.showAtLocation(ADManager.activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
            loadTask.manager.recordAdError(3, loadTask.adConfig, "TTNativeInterstitialAD显示成功");
        }
    }
}
