/*
 * Glide target that puts a loaded drawable into one ImageView; the interstitial view uses it for a
 * second load of the ad image. onResourceReady only forwards to showDrawable, which ignores the
 * animation argument and skips the call when no image view was given.
 */
package com.renvelix.sdk.layout;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

// 广告图片加载完成后设置到 ImageView
class ImageDrawableTarget extends SimpleTarget<GlideDrawable> {

    final TTNativeInterstitialView interstitialView;

    final ImageView imageView;

    ImageDrawableTarget(TTNativeInterstitialView interstitialView, ImageView imageView) {
        super();
        this.interstitialView = interstitialView;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> transition) {
        this.showDrawable(drawable, transition);
    }

    public void showDrawable(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        if (this.imageView != null) {
            this.imageView.setImageDrawable(resource);
        }
    }

}
