package com.baidu.mobads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Baidu ad SDK's RewardVideoAd (not the real library): load marks a plain video ready, show plays it to completion and closes it. */
public class RewardVideoAd {
    private final String posId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailed("empty position id");
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Does nothing unless a video is ready. */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }

    /** Does nothing in the stand-in (no video player to resume). */
    public void resume() {
    }

    /** Does nothing in the stand-in (no video player to pause). */
    public void pause() {
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }
}
