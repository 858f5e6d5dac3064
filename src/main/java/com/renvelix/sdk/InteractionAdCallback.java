/*
 * Logs each interstitial callback at debug level under the test activity's tag.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.InteractionAdListener;

/**
 * InteractionAdListener 回调类：
 * 负责插屏/互动广告的回调日志，不处理后续业务。
 */
class InteractionAdCallback implements InteractionAdListener {
    final testActivity activity;

    InteractionAdCallback(testActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the message is logged; the integer code is dropped.
     */
    @Override
    public void onError(int i, String s) {
        Log.d(activity.TAG,"showInterstitialAD onError:" +s);
    }

    @Override
    public void onInteractionAdLoad() {
        Log.d(activity.TAG,"showInterstitialAD onInteractionAdLoad");
    }

    @Override
    public void onInteractionAdClick() {
        Log.d(activity.TAG,"showInterstitialAD onInteractionAdClick");
    }

    @Override
    public void onInteractionAdDismiss() {
        Log.d(activity.TAG,"showInterstitialAD onInteractionAdDismiss");
    }

    @Override
    public void onInteractionAdShow() {
        Log.d(activity.TAG,"showInterstitialAD onInteractionAdShow");
    }

    /**
     * No-fill is logged like the other events, with no retry or fallback.
     */
    @Override
    public void onNoAD() {
        Log.d(activity.TAG,"showInterstitialAD onNoAD");
    }
}
