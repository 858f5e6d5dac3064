package com.renvelix.sdk;

import android.widget.Toast;

class DownloadToastRunnable implements Runnable {
    final JumpDownloadListener listener;

    DownloadToastRunnable(JumpDownloadListener downloadListener) {
        this.listener = downloadListener;
    }

    @Override
    public void run() {
        // downloadStarted is read when the runnable runs on the UI thread, not when it was posted.
        if (!listener.activity.downloadStarted) {
            Toast.makeText(listener.activity, "正在下载...", Toast.LENGTH_LONG).show();
        }
    }
}
