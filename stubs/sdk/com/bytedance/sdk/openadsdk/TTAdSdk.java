package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the TT (Pangle) ad SDK's TTAdSdk (not the real library): holds the one TTAdManager. */
public final class TTAdSdk {
    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return getAdManager().setAppId(config.appId);
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
