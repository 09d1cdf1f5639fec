package com.drateno.anti.utils;

import android.content.Context;

import com.drateno.sdk.kit.YLog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsFileUtils {

    /**
     * The text of an asset, or null when it cannot be read.
     */
    public static String readFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(FileDataUtils.readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            YLog.e("[AssetsFileUtils] read asset " + fileName + " failed", e);
            return null;
        }
    }
}
