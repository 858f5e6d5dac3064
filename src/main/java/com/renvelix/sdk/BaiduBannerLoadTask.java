/*
 * Loads a Baidu banner when run. The app id must be set before the AdView is built, because the
 * constructor already uses it. The view replaces the whole contents of the shared banner
 * container.
 */
package com.renvelix.sdk;

import com.baidu.mobads.AdView;
import com.renvelix.sdk.entity.AdInfoData;

// BaiduBannerLoadTask: 百度横幅广告加载任务封装。
// - 功能：创建 com.baidu.mobads.AdView、设置监听并添加到横幅容器。

class BaiduBannerLoadTask implements Runnable {
    final AdInfoData ad;
    /**
     * Gives access to the shared bannerContainer; the activity comes from the static
     * ADManager.activity.
     */
    final ADManager manager;

    BaiduBannerLoadTask(ADManager manager,AdInfoData ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void run() {
        // 设置百度 AppSid
        AdView.setAppSid(ADManager.activity, ad.getAdAppId());
        // 构造百度 AdView（参数包含 activity 与广告位 id）
        AdView adView = new AdView(ADManager.activity, ad.getAdPosId());
        // 设置广告监听
        adView.setListener(new BdBannerListener(this));
        // 在展示前清理容器并把百度 AdView 添加到容器中
        manager.bannerContainer.removeAllViews();
        manager.bannerContainer.addView(adView);
    }
}
