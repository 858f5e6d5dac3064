package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the TT (Pangle) ad SDK's TTAdManager (not the real library): keeps the app id, setters chain, createAdNative makes a loader. */
public class TTAdManager {
    private String appId;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public TTAdManager setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TTAdManager setName(String name) {
        return this;
    }

    public TTAdManager setTitleBarTheme(int theme) {
        return this;
    }

    public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
        return this;
    }

    public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
        return this;
    }

    public TTAdManager setDirectDownloadNetworkType(int... types) {
        return this;
    }

    public TTAdManager openDebugMode() {
        return this;
    }
}
