/*
 * Logs reward video callbacks under the test activity's tag.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.RewardAdListener;

/**
 * RewardAdListener 回调类：
 * 负责接收激励视频广告的回调并记录关键节点。
 */
class RewardAdCallback implements RewardAdListener {
    final testActivity activity;

    RewardAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVerify(boolean rewardVerify) {
        // The verification flag is the only argument this class logs.
        Log.d(activity.TAG,"showRewardVideoAD onRewardVerify ="+rewardVerify);
    }

    @Override
    public void onRewardVideoCached() {
        Log.d(activity.TAG,"showRewardVideoAD onRewardVideoCached");
    }

    @Override
    public void onRewardVideoAdLoad() {
        Log.d(activity.TAG,"showRewardVideoAD onRewardVideoAdLoad");
    }

    /**
     * Neither the code nor the message is written to the log.
     */
    @Override
    public void onError(int i, String message) {
        Log.d(activity.TAG,"showRewardVideoAD onError");
    }

    /**
     * Left empty, so a no-fill produces no log line, unlike the other callbacks here.
     */
    @Override
    public void onNoAD(int i, String s) {
    }
}
