/*
 * Each load method checks the slot's code id and posts one result to the main thread: an error
 * with code -1 when the slot or code id is null or empty, otherwise a fixed ad object; no request
 * is made and the splash timeout is ignored.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the TT (Pangle) ad SDK's TTAdNative (not the real library): a load with a code id succeeds, an empty one fails. */
public class TTAdNative {
    static final int AD_COLOR = Color.rgb(254, 44, 85);
    static final int INTERACTION_LANDING_PAGE = 3;
    static final String IMAGE_URL = "https://ad.adserver.example:57588/www/creative.png";
    static final int IMAGE_WIDTH = 600;
    static final int IMAGE_HEIGHT = 300;
    static final int ERROR_EMPTY_CODE_ID = -1;
    static final String EMPTY_CODE_ID = "empty code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static View plainView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(AD_COLOR);
        return view;
    }

    private static boolean empty(AdSlot slot) {
        return slot == null || slot.codeId == null || slot.codeId.isEmpty();
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        List<TTImage> images = Collections.singletonList(new TTImage(IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_URL));
        List<TTNativeAd> ads = new ArrayList<>();
        ads.add(new TTNativeAd("TT native ad", "A stand-in TT native ad.", INTERACTION_LANDING_PAGE, images));
        post(() -> listener.onNativeAdLoad(ads));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        post(() -> listener.onBannerAdLoad(new TTBannerAd(context)));
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        post(() -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        // Load and cached callbacks arrive together in one posted task, so in this stub the ad is
        // ready as soon as it is loaded.
        post(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (empty(slot)) {
            post(() -> listener.onError(ERROR_EMPTY_CODE_ID, EMPTY_CODE_ID));
            return;
        }
        post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.rewardAmount, slot.rewardName));
            listener.onRewardVideoCached();
        });
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
