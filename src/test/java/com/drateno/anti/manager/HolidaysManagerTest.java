/*
 * Checks how HolidaysManager.init obtains a holiday list and how checkDateType then classifies
 * dates. init reports 200 when the server list loaded, -100 when offline and using the cached list
 * seeded from assets, and -1 when offline with no usable cache. checkDateType returns Holidays
 * only for listed dates and throws MissingHolidaysListException when there is no list.
 */
package com.drateno.anti.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.drateno.anti.constants.DateType;
import com.drateno.anti.exception.MissingHolidaysListException;
import com.drateno.anti.utils.FileDataUtils;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HolidaysManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private HolidaysManager manager;

    @Before
    public void setUp() throws Exception {
        // Clears the private static singleton by reflection, so each test starts with a fresh
        // manager rather than a list loaded by an earlier test.
        Field instance = HolidaysManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = HolidaysManager.getInstance();
        // Loads the games config so the holiday URL can be found.
        Yodo1PropertiesUtils.getInstance().init(context);
    }

    private int init() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicInteger result = new AtomicInteger();
        // The callback may arrive on another thread; the latch and the AtomicInteger hand the code
        // back to the test thread.
        manager.init(context, (code, resp) -> {
            result.set(code);
            done.countDown();
        });
        // Fails instead of hanging if init never calls back within 20 seconds.
        assertEquals(true, done.await(20, TimeUnit.SECONDS));
        return result.get();
    }

    private void goOffline() {
        // With no active network info, Yodo1NetWorkUtils.isNetworkConnected returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void initLoadsTheServerListThatDecidesDateType() throws Exception {
        URI url = URI.create(Yodo1PropertiesUtils.getInstance().getBasicConfigValue("anti_holidays_url"));
        // Serves on the port and path of the configured URL, so the config needs no change; the
        // server binds localhost, so the URL must point at this machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // The body nests the dates under data.records; the single far-future date keeps the
            // Holidays check tied to this response.
            byte[] body = "{\"data\":{\"records\":[\"2031-02-03\"]}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertEquals(200, init());
        } finally {
            // Stopped in finally so a failed init does not leave the port bound for later tests.
            server.stop(0);
        }
        assertEquals(DateType.Holidays, manager.checkDateType(format.parse("2031-02-03")));
        // Any date missing from the list is Weekdays.
        assertEquals(DateType.Weekdays, manager.checkDateType(format.parse("2026-01-01")));
    }

    @Test
    public void offlineInitUsesTheCacheSeededFromAssets() throws Exception {
        goOffline();
        // -100 marks the offline fallback to the stored list, which supplies the 2026-10-01
        // holiday.
        assertEquals(-100, init());
        assertEquals(DateType.Holidays, manager.checkDateType(format.parse("2026-10-01")));
    }

    @Test
    public void offlineInitWithEmptyCacheFails() throws Exception {
        // An empty cache file leaves no list to fall back on, so init reports -1 and date checks
        // throw.
        FileDataUtils.write(context, "anti_holidays.json", "");
        goOffline();
        assertEquals(-1, init());
        assertThrows(MissingHolidaysListException.class, () -> manager.checkDateType(format.parse("2026-10-01")));
    }
}
