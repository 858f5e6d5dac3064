package com.mintegral.msdk;

/** Stand-in for the Mintegral SDK's constants class (not the real library): only the debug switch. */
public class MIntegralConstans {
    public static boolean DEBUG = false;
}
