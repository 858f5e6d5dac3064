package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.b.b;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.b.j;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Stand-in for the entry point of the image loader the TT SDK bundles under obfuscated names; it
 * hands the loading on to Glide 3.7.0.
 */
public class n {
    private final Context context;
    private final RequestManager requests;
    private String url;

    private n(Context context, RequestManager requests) {
        this.context = context;
        this.requests = requests;
    }

    public static n a(Activity activity) {
        return new n(activity, Glide.with(activity));
    }

    public static n c(Context context) {
        return new n(context, Glide.with(context));
    }

    public n a(String url) {
        this.url = url;
        return this;
    }

    public void a(ImageView view) {
        requests.load(url).into(view);
    }

    public void b(final j target) {
        requests.load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                target.a(new b(context.getResources(), bitmap), null);
            }
        });
    }
}
