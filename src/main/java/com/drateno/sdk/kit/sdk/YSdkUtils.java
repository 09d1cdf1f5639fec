package com.drateno.sdk.kit.sdk;

import android.content.Context;

import com.drateno.sdk.kit.Yodo1PropertiesUtils;

/**
 * The channel and publish codes from the game's basic config.
 */
public class YSdkUtils {

    public static String getChannelCode(Context context) {
        return getConfigValue(context, "CHANNEL_CODE");
    }

    public static String getPublishCode(Context context) {
        return getConfigValue(context, "PUBLISH_CODE");
    }

    private static String getConfigValue(Context context, String key) {
        // A missing value may mean the config is not loaded yet: load it from this context once.
        String value = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(key);
        if (value == null) {
            Yodo1PropertiesUtils.getInstance().init(context);
            value = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(key);
        }
        return value;
    }
}
