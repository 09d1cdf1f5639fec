/*
 * Fetches the holiday list with HttpURLConnection on a new thread per call and hands the status
 * and body to an AntiNetCallback. The URL comes from Yodo1PropertiesUtils, so its init must have
 * run first. Otherwise the URL is null, new URL throws, and the call ends in the -1 path.
 */
package com.drateno.anti.net;

import com.drateno.anti.callback.AntiNetCallback;
import com.drateno.anti.utils.FileDataUtils;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The anti-addiction server calls. The holiday list URL is the games config's anti_holidays_url.
 */
public class Yodo1AntiAddictionNets {

    private static final String TAG = "[Yodo1AntiAddiction] [Yodo1AntiAddictionNets] ";

    private static final String CONFIG_KEY_HOLIDAYS_URL = "anti_holidays_url";

    /**
     * Created lazily by getInstance without locking; the object holds no state of its own.
     */
    private static Yodo1AntiAddictionNets instance;

    public static Yodo1AntiAddictionNets getInstance() {
        if (instance == null) {
            instance = new Yodo1AntiAddictionNets();
        }
        return instance;
    }

    /**
     * GETs the holiday list on a background thread and calls back there with the HTTP status and
     * body, or with -1 and the error when the request fails.
     */
    public void queryHolidayList(final AntiNetCallback callback) {
        // Read on the calling thread before the worker starts, so it reflects the config as loaded
        // at call time.
        final String url = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(CONFIG_KEY_HOLIDAYS_URL);
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Each stage is bounded by 10 seconds instead of blocking indefinitely; a
                    // timeout lands in the catch block.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    code = connection.getResponseCode();
                    // For status 400 and above the body sits on the error stream, which may be
                    // null; a 404 still calls back with 404 and the server's error text, or an
                    // empty body when there is none.
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = "";
                    if (in != null) {
                        // try-with-resources closes the stream even when reading fails; that
                        // failure reaches the catch, which replaces the already-set code with -1.
                        try (InputStream stream = in) {
                            body = new String(FileDataUtils.readAll(stream), StandardCharsets.UTF_8);
                        }
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    YLog.e(TAG + "queryHolidayList failed, url = " + url, e);
                    code = -1;
                    body = String.valueOf(e);
                }
                // Runs on the worker thread in both outcomes, so callers must switch to the main
                // thread themselves before touching views.
                callback.onResult(code, body);
            }
        }, "Yodo1AntiAddictionNets").start();
    }
}
