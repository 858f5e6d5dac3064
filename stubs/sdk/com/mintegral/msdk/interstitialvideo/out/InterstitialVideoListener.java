package com.mintegral.msdk.interstitialvideo.out;

/** Stand-in for the Mintegral SDK's interstitial video listener (not the real library): the callbacks MTGInterstitialVideoHandler delivers. */
public interface InterstitialVideoListener {
    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onAdClose(boolean isCompleteView);

    void onVideoAdClicked(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);
}
