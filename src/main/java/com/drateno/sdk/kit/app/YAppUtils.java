package com.drateno.sdk.kit.app;

import android.content.Context;

import com.drateno.sdk.kit.YLog;

public class YAppUtils {

    /**
     * The manifest's versionName, or null when the package manager does not know the package.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            YLog.e("[YAppUtils] getVersionName failed", e);
            return null;
        }
    }
}
