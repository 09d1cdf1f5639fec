/*
 * Returns the secure-settings ANDROID_ID, the value AppSettingManagerTest seeds and expects as
 * deviceId.
 */
package com.drateno.sdk.kit.device;

import android.content.Context;
import android.provider.Settings;

public class YDeviceUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
