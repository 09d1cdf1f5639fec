/*
 * Runs one Robolectric test that calls the game-facing SDK step by step and prints each result
 * instead of asserting. Ads come first, with each full-screen ad closed by tapping the newest view
 * in the content frame. Then the games config is loaded, AppSettingManager is filled, and
 * HolidaysManager.init is awaited before dates are checked. Last, an analytics plug-in receives
 * lifecycle, event, mission, account, charge and currency calls.
 */
package com.drateno.example;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.NativeCallback;
import com.drateno.advert.callback.RewardGameCallback;
import com.drateno.advert.callback.SplashCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.advert.open.Yodo1Advert;
import com.drateno.android.dmp.Yodo1DMPAccount;
import com.drateno.android.dmp.Yodo1DMPPay;
import com.drateno.anti.manager.AppSettingManager;
import com.drateno.anti.manager.HolidaysManager;
import com.drateno.plugin.dmp.talkingdata.Yodo1AnalyticsForTalkingData;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The game's part, played once on a plain activity: ads, anti-addiction, analytics. Not part of
 * the test run; the README runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /** Prints what the ads report. */
    static class PrintingCallback implements BannerCallback, InterstitialCallback, NativeCallback,
            RewardGameCallback, SplashCallback, VideoCallback {
        /**
         * Printed before each event so output from several ads can be told apart.
         */
        private final String kind;

        PrintingCallback(String kind) { this.kind = kind; }

        public void onAdShow() { System.out.println("  " + kind + ": shown"); }

        public void onAdClose() { System.out.println("  " + kind + ": closed"); }

        public void onAdError(String errorMessage) { System.out.println("  " + kind + ": error " + errorMessage); }

        public void onReward() { System.out.println("  " + kind + ": reward"); }
    }

    private Activity activity;

    /**
     * Call only right after a successful show; with no child, getChildAt returns null and
     * performClick throws.
     */
    private void tapTopAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    @Test
    public void playTheGamesPart() throws Exception {
        // Sends Log output, YLog's included, to stdout alongside the println lines.
        ShadowLog.stream = System.out;
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== ads");
        Yodo1Advert.setOnLog(true);
        Yodo1Advert.setUserConsent(true);
        Yodo1Advert.setTagForUnderAgeOfConsent(false);
        Yodo1Advert.setDoNotSell(false);
        Yodo1Advert.initSDK(activity, "sample-app-key");
        System.out.println("showInterstitial: " + Yodo1Advert.showInterstitial(activity, new PrintingCallback("interstitial")));
        tapTopAd();
        // The placement string is the second argument; Yodo1AdvertTest expects shown, reward and
        // closed from such a tap.
        System.out.println("showVideo: " + Yodo1Advert.showVideo(activity, "level_end", new PrintingCallback("video")));
        tapTopAd();
        System.out.println("showSplash: " + Yodo1Advert.showSplash(activity, new PrintingCallback("splash")));
        tapTopAd();
        System.out.println("showNative: " + Yodo1Advert.showNative(activity, 20, 40, 300, 200, new PrintingCallback("native")));
        // The native ad needs no tap; removeNative closes it.
        Yodo1Advert.removeNative(activity);
        Yodo1Advert.setBannerAlign(activity, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        PrintingCallback banner = new PrintingCallback("banner");
        Yodo1Advert.showBanner(activity, banner);
        Yodo1Advert.hideBanner(activity);
        // The hidden banner view is kept, so this makes it visible again and prints shown a second
        // time.
        Yodo1Advert.showBanner(activity, banner);
        Yodo1Advert.removeBanner(activity);
        System.out.println("isRewardGameEnable: " + Yodo1Advert.isRewardGameEnable());
        Yodo1Advert.showRewardGame(activity, new PrintingCallback("reward game"));
        // Closed by a tap here, where Yodo1AdvertTest uses closeRewardGame.
        tapTopAd();

        System.out.println("== anti-addiction");
        // Loaded before the managers because the holiday request reads its URL straight from this
        // config and does not load it itself.
        Yodo1PropertiesUtils.getInstance().init(activity);
        AppSettingManager settings = AppSettingManager.getInstance();
        // A null region falls back to 00000000, as the next print shows.
        settings.initSetting(activity, "sample-app-key", null);
        System.out.println(settings + ", regionCode = " + settings.getRegionCode());
        System.out.println("validation: " + settings.validation());
        CountDownLatch done = new CountDownLatch(1);
        HolidaysManager.getInstance().init(activity, (code, resp) -> {
            System.out.println("HolidaysManager.init: " + code + " (200 server, -100 cache, -1 none)");
            done.countDown();
        });
        // The await result is ignored, so if no list arrived within 30 seconds the checkDateType
        // calls below may throw MissingHolidaysListException, which the method's throws clause
        // lets through.
        done.await(30, TimeUnit.SECONDS);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        System.out.println("today: " + HolidaysManager.getInstance().checkDateType(new Date()));
        // HolidaysManagerTest expects this date to be a Holidays date from the asset-seeded cache.
        System.out.println("2026-10-01: " + HolidaysManager.getInstance().checkDateType(format.parse("2026-10-01")));

        System.out.println("== analytics");
        Yodo1AnalyticsForTalkingData analytics = new Yodo1AnalyticsForTalkingData();
        analytics.onCreate(activity);
        analytics.onResume(activity);
        HashMap<String, Object> data = new HashMap<>();
        // Values are Objects; an Integer goes in here.
        data.put("stage", 3);
        analytics.onEvent(activity, "level_up", data);
        analytics.missionBegin("mission_1");
        analytics.missionCompleted("mission_1");
        Yodo1DMPAccount account = new Yodo1DMPAccount();
        account.setAccountId("player-1");
        account.setAccountName("Skier");
        account.setGender(Yodo1DMPAccount.Gender.FEMALE);
        // Level and age are left unset, so the plug-in sees -100 for both.
        analytics.setAccount(account);
        analytics.setPlayerLevel(5);
        Yodo1DMPPay pay = new Yodo1DMPPay();
        pay.setOrderId("order-1");
        pay.setProductName("gems_pack");
        pay.setProductPrice(6.0);
        pay.setCurrencyType("CNY");
        pay.setCoin(60);
        pay.setPayChannel(2);
        // The same order object is sent for the request and then for the success.
        analytics.onChargeRequest(pay);
        analytics.onChargeSuccess(pay);
        analytics.onReward(10, 1, "daily_login");
        analytics.onPurchanse("skis", 1, 30);
        analytics.onUse("skis", 1, 30);
        // Ends with onPause to match the earlier onResume; onStop and onDestroy are never called.
        analytics.onPause(activity);
    }
}
