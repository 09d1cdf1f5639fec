/*
 * Holds the app key, region, versions, channel codes and device id as public fields.
 */
package com.drateno.anti.entity;

public class AppSetting {
    public String appKey;
    public String regionCode;
    public String gameVersion;
    public String sdkVersion;
    public String channelCode;
    public String publishChannelCode;
    public String deviceId;
}
