/*
 * Interaction listener for the native banner ad that logs each click, creative-button click and
 * impression with the ad title. Each callback does nothing when the ad passed in is null. It keeps
 * the banner view it was created for, but none of its callbacks read it.
 */
package com.renvelix.sdk.layout;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.Logger;

class BannerInteractionListener implements TTNativeAd.AdInteractionListener {

        final TtNativeBannerView owner;

        BannerInteractionListener(TtNativeBannerView owner) {
            this.owner = owner;
        }

        @Override
        public void onAdClicked(View view, TTNativeAd ad) {
            if (ad != null) {
                Logger.debug("广告" + ad.getTitle() + "被点击");
            }
        }

        @Override
        public void onAdCreativeClick(View view, TTNativeAd ad) {
            if (ad != null) {
                Logger.debug("广告" + ad.getTitle() + "被创意按钮被点击");
            }
        }

        @Override
        public void onAdShow(TTNativeAd ad) {
            if (ad != null) {
                Logger.debug("广告" + ad.getTitle() + "展示");
            }
        }
    }
