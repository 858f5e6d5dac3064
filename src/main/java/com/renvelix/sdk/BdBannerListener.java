/*
 * Receives Baidu banner callbacks for one load task and updates the shared AdConfig banner
 * counters and flags. It forwards load and failure to the manager's banner listener. It records
 * each outcome through recordAdError with code 1 on load, 3 on the first show and 0 on failure,
 * naming the holder's ad info.
 */
package com.renvelix.sdk;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

import com.renvelix.sdk.entity.AdConfig;

class BdBannerListener implements AdViewListener {

    final BaiduBannerLoadTask holder;
    /**
     * Keeps the show record (code 3) to one per listener, even if onAdShow fires again for the
     * same banner.
     */
    private boolean firstShow;

    BdBannerListener(BaiduBannerLoadTask holder) {
        this.holder = holder;
        firstShow = true;
    }

    @Override
    public void onAdReady(AdView adView) {
        Logger.debug("BDBannerAD onAdReady");
        // Clearing bannerLoading is what lets BdBannerTimeoutTask see the load as finished and
        // skip its fallback.
        AdConfig.bannerLoading = false;
        AdConfig.bannerTimes++;
        AdConfig.bdBannerTimes++;
        holder.manager.bannerListener.onBannerAdLoad();
        holder.manager.recordAdError(1, holder.ad, "BD横幅广告加载成功");
    }

    @Override
    public void onAdShow(JSONObject info) {
        Logger.debug("BDBannerAD onAdShow");
        holder.manager.showDebugToast("baidu广告,横幅,优先级：" + holder.ad.getAdLevel());
        if (firstShow) {
            firstShow = false;
            holder.manager.recordAdError(3, holder.ad, "BD横幅广告显示成功");
        }
    }

    @Override
    public void onAdClick(JSONObject info) {
        Logger.debug("BDBannerAD onAdClick");
    }

    @Override
    public void onAdFailed(String reason) {
        Logger.error("BDBannerAD onAdFailed:" + reason);
        // Failure leaves bannerLoading true and sets bannerRequested, the loading state the
        // timeout task checks before it falls back to another ad.
        AdConfig.bannerLoading = true;
        AdConfig.bannerRequested = true;
        holder.manager.bannerListener.onNoAD(reason);
        holder.manager.recordAdError(0, holder.ad, "BD横幅广告加载失败：" + reason);
    }

    @Override
    public void onAdSwitch() {
        Logger.debug("BDBannerAD onAdSwitch");
    }

    @Override
    public void onAdClose(JSONObject arg0) {
        Logger.debug("BDBannerAD onAdClose");
    }

}
