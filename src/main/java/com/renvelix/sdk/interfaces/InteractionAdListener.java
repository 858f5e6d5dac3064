/*
 * Callbacks for an interaction ad's lifecycle: load, no fill, error code and message, show, click
 * and dismiss.
 */
package com.renvelix.sdk.interfaces;

public interface InteractionAdListener {

    void onInteractionAdLoad();

    void onNoAD();

    void onError(int i, String errorMsg);

    void onInteractionAdShow();

    void onInteractionAdClick();

    void onInteractionAdDismiss();


}
