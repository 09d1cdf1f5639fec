/*
 * Receives an interstitial ad's show, close and error events.
 */
package com.drateno.advert.callback;

public interface InterstitialCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);
}
