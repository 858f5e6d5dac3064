/*
 * Download-progress listener that shows the state of an app download in the banner's action button
 * text, through the package-private actionButton field of the owning TtNativeBannerView. Each
 * callback overwrites the text, and each one does nothing if the button has not been created.
 */
package com.renvelix.sdk.layout;

import android.annotation.SuppressLint;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

// 根据状态设置组件
class DownloadStatusListener implements TTAppDownloadListener {

        final TtNativeBannerView owner;

        DownloadStatusListener(TtNativeBannerView owner) {
            this.owner = owner;
        }

        @Override
        public void onIdle() {
            if (this.owner.actionButton != null) {
                this.owner.actionButton.setText("开始下载");
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (this.owner.actionButton != null) {
                // A non-positive total is shown as 0 percent instead of dividing by zero.
                if (totalBytes <= 0) {
                    this.owner.actionButton.setText("下载中 percent: 0");
                } else {
                    // Multiplying before dividing keeps integer precision: 500 of 2000 bytes gives
                    // 100*500/2000 = 25, whereas 500/2000 alone would truncate to 0.
                    this.owner.actionButton.setText("下载中 percent: " + (100L * currBytes / totalBytes));
                }
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (this.owner.actionButton != null) {
                // Same zero guard and percentage as the active-download case, with a paused label.
                if (totalBytes <= 0) {
                    this.owner.actionButton.setText("下载暂停 percent: 0");
                } else {
                    this.owner.actionButton.setText("下载暂停 percent: " + (100L * currBytes / totalBytes));
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (this.owner.actionButton != null) {
                this.owner.actionButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (this.owner.actionButton != null) {
                this.owner.actionButton.setText("点击打开");
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (this.owner.actionButton != null) {
                this.owner.actionButton.setText("点击安装");
            }
        }

    }
