package com.bumptech.glide.request.b;

import com.bumptech.glide.request.a.d;

/**
 * Stand-in for the target type of the TT SDK's bundled image loader: receives the loaded image.
 */
public abstract class j {
    public abstract void a(Object resource, d transition);
}
