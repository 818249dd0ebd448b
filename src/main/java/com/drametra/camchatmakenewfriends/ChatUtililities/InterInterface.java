/*
 * Callback for how an interstitial ad ends: closed by the user, or failed.
 */
package com.drametra.camchatmakenewfriends.ChatUtililities;

public interface InterInterface {
    void onAdClosed();

    void onAdFailed();
}
