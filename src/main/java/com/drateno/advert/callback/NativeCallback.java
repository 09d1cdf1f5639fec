/*
 * Receives a native ad's show, close and error events.
 */
package com.drateno.advert.callback;

public interface NativeCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);
}
