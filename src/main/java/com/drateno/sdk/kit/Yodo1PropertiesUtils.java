package com.drateno.sdk.kit;

import android.content.Context;

import com.drateno.skisafari2.R;

import java.io.InputStream;
import java.util.Properties;

/**
 * The game's basic config: the Properties text of the raw resource drateno_games_config.
 */
public class Yodo1PropertiesUtils {

    private static Yodo1PropertiesUtils instance;

    private Properties properties;

    public static Yodo1PropertiesUtils getInstance() {
        if (instance == null) {
            instance = new Yodo1PropertiesUtils();
        }
        return instance;
    }

    public void init(Context context) {
        Properties loaded = new Properties();
        try (InputStream in = context.getResources().openRawResource(R.raw.drateno_games_config)) {
            loaded.load(in);
            properties = loaded;
        } catch (Exception e) {
            YLog.e("[Yodo1PropertiesUtils] load games config failed", e);
        }
    }

    /**
     * Returns null when the key is missing or the config is not loaded yet.
     */
    public String getBasicConfigValue(String key) {
        return properties == null ? null : properties.getProperty(key);
    }
}
