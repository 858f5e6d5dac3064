/*
 * Banner native ad view that lays out the ad image over the whole area, a top row with the title
 * and an action button, and the description at the bottom, then registers itself with the ad SDK.
 * The action button's text depends on the ad's interaction type. For type 4 the text is driven by
 * DownloadStatusListener, which reads the package-private actionButton.
 */
package com.renvelix.sdk.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.renvelix.sdk.adnet.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TtNativeBannerView extends RelativeLayout {

    /**
     * Package-private so DownloadStatusListener can update its text; null until buildLayout
     * creates it.
     */
    TextView actionButton;

    /**
     * Initialized before the constructor body runs buildLayout, so it is already non-null when
     * passed to setDownloadListener.
     */
    private final TTAppDownloadListener downloadListener = new DownloadStatusListener(this);

    public TtNativeBannerView(Context context, TTNativeAd ad) {
        super(context);
        this.buildLayout(context, ad);
    }

    private void buildLayout(Context context, TTNativeAd ad) {
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 添加广告图片
        ImageView adImageView = new ImageView(context);
        adImageView.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Only the first image is used, and only when it reports itself valid; otherwise the image
        // view stays empty.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(context).load(image.getImageUrl()).into(adImageView);
            }
        }
        this.addView(adImageView);

        LinearLayout buttonContainer = new LinearLayout(context);
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(buttonContainer);
        // 添加广告标题
        TextView adTitle = new TextView(context);
        // Weights of 3 to 1 give the title three quarters and the button one quarter of the row
        // width left after the title's 10dp margin.
        LinearLayout.LayoutParams adTitleParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 3F);
        adTitleParams.setMargins(DisplayUtil.dip2px(context, 10), 0, 0, 0);
        adTitle.setLayoutParams(adTitleParams);
        adTitle.setText(ad.getTitle());
        adTitle.setTextColor(Color.GRAY);
        buttonContainer.addView(adTitle);
        // 添加按钮
        this.actionButton = new TextView(context);
        this.actionButton.setClickable(true);
        this.actionButton.setBackgroundColor(Color.TRANSPARENT);
        this.actionButton.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F);
        this.actionButton.setLayoutParams(actionParams);
        // 根据广告类型设置组件
        switch (ad.getInteractionType()) {
            case 4:
                this.actionButton.setVisibility(VISIBLE);
                ad.setDownloadListener(downloadListener);
                break;
            case 2:
            case 3:
                this.actionButton.setVisibility(VISIBLE);
                this.actionButton.setText("查看详情");
                break;
            case 5:
                this.actionButton.setVisibility(VISIBLE);
                this.actionButton.setText("立即拨打");
                break;
            default:
                this.actionButton.setVisibility(GONE);
                break;
        }
        buttonContainer.addView(this.actionButton);

        // 添加广告内容
        LinearLayout adContent = new LinearLayout(context);
        adContent.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams adDetailParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the description row to the bottom edge; the button row has no rule, so it stays at
        // the top.
        adDetailParams.addRule(ALIGN_PARENT_BOTTOM);
        this.addView(adContent, adDetailParams);
        TextView adDetail = new TextView(context);
        LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        detailsParams.gravity = Gravity.BOTTOM;
        adDetail.setLayoutParams(detailsParams);
        adDetail.setText(ad.getDescription());
        adContent.addView(adDetail);
        // 添加可以交互的组件
        List<View> defaultViewList = new ArrayList<>();
        defaultViewList.add(this);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(this.actionButton);
        ad.registerViewForInteraction(this,
                defaultViewList, clickViewList, null,
                new BannerInteractionListener(this));

    }

}
