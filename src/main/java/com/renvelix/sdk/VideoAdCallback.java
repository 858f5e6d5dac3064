/*
 * Logs each full-screen video callback at debug level under the test activity's tag. No callback
 * logs its arguments or takes any further action.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.VideoADListener;

/**
 * VideoADListener 视频广告回调类：
 * 接收 SDK 视频广告回调并输出日志，不处理后续业务流程。
 */
class VideoAdCallback implements VideoADListener {
    final testActivity activity;

    VideoAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        // The integer code and the message are both dropped.
        Log.d(activity.TAG,"showVideoAD onError");
	}

	@Override
	public void onFullScreenVideoAdLoad() {
        Log.d(activity.TAG,"showVideoAD onFullScreenVideoAdLoad");
	}

	@Override
	public void onFullScreenVideoCached() {
        Log.d(activity.TAG,"showVideoAD onFullScreenVideoCached");
	}

	@Override
	public void onSkippedVideo() {
        Log.d(activity.TAG,"showVideoAD onSkippedVideo");
	}

	@Override
	public void onAdClose() {
        Log.d(activity.TAG,"showVideoAD onAdClose");
	}

	@Override
	public void onAdShow() {
        Log.d(activity.TAG,"showVideoAD onAdShow");
	}

	@Override
	public void onVideoComplete() {
        Log.d(activity.TAG,"showVideoAD onVideoComplete");
	}

	@Override
	public void onNoAD() {
        // No-fill only logs; nothing retries or falls back here.
        Log.d(activity.TAG,"showVideoAD onNoAD");
	}
}
