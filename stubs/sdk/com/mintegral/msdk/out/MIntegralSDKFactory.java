package com.mintegral.msdk.out;

import com.mintegral.msdk.MIntegralSDK;

/** Stand-in for the Mintegral SDK factory (not the real library): hands out one shared MIntegralSDK. */
public class MIntegralSDKFactory {
    private static MIntegralSDK sdk;

    public static synchronized MIntegralSDK getMIntegralSDK() {
        if (sdk == null) {
            sdk = new MIntegralSDK();
        }
        return sdk;
    }
}
