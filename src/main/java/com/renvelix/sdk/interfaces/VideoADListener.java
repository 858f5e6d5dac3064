/*
 * Callbacks for a full-screen video ad: load, cache, no ad, error, completion, show, close and
 * skip.
 */
package com.renvelix.sdk.interfaces;

public interface VideoADListener {


    void onFullScreenVideoAdLoad();


    void onFullScreenVideoCached();


    void onNoAD();


    void onError(int code, String message);


    void onVideoComplete();

    void onAdShow();

    void onAdClose();

    void onSkippedVideo();
}
