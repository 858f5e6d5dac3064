package com.renvelix.sdk.adnet;

import android.content.Context;

/**
 * @description: dp、sp 与 px 换算
 */
public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        // Example: 70 dp at density 2.75 gives 192.5 + 0.5 = 193 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp 转 px，四舍五入
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * px 转 dp，四舍五入
     */
    public static int convertSize(Context context, float pxValue) {
        // Example: 972 px at density 3 gives 324 + 0.5, which truncates to 324 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
