package com.plugin.sdk.launcher;

import android.content.Context;

/** Stand-in for the launcher of a host plug-in framework that is not part of this project (not the real library): start does nothing. */
public class PluginLauncher {
    public static void start(Context context, String pluginId, int flags) {
    }
}
