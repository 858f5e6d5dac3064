/*
 * Splash ad callbacks that log under the test activity's tag and make the activity's splash view
 * visible again after a click or dismissal.
 */
package com.renvelix.sdk;

import android.util.Log;
import android.view.View;

import com.renvelix.sdk.interfaces.SplashAdListener;

/**
 * SplashAdListener 回调类：
 * 输出启动页广告日志，并在点击或关闭后重新显示 testActivity 的视图。
 */
class SplashAdCallback implements SplashAdListener {
    final testActivity activity;
    SplashAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // Uses the static accessor on testActivity; this callback logs nothing.
        testActivity.getSplashView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Error, skip, show and no-fill only log; only click and dismiss change visibility.
        Log.d(activity.TAG,"showSplashAD onError");
    }

    @Override
    public void onAdSkip() {
        Log.d(activity.TAG,"showSplashAD onAdSkip");
    }


    @Override
    public void onAdShow() {
        Log.d(activity.TAG,"showSplashAD onAdShow");
    }

    @Override
    public void onADDismissed() {
        Log.d(activity.TAG,"showSplashAD onADDismissed");
         //如果点击了 则回来显示本页
        testActivity.getSplashView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD() {
        Log.d(activity.TAG,"showSplashAD onNoAD");
    }
}
