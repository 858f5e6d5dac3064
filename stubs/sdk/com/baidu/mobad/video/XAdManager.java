package com.baidu.mobad.video;

import android.content.Context;

/** Stand-in for the Baidu ad SDK's XAdManager (not the real library): one shared instance that stores the app sid. */
public class XAdManager {
    private static XAdManager instance;

    private String appSid;

    private XAdManager() {
    }

    public static synchronized XAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new XAdManager();
        }
        return instance;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }
}
