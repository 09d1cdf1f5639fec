/*
 * Stand-in for the TalkingData game-analytics SDK, which no registry serves. It sends nothing
 * anywhere: each call is recorded with its values in the Android log under the tag
 * "TalkingDataStandIn".
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    static final String TAG = "TalkingDataStandIn";

    static void record(String call) {
        Log.i(TAG, call);
    }

    public static void init(Context context, String appId, String channel) {
        record("init appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getSimpleName());
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("onEvent " + eventId + " " + eventData);
    }
}
