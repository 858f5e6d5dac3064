package com.renvelix.sdk.layout;

import android.widget.ImageView;

import com.bumptech.glide.request.b.j;

// 广告图片加载完成后设置到 ImageView
class ImageDrawableTarget extends j {

    final TTNativeInterstitialView interstitialView;

    final ImageView imageView;

    ImageDrawableTarget(TTNativeInterstitialView interstitialView, ImageView imageView) {
        super();
        this.interstitialView = interstitialView;
        this.imageView = imageView;
    }

    /**
     * Casts the delivered object; any other resource type throws ClassCastException.
     */
    @Override
    public void a(Object drawable, com.bumptech.glide.request.a.d transition) {
        this.showDrawable((com.bumptech.glide.load.resource.b.b) drawable, transition);
    }

    /**
     * Sets the drawable directly, with no transition.
     */
    public void showDrawable(com.bumptech.glide.load.resource.b.b resource, com.bumptech.glide.request.a.d transition) {
        if (this.imageView != null) {
            this.imageView.setImageDrawable(resource);
        }
    }

}
