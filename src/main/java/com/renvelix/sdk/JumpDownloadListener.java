/*
 * WebView download listener for JumpActicity. The first download request starts a DownloadTask
 * with the activity's cookie, and every request, first or not, then posts a DownloadToastRunnable
 * to the UI thread.
 */
package com.renvelix.sdk;

import android.webkit.DownloadListener;

import com.renvelix.sdk.adnet.DownloadTask;

class JumpDownloadListener implements DownloadListener {

    final JumpActicity activity;

    JumpDownloadListener(JumpActicity jumpActicity) {
        this.activity = jumpActicity;
    }

    @Override
    public void onDownloadStart(String jumpURL, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        Logger.debug("url = " + jumpURL);
        Logger.debug("userAgent = " + userAgent);
        Logger.debug("contentDisposition = " + contentDisposition);
        Logger.debug("mimetype = " + mimetype);
        Logger.debug("contentLength = " + contentLength);
        // downloadStarted lets only the first download request from this activity start a
        // DownloadTask; later requests are only logged.
        if (activity.downloadStarted == false) {
            DownloadTask downloadTask = new DownloadTask(activity, activity.cookie);
            downloadTask.execute(jumpURL);
            activity.downloadStarted = true;
        }
        // A Toast has to be shown from the UI thread, so DownloadToastRunnable is posted there
        // instead of being run here.
        activity.runOnUiThread(new DownloadToastRunnable(this));
    }
}
