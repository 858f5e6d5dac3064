package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT ad SDK's RewardVideoAD (not the real library): loadAD() reports load + cached; showAD() plays through to reward and close. */
public class RewardVideoAD {
    private static final long VALID_MS = 30 * 60 * 1000L;

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            loaded = false;
            handler.post(() -> listener.onError(new AdError(4001, "empty position id")));
            return;
        }
        loaded = true;
        shown = false;
        expireTimestamp = SystemClock.elapsedRealtime() + VALID_MS;
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Plays the loaded ad once; does nothing when no ad is loaded or it was already shown. */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    /** elapsedRealtime() at load time plus 30 minutes; 0 before a successful load. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
