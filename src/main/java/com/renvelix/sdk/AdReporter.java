package com.renvelix.sdk;

import com.renvelix.sdk.adnet.AdApi;

/**
 * Uploads the buffered error log; ErrorReportCallback clears it once the server accepts it.
 */
class AdReporter implements Runnable {
    final ADManager adManager;

    /**
     * Kept so the upload callback, which receives this task, can reach the manager's errorLog.
     */
    AdReporter(ADManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        AdApi.reportError(adManager.errorLog.toString(), new ErrorReportCallback(this));
    }
}
