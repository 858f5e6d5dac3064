/*
 * Callbacks for a banner ad: a failure with an error text, or a successful load.
 */
package com.renvelix.sdk.interfaces;

public interface BannerAdListener {

    void onNoAD(String error);

    void onBannerAdLoad();

}
