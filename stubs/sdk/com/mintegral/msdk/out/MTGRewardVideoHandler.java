/*
 * A null or empty unit id fails the load; show ignores rewardId, clears ready at once and always
 * closes as complete with reward "reward" and amount 1.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mintegral SDK's MTGRewardVideoHandler (not the real library): load marks a plain video ready, show plays it and closes it as complete. */
public class MTGRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                if (listener != null) {
                    listener.onVideoLoadFail("empty unit id");
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onLoadSuccess(unitId);
                listener.onVideoLoadSuccess(unitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** With no video ready, reports onShowFail instead. */
    public void show(String rewardId) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (!wasReady) {
                listener.onShowFail("no video loaded");
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete(unitId);
            listener.onAdClose(true, "reward", 1f);
        });
    }
}
