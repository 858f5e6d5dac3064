package com.bumptech.glide.load.resource.b;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for the drawable type the TT SDK's bundled image loader delivers: the loaded bitmap.
 */
public class b extends BitmapDrawable {
    public b(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
