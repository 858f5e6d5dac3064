/*
 * Logs the SDK init outcome under the test activity's tag. Success goes to debug and failure goes
 * to error with its code.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.InitListener;

/**
 * InitListener 回调类：
 * 接收 SDK 初始化结果并输出日志。
 */
class InitListenerAdapter implements InitListener {
    final testActivity activity;

    InitListenerAdapter(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initSuccess() {
        Log.d(activity.TAG, "initSuccess");
    }

    @Override
    public void initFail(String errorCode) {
        Log.e(activity.TAG, "initFail:" + errorCode);
    }
}
