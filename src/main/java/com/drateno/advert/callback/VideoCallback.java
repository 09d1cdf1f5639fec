package com.drateno.advert.callback;

public interface VideoCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);

    /** The ad was watched or played to the end. */
    void onReward();
}
