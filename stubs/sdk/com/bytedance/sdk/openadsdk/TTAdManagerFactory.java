package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the TT (Pangle) ad SDK's TTAdManagerFactory (not the real library): returns TTAdSdk's single manager. */
public final class TTAdManagerFactory {

    private TTAdManagerFactory() {
    }

    public static TTAdManager getInstance(Context context) {
        return TTAdSdk.getAdManager();
    }
}
