/*
 * Shows message as a long toast on the static ADManager.activity each time it runs.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ADManager adManager;
    final String message;

    ToastRunnable(ADManager adManager, String msg) {
        this.adManager = adManager;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(ADManager.activity, message, Toast.LENGTH_LONG).show();
    }
}
