/*
 * Callbacks for a reward video ad: load, cache, the reward verification result, and error or no-ad
 * reports with a code and message.
 */
package com.renvelix.sdk.interfaces;

public interface RewardAdListener {



    void onRewardVideoAdLoad();


    void onRewardVideoCached();

    /**
     * 视频播放完毕，准备发放奖励回调
     */
    void onRewardVerify(boolean isRewardSuccess);

    void onError(int code, String msg);

    void onNoAD(int code, String msg);
}
