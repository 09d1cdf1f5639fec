/*
 * Stand-in for the TalkingData SDK's virtual currency (see TalkingDataGA). A charge request stays
 * pending until onChargeSuccess names its order id.
 */
package com.tendcloud.tenddata;

import java.util.HashMap;
import java.util.Map;

public class TDGAVirtualCurrency {

    private static final Map<String, String> pendingOrders = new HashMap<>();

    public static synchronized void onChargeRequest(String orderId, String iapId, double currencyAmount,
            String currencyType, double virtualCurrencyAmount, String paymentType) {
        String order = "iapId=" + iapId + " amount=" + currencyAmount + " " + currencyType
                + " virtualCurrency=" + virtualCurrencyAmount + " paymentType=" + paymentType;
        pendingOrders.put(orderId, order);
        TalkingDataGA.record("onChargeRequest " + orderId + " " + order);
    }

    public static synchronized void onChargeSuccess(String orderId) {
        String order = pendingOrders.remove(orderId);
        TalkingDataGA.record("onChargeSuccess " + orderId
                + (order == null ? " with no pending request" : " completes " + order));
    }

    public static void onReward(double virtualCurrencyAmount, String reason) {
        TalkingDataGA.record("onReward " + virtualCurrencyAmount + " reason=" + reason);
    }
}
