/*
 * Builds a rectangular GradientDrawable with a solid fill, a stroke of the given width and color,
 * and one radius applied to all four corners.
 */
package com.renvelix.sdk.adnet;

import android.graphics.drawable.GradientDrawable;

/**
 * @description: 图片处理工具类
 */
public class ShapeUtil {

    public static GradientDrawable createShape(int solidColor, int strokeColor, int strokeWidth, float angleRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //设置底色
        gradientDrawable.setColor(solidColor);
        //设置边框
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        //设置圆角
        gradientDrawable.setCornerRadius(angleRadius);
        return gradientDrawable;
    }
}
