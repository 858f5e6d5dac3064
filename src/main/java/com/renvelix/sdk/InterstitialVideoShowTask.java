/*
 * Timer job that, when it fires, picks one ad from the stored list by weight through AdSelector
 * and passes it to manager.showInterstitialVideo.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.adnet.AdSelector;

import java.util.List;
import java.util.TimerTask;

class InterstitialVideoShowTask extends TimerTask {
    final ADManager manager;
    final List list;

    InterstitialVideoShowTask(ADManager manager, List list) {
        this.manager = manager;
        this.list = list;
    }

    @Override
    public void run() {
        manager.showInterstitialVideo(AdSelector.pickAdByWeight(list));
    }
}
