/*
 * Stand-in for the TalkingData SDK's missions (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.record("mission onBegin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("mission onCompleted " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("mission onFailed " + missionId + " cause=" + cause);
    }
}
