/*
 * Square interstitial native ad view for use in a popup window. The constructor builds the layout
 * at once, sized from the physical screen, with the ad image, a close button over it, and
 * interaction registration on the image. The close button does nothing until bindPopupWindow
 * attaches a listener that dismisses the given popup, so callers must bind after creating the
 * popup. The ad callbacks registered here only log.
 */
package com.renvelix.sdk.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.Logger;
import com.renvelix.sdk.adnet.DisplayUtil;
import com.renvelix.sdk.adnet.ShapeUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TTNativeInterstitialView extends FrameLayout {

    /**
     * Kept as a field so that bindPopupWindow, called after construction, can attach the dismiss
     * handler.
     */
    private TextView closeButton;

    public TTNativeInterstitialView(@NonNull Activity activity, TTNativeAd ad) {
        super(activity);
        this.buildLayout(activity, ad);
    }

    /**
     * The order of steps matters: computeAdSize sets the square edge used by both this view and
     * the image params, and the image view must exist before registration and the Glide loads
     * target it.
     */
    private void buildLayout(Activity activity, TTNativeAd ad) {
        // 根据屏幕宽高计算广告尺寸
        final int size = this.computeAdSize(activity);
        this.setLayoutParams(new FrameLayout.LayoutParams(size, size));

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;

        // 添加广告图片
        ImageView adImageView = new ImageView(activity);
        adImageView.setLayoutParams(params);
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Stays 0 if the metrics are missing, which makes every width limit below 0. With a
        // 1080-pixel-wide screen the image may shrink to 360 pixels but no lower.
        int screenW = 0;
        if (displayMetrics != null) {
            screenW = displayMetrics.widthPixels;
        }
        final int adImageSize = screenW / 3;
        adImageView.setMaxWidth(screenW);
        adImageView.setMinimumWidth(adImageSize);
        adImageView.setMinimumHeight(adImageSize);
        this.addView(adImageView);

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setFocusable(false);
        // Overlay row that shares the square params; it is added after the image so it draws on
        // top of it.
        this.addView(linearLayout, params);
        // 添加关闭按钮
        closeButton = new TextView(activity);
        closeButton.setClickable(true);
        closeButton.setBackground(ShapeUtil.createShape(Color.WHITE, Color.WHITE, 0, DisplayUtil.dip2px(activity, 20)));
        LinearLayout.LayoutParams closeButtonParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(activity, 20), DisplayUtil.dip2px(activity, 20));
        // Requests the top-end corner for the 20dp square button.
        closeButtonParams.gravity = Gravity.END | Gravity.TOP;
        closeButton.setText("×");
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setTextColor(Color.GRAY);
        closeButton.setTextSize(DisplayUtil.sp2px(activity, 5));
        linearLayout.addView(closeButton, closeButtonParams);
        // 添加广告的可交互组件
        List<View> defaultViewList = new ArrayList<>();
        defaultViewList.add(adImageView);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adImageView);
        ad.registerViewForInteraction(this,
                defaultViewList, clickViewList, null,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            Logger.debug("广告" + ttNativeAd.getTitle() + "被点击");
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            Logger.debug("广告" + ttNativeAd.getTitle() + "被创意按钮被点击");
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        if (ttNativeAd != null) {
                            Logger.debug("广告" + ttNativeAd.getTitle() + "展示");
                        }
                    }
                });

        // 设置广告的图片地址
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(activity)
                        .load(image.getImageUrl())
                        .into(adImageView);
            }
        }

        // A second load of the same first image through ImageDrawableTarget, which also sets the
        // drawable on adImageView; this load skips the validity check.
        if (ad.getImageList() == null || ad.getImageList().isEmpty() || ad.getImageList().get(0) == null) {
            return;
        }
        final TTImage image = ad.getImageList().get(0);
        int width = image.getWidth();
        String url = image.getImageUrl();
        Glide.with(activity).load(url)
                .into(new ImageDrawableTarget(this, adImageView));
    }

    /**
     * Returns 90 percent of the shorter physical screen side, so the square fits in either
     * orientation. A 1080x1920 screen gives 1080*9/10 = 972, and 1920x1080 gives the same.
     */
    private int computeAdSize(Activity activity) {
        DisplayMetrics localDisplayMetrics = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = 480;
        int height = 480;
        try{
            // API 17 and up read the real size directly, including system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                display.getRealSize(size);
                width = size.x;
                height = size.y;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                width = (Integer) mGetRawW.invoke(display);
                height = (Integer) mGetRawH.invoke(display);
            } else {
                width = localDisplayMetrics.widthPixels;
                height = localDisplayMetrics.heightPixels;
            }
        }catch (Exception e){
            Logger.error("loadTTRewardAd Exception = "+e.toString());
        }
        if (width > height) {
            return height * 9/10;
        } else {
            return width*9/10;
        }
    }

    /**
     * Call after construction with the popup that hosts this view; until then the close button has
     * no click handler.
     */
    public void bindPopupWindow(PopupWindow popupWindow) {
        if (closeButton != null) {
            closeButton.setOnClickListener(new DismissClickListener(this, popupWindow));
        }
    }

}
