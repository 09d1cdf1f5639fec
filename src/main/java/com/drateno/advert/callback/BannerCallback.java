/*
 * Receives a banner ad's show, close and error events.
 */
package com.drateno.advert.callback;

public interface BannerCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);
}
