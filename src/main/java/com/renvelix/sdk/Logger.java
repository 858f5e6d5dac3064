package com.renvelix.sdk;

import android.util.Log;

import java.lang.reflect.Array;

/**
 * Output log printing class
 */
public class Logger {
    /**
     * Logging is off until enable or enableWithTag is called, and every log method does nothing
     * before that.
     */
    private static boolean enabled = false;
    /**
     * This flag is only reported by isVerbose. verbose() is gated by enabled alone.
     */
    private static boolean verboseEnabled = false;
    private static String tag = "ADSDK_LOG";

    /**
     * Turn on the log print switch
     */
    public static void enable() {
        enabled = true;
    }

    /**
     * When you pass in your desired log tag, consider using this method
     *
     * @param logTag logTag
     */
    public static void enableWithTag(String logTag) {
        // The tag applies to later one-argument calls; the two-argument methods use the tag they
        // are given.
        tag = logTag;
        enabled = true;
    }

    /**
     * Whether to open the log print switch
     *
     * @return true:Open, false:off
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether the verbose flag is set
     *
     * @return true:Open, false:off
     */
    public static boolean isDebug() {
        return verboseEnabled;
    }

    /**
     * Set the verbose flag
     */
    public static void enableVerbose() {
        verboseEnabled = true;
    }

    public static void info(Object value) {
        if (enabled) {
            Log.i(tag, describe(value));
        }
    }

    public static void verbose(Object value) {
        if (enabled) {
            Log.v(tag, describe(value));
        }
    }

    public static void error(Object value) {
        if (enabled) {
            Log.e(tag, describe(value));
        }
    }

    public static void warn(Object value) {
        if (enabled) {
            Log.w(tag, describe(value));
        }
    }

    public static void debug(Object value) {
        if (enabled) {
            Log.d(tag, describe(value));
        }
    }

    /**
     * Output log printing method
     *
     * @param logTag logTag
     * @param value  value
     */
    public static void info(String logTag, Object value) {
        if (enabled) {
            Log.i(logTag, describe(value));
        }
    }

    /**
     * Output log printing method
     *
     * @param logTag logTag
     * @param value  value
     */
    public static void verbose(String logTag, Object value) {
        if (enabled) {
            Log.v(logTag, describe(value));
        }
    }

    /**
     * Output log printing method
     *
     * @param logTag logTag
     * @param value  value
     */
    public static void error(String logTag, Object value) {
        if (enabled) {
            Log.e(logTag, describe(value));
        }
    }

    /**
     * Output log printing method
     *
     * @param logTag logTag
     * @param value  value
     */
    public static void warn(String logTag, Object value) {
        if (enabled) {
            Log.w(logTag, describe(value));
        }
    }

    /**
     * Output log printing method
     *
     * @param logTag logTag
     * @param value  value
     */
    public static void debug(String logTag, Object value) {
        if (enabled) {
            Log.d(logTag, describe(value));
        }
    }

    /**
     * Turns any value into log text. null gives "null", arrays are listed element by element, and
     * other values use their string form.
     */
    private static String describe(Object value) {
        if (value == null) {
            return "null";
        }

        Class<?> valueClass = value.getClass();

        if (valueClass.isArray()) {
            // An int array {1, 2} gives "int[] [ 1, 2 ]". Arrays nested inside are printed by
            // their own toString, not expanded.
            StringBuilder arrayBuilder = new StringBuilder(valueClass.getSimpleName());
            arrayBuilder.append(" [ ");
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                if (i != 0) {
                    arrayBuilder.append(", ");
                }
                arrayBuilder.append(Array.get(value, i));
            }
            arrayBuilder.append(" ]");
            return arrayBuilder.toString();
        } else {
            // Concatenation also copes with a toString that returns null, printing "null".
            return "" + value;
        }
    }
}
