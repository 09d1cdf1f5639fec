/*
 * Receives a splash ad's show, close and error events.
 */
package com.drateno.advert.callback;

public interface SplashCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);
}
