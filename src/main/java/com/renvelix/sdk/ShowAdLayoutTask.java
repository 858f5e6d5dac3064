/*
 * Makes manager.selfInterstitialLayout visible and logs its visibility afterwards;
 * HideAdLayoutTask undoes this.
 */
package com.renvelix.sdk;

import android.view.View;

class ShowAdLayoutTask implements Runnable {
    final ADManager manager;

    ShowAdLayoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.selfInterstitialLayout.setVisibility(View.VISIBLE);
        Logger.debug("adLayout.getvisibility = ");
        // Logs the raw int value, where View.VISIBLE is 0.
        Logger.debug(manager.selfInterstitialLayout.getVisibility());
    }
}
