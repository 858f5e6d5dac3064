/*
 * Initialises the Mintegral SDK against ADManager.activity with the ad's app id and app key. The
 * SDK's debug mode is turned on when Logger is enabled.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.entity.AdInfoData;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.Map;

class MtgSdkInitTask implements Runnable {
    final ADManager manager;
    final AdInfoData adInfo;

    MtgSdkInitTask(ADManager manager, AdInfoData adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        // Debug mode is only ever switched on here, never off.
        if (Logger.isEnabled()) {
            MIntegralConstans.DEBUG = true;
        }
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        Map<String, String> configure = sdk.getMTGConfigurationMap(adInfo.getAdAppId(), adInfo.getAdAppKey());
        sdk.init(configure, ADManager.activity);
    }
}
