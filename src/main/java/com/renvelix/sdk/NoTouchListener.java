/*
 * Touch listener that reports every event as consumed, so the view's own touch handling never
 * runs.
 */
package com.renvelix.sdk;

import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements View.OnTouchListener {
    final ADManager manager;

    NoTouchListener(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; // 拦截所有触摸事件
    }
}
