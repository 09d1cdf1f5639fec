/*
 * Checks that AppSettingManager.initSetting combines its arguments with the app's version, the
 * games config and the device id. It also checks that validation passes with a key and fails when
 * the key is empty.
 */
package com.drateno.anti.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initSettingFillsFieldsFromContextAndConfig() {
        // Seeds ANDROID_ID so the manager has a known device id to copy.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        AppSettingManager manager = AppSettingManager.getInstance();
        manager.initSetting(context, "key-1", "31000000");

        assertEquals("key-1", manager.getAppKey());
        assertEquals("31000000", manager.getRegionCode());
        // This value and the two channel codes below are not arguments; the test expects them from
        // the app's version name and games config.
        assertEquals("3.0.13", manager.getGameVersion());
        assertEquals("GooglePlay", manager.getChannelCode());
        assertEquals("drateno_publish", manager.getPublishChannelCode());
        assertEquals("device-42", manager.getDeviceId());
        assertTrue(manager.validation());
    }

    @Test
    public void emptyRegionGetsDefaultAndEmptyKeyFailsValidation() {
        AppSettingManager manager = AppSettingManager.getInstance();
        // With an empty key and a null region, the region falls back to 00000000 and validation
        // fails on the empty key.
        manager.initSetting(context, "", null);

        assertEquals("00000000", manager.getRegionCode());
        assertFalse(manager.validation());
    }
}
