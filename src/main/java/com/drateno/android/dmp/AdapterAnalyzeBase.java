/*
 * Declares only abstract methods, so every plug-in must implement all of them. They cover activity
 * and application lifecycle hooks, custom events, mission progress, the player's account and
 * level, charge orders, and virtual-currency reward, purchase and use. Account and order data
 * arrive as the mutable Yodo1DMPAccount and Yodo1DMPPay beans.
 */
package com.drateno.android.dmp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * The base of every analytics plug-in that the game's analytics layer creates and calls.
 */
public abstract class AdapterAnalyzeBase {

    public abstract String getSDKVesion();

    public abstract void onCreate(Activity activity);

    public abstract void onCreateApplication(Application application);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity activity, Intent intent);

    /**
     * eventData maps attribute names to values of any type; the example passes an Integer under
     * "stage".
     */
    public abstract void onEvent(Context context, String eventId, HashMap<String, Object> eventData);

    public abstract String getAnalyzeCode();

    public abstract void missionBegin(String missionId);

    public abstract void missionCompleted(String missionId);

    public abstract void missionFailed(String missionId, String cause);

    public abstract void setAccount(Yodo1DMPAccount account);

    public abstract void setPlayerLevel(int level);

    /**
     * The example passes one Yodo1DMPPay object here and then the same object to onChargeSuccess.
     */
    public abstract void onChargeRequest(Yodo1DMPPay chargeRequest);

    public abstract void onChargeSuccess(Yodo1DMPPay chargeRequest);

    public abstract void onReward(double currencyAmount, int event, String triggerReason);

    public abstract void onPurchanse(String item, int itemNumber, double priceInVirtualCurrency);

    public abstract void onUse(String item, int itemNumber, double priceInVirtualCurrency);
}
