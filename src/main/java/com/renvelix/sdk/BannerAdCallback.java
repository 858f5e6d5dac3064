/*
 * Logs banner load and no-fill callbacks under the test activity's tag, and does nothing else.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.BannerAdListener;

/**
 * BannerAdListener 回调类：
 * 仅保留对 SDK banner 回调的接收与日志输出。
 */
class BannerAdCallback implements BannerAdListener {
    /**
     * Read only for its TAG.
     */
    final testActivity activity;

    BannerAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoad() {
        Log.d(activity.TAG,"showBannerAD onBannerAdLoad");
    }

    @Override
    public void onNoAD(String message) {
        Log.d(activity.TAG,"showBannerAD onNoAD:" +message);
    }
}
