package com.renvelix.sdk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renvelix.sdk.adnet.AdApi;
import com.renvelix.sdk.adnet.DownloadTask;
import com.renvelix.sdk.entity.AdConfig;
import com.renvelix.sdk.entity.AdInfoData;

/**
 * Handles clicks on the own interstitial. manager.openType selects JumpActicity, a download, or
 * the browser. Any other value only reports the click.
 */
class SelfInterstitialClickListener implements View.OnClickListener {
    final ADManager manager;
    final AdInfoData adInfo;

    SelfInterstitialClickListener(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("FunuInterstitialAD onClick");
        // This is a switch on a String, so a null openType throws NullPointerException here.
        switch (manager.openType) {
            case "url":
                // The url branch opens JumpActicity with clickUrl. The interstitial stays open,
                // and no recordAdError is made.
                Intent intent = new Intent(ADManager.activity, JumpActicity.class);
                intent.putExtra("url", manager.clickUrl);
                ADManager.activity.startActivity(intent);
                break;
            case "file":
                if (manager.interactionListener != null) {
                    // The click callback fires on every file click, even when a download is
                    // already running.
                    manager.interactionListener.onInteractionAdClick();
                }
                // downloadingUrl holds the URL being downloaded until DownloadFinishCallback
                // clears it. This keeps one download at a time; further clicks only get a toast.
                if (TextUtils.isEmpty(AdConfig.downloadingUrl)) {
                    AdConfig.downloadingUrl = manager.clickUrl;
                    Logger.debug("downLoadURL = " + AdConfig.AD_INFO_SIMPLE_URL);
                    new DownloadTask(ADManager.activity, new DownloadFinishCallback(this)).execute(manager.clickUrl);
                    manager.showToast("开始下载");
                    manager.recordAdError(1, adInfo, "自有插屏广告被点击并开始下载");
                } else {
                    // downloadingUrl is non-empty here, so this equals call cannot hit null.
                    if (AdConfig.downloadingUrl.equals(manager.clickUrl)) {
                        manager.showToast("正在下载");
                    } else {
                        manager.showToast("正在下载其他游戏，请稍后再下载...");
                    }
                }
                break;
            case "browser":
                // The interstitial is closed before the browser is launched.
                manager.onSelfInterstitialClosed();
                ADManager.openUrlInBrowser(ADManager.activity, manager.clickUrl);
                manager.recordAdError(1, adInfo, "自有插屏广告被点击，调起浏览器下载");
                break;
        }
        // Reported on every branch, including unmatched openType values.
        AdApi.reportAdClick(manager.adCode, manager.adId, 3, 2);
    }
}
