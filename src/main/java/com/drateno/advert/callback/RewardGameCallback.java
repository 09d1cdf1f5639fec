package com.drateno.advert.callback;

public interface RewardGameCallback {
    void onAdShow();

    void onAdClose();

    void onAdError(String errorMessage);

    /** The ad was watched or played to the end. */
    void onReward();
}
