/*
 * Robolectric tests that drive a Yodo1AnalyticsForTalkingData plugin and check which TalkingData
 * calls it makes, and with which values, by reading the Android log lines under the tag
 * TalkingDataStandIn. setUp gives each test a fresh activity, no loaded properties and an empty
 * log. Tests that need a configured plugin call create(), which loads the properties, runs
 * onCreate and discards the init line. Each later sdkCalls() reads and clears the log, so every
 * assertion sees only the calls made since the previous read.
 */
package com.drateno.plugin.dmp.talkingdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.drateno.android.dmp.Yodo1DMPAccount;
import com.drateno.android.dmp.Yodo1DMPPay;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Yodo1AnalyticsForTalkingDataTest {

    private Activity activity;
    /**
     * JUnit 4 builds a new test object for each test method, so no plugin state carries from one
     * test to the next.
     */
    private final Yodo1AnalyticsForTalkingData plugin = new Yodo1AnalyticsForTalkingData();

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create and resume, so the plugin's onCreate and
        // onResume get a running activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the static instance field to null through reflection so that properties loaded by
        // an earlier test's init are gone; withoutConfigEveryCallStaysSilent depends on this.
        Field instance = Yodo1PropertiesUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowLog.clear();
    }

    /** What reached the TalkingData stand-in since the last clear. */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        // Only lines under this tag count, so the plugin's own Yodo1SDK log lines never show up in
        // the returned list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataStandIn")) {
            calls.add(item.msg);
        }
        // Clearing here makes each call return only what arrived since the previous one, and
        // create() relies on this to drop the init line.
        ShadowLog.clear();
        return calls;
    }

    private void create() {
        // init has to run before onCreate: withoutConfigEveryCallStaysSilent shows that without it
        // nothing reaches the SDK.
        Yodo1PropertiesUtils.getInstance().init(activity);
        plugin.onCreate(activity);
        sdkCalls();
    }

    /**
     * The product name is fixed to gems and the currency to CNY, which is why expected lines read
     * iapId=gems and CNY.
     */
    private static Yodo1DMPPay pay(String orderId, double price, double coin, int channel) {
        Yodo1DMPPay pay = new Yodo1DMPPay();
        pay.setOrderId(orderId);
        pay.setProductName("gems");
        pay.setProductPrice(price);
        pay.setCurrencyType("CNY");
        pay.setCoin(coin);
        pay.setPayChannel(channel);
        return pay;
    }

    @Test
    public void callsReachTheSdkOnceCreatedWithConfig() {
        Yodo1PropertiesUtils.getInstance().init(activity);
        plugin.onCreate(activity);
        plugin.onResume(activity);
        HashMap<String, Object> data = new HashMap<>();
        data.put("stage", 3);
        plugin.onEvent(activity, "level_up", data);
        plugin.missionBegin("m1");
        plugin.missionCompleted("m1");
        plugin.missionFailed("m2", "timeout");
        plugin.onChargeRequest(pay("o1", 6.0, 60, 2));
        plugin.onChargeSuccess(pay("o1", 6.0, 60, 2));
        plugin.onReward(5, 1, "daily");
        plugin.onPurchanse("sword", 2, 30);
        plugin.onUse("potion", 1, 10);
        plugin.onPause(activity);

        // Twelve lines come out in call order: init 0, onResume 1, onEvent 2, mission begin,
        // completed and failed 3 to 5, charge request 6 and success 7, reward 8, purchase 9, use
        // 10, onPause 11.
        List<String> calls = sdkCalls();
        assertEquals("init appId=SAMPLE_TALKINGDATA_APPID channel=GooglePlay", calls.get(0));
        assertEquals("onEvent level_up {stage=3}", calls.get(2));
        assertEquals("mission onFailed m2 cause=timeout", calls.get(5));
        // The success line carries the text that the request for o1 stored, so both calls must use
        // the same order id; pay channel 2 yields the label shown.
        assertEquals("onChargeSuccess o1 completes iapId=gems amount=6.0 CNY virtualCurrency=60.0 paymentType=支付宝",
                calls.get(7));
        // The second argument of onReward (1) does not appear in the line.
        assertEquals("onReward 5.0 reason=daily", calls.get(8));
        assertEquals("item onPurchase sword x2 price=30.0", calls.get(9));
        // The price 10 given to onUse is not passed on; only the name and the count are.
        assertEquals("item onUse potion x1", calls.get(10));
        assertEquals(12, calls.size());
    }

    @Test
    public void withoutConfigEveryCallStaysSilent() {
        plugin.onCreate(activity);
        plugin.onResume(activity);
        plugin.onEvent(activity, "e", null);
        plugin.missionBegin("m1");
        plugin.setAccount(new Yodo1DMPAccount());
        plugin.onChargeRequest(pay("o1", 1, 1, 1));
        plugin.onReward(1, 0, "r");
        assertTrue(sdkCalls().isEmpty());
    }

    @Test
    public void setAccountMapsGenderAndSkipsUnsetLevelAndAge() {
        create();
        Yodo1DMPAccount account = new Yodo1DMPAccount();
        account.setAccountId("a1");
        account.setGender(Yodo1DMPAccount.Gender.FEMALE);
        plugin.setAccount(account);
        // With level and age unset, only the account id, the ANONYMOUS type and the gender are
        // sent.
        assertEquals(List.of("setAccount a1", "account a1 accountType=ANONYMOUS", "account a1 gender=FEMALE"), sdkCalls());

        account.setGender(Yodo1DMPAccount.Gender.MALE);
        account.setLevel(7);
        account.setAge(30);
        plugin.setAccount(account);
        // Once level and age are set, they are sent in the order level, gender, age.
        assertEquals(List.of("setAccount a1", "account a1 accountType=ANONYMOUS", "account a1 level=7",
                "account a1 gender=MALE", "account a1 age=30"), sdkCalls());
    }

    @Test
    public void setPlayerLevelBeforeSetAccountSendsNothing() {
        create();
        plugin.setPlayerLevel(3);
        // create() cleared the whole log, so the first Yodo1SDK entry is the error raised because
        // no account was set.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Yodo1SDK").get(0).type);
        assertTrue(sdkCalls().isEmpty());
    }

    @Test
    public void negativeAmountsAreSentAsZeroAndPayChannelsPickLabels() {
        create();
        // The price of -5 and the coin of -1 both become 0.0, and channels 1, 4 and 9 give the
        // three labels expected below.
        plugin.onChargeRequest(pay("o2", -5, -1, 1));
        plugin.onChargeRequest(pay("o3", 1, 1, 4));
        plugin.onChargeRequest(pay("o4", 1, 1, 9));
        plugin.onReward(-3, 0, "r");
        // Both the count of -2 and the price of -8 are sent as zero: x0 price=0.0.
        plugin.onPurchanse("shield", -2, -8);
        assertEquals(List.of(
                "onChargeRequest o2 iapId=gems amount=0.0 CNY virtualCurrency=0.0 paymentType=微信",
                "onChargeRequest o3 iapId=gems amount=1.0 CNY virtualCurrency=1.0 paymentType=运营商",
                "onChargeRequest o4 iapId=gems amount=1.0 CNY virtualCurrency=1.0 paymentType=渠道",
                "onReward 0.0 reason=r",
                "item onPurchase shield x0 price=0.0"), sdkCalls());
    }
}
