/*
 * Sets up the TT ad SDK once per process and hands out a TTAdManager, guarded by the volatile flag
 * sInit. getAdManager goes through the synchronized init, which calls TTAdSdk.init with a config
 * from buildConfig. getAdManagerSafe instead takes the factory instance and applies settings to it
 * through doInit, using double-checked locking. Both paths test and set the same flag, so
 * whichever runs first does the setup, and later calls of either kind skip it.
 */
package com.renvelix.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManagerHolder {
    /**
     * volatile lets the unsynchronized first check in getAdManagerSafe see a true that another
     * thread wrote under the lock.
     */
    private static volatile boolean sInit = false;

    /**
     * Throws rather than return a manager from an SDK that was never initialised; init calls it
     * only after the flag is set.
     */
    private static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static TTAdManager getAdManager(Context context, String adAppId) {
        return init(context, adAppId);
    }

    /**
     * static synchronized locks AdManagerHolder.class, the same monitor getAdManagerSafe uses, so
     * the two setup paths never run at once. If TTAdSdk.init throws, sInit stays false and the
     * next call tries again.
     */
    private static synchronized TTAdManager init(final Context context, final String adAppId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context, adAppId));
            sInit = true;
        }
        return get();
    }

    private static TTAdConfig buildConfig(Context context, String adAppId) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(adAppId)
                .useTextureView(true)
                .appName("APP")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false);
        // SDK debug output follows the shared Logger switch.
        if (Logger.isEnabled()) builder.debug(true);

        return builder.build();
    }

    public static TTAdManager getAdManagerSafe(Context context, String adAppId){
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        if (!sInit) {
            synchronized (AdManagerHolder.class) {
                if (!sInit) {
                    doInit(ttAdManager, context,adAppId);
                    sInit = true;
                }
            }
        }
        return ttAdManager;
    }

    /**
     * Exceptions are caught and logged here, so getAdManagerSafe sets sInit whether or not the
     * settings were applied.
     */
    private static void doInit(TTAdManager ttAdManager, Context context, String adAppId) {
        try {
            ttAdManager.setAppId(adAppId)
                    .setName("APP")
                    .setTitleBarTheme(1)
                    .setAllowShowNotifiFromSDK(true)
                    .setAllowLandingPageShowWhenScreenLock(true)
                    .setDirectDownloadNetworkType(4, 3);
            // 启用日志方法
            if (Logger.isEnabled()) ttAdManager.openDebugMode();
        } catch (Exception e) {
            Logger.error("TTAdManagerHolder doInit Exception:" + e.toString());
        }
    }
}
