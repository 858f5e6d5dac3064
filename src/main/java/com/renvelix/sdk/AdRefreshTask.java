package com.renvelix.sdk;

import java.util.TimerTask;

class AdRefreshTask extends TimerTask {

        final ADManager manager;

        AdRefreshTask(ADManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            if (!manager.splashEnabled && manager.priceFactor > 0.0) {
                manager.priceFactor--;
                manager.startInit(manager.initListener);
            } else {
                if (manager.priceFactor <= 0.0) {
                    manager.splashEnabled = false;
                }
                manager.priceFactor = 3.0;
            }
        }
    }
