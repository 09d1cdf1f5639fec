/*
 * Stand-in for the TalkingData SDK's items (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

public class TDGAItem {

    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TalkingDataGA.record("item onPurchase " + item + " x" + itemNumber + " price=" + priceInVirtualCurrency);
    }

    public static void onUse(String item, int itemNumber) {
        TalkingDataGA.record("item onUse " + item + " x" + itemNumber);
    }
}
