/*
 * Timer task that retries manager initialisation, spending one of a counted budget of reloads per
 * run and refilling that budget once init has loaded or the budget runs out.
 */
package com.renvelix.sdk;

import java.util.TimerTask;

class AdRefreshTask extends TimerTask {

        final ADManager manager;

        AdRefreshTask(ADManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            if (!manager.initLoaded && manager.reloadsLeft > 0.0) {
                manager.reloadsLeft--;
                manager.startInit(manager.initListener);
            } else {
                // An exhausted budget forces initLoaded false before the refill to 3, so the next
                // run starts a fresh round of retries.
                if (manager.reloadsLeft <= 0.0) {
                    manager.initLoaded = false;
                }
                manager.reloadsLeft = 3.0;
            }
        }
    }
