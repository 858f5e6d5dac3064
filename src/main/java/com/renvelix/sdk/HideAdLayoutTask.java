/*
 * Hides manager.selfInterstitialLayout with GONE, so it also gives up its layout space.
 * ShowAdLayoutTask is its counterpart.
 */
package com.renvelix.sdk;

import android.view.View;

class HideAdLayoutTask implements Runnable {
    final ADManager manager;

    HideAdLayoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.selfInterstitialLayout.setVisibility(View.GONE);
    }
}
