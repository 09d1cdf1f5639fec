/*
 * Connects a TalkingData game analytics backend to the AdapterAnalyzeBase lifecycle and event
 * calls. onCreate reads the app id and channel from the basic config and initializes
 * TalkingDataGA. Only after that does result_init become true, and every forwarding method returns
 * early while it is false. setAccount stores the account id that setPlayerLevel later needs to
 * look the TDGAAccount up again. Charge requests, rewards, purchases and uses clamp negative
 * amounts to zero before forwarding them.
 */
package com.drateno.plugin.dmp.talkingdata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.drateno.android.dmp.AdapterAnalyzeBase;
import com.drateno.android.dmp.Yodo1DMPAccount;
import com.drateno.android.dmp.Yodo1DMPPay;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

import java.util.HashMap;

public class Yodo1AnalyticsForTalkingData extends AdapterAnalyzeBase
{
	private static final String TAG = "[Yodo1AnalyticsForTalkingData] ";

	private final String CONFIG_KEY_DMP_TDGA_APPID = "dmp_key_talkingdata_appid";
	private final String CONFIG_KEY_CHANNEL_CODE_DMP = "CHANNEL_CODE_DMP"; //当前的渠道

	/**
	 * Stays null until setAccount runs. setPlayerLevel refuses to act while it is empty.
	 */
	private String accountId;

	/**
	 * Set only at the end of a successful onCreate. If either config value is empty it stays
	 * false, and all later calls are silently dropped.
	 */
	private boolean result_init = false;

	public Yodo1AnalyticsForTalkingData() {
	}

	@Override
	public String getSDKVesion() {
		return "4.0.29";
	}

	@Override
	public void onCreate(Activity activity) {
		String appId = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(CONFIG_KEY_DMP_TDGA_APPID);
		String channel = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(CONFIG_KEY_CHANNEL_CODE_DMP);
		//参数检查
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(channel))
		{
			// Returning here skips initialization and leaves result_init false, so the adapter
			// does nothing for the rest of its life.
			return;
		}
		//初始化认证
		TalkingDataGA.init(activity, appId, channel);
		result_init = true;
		YLog.d(TAG+"初始化成功");
	}

	@Override
	public void onCreateApplication(Application application) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		// Resume and pause are forwarded only once the SDK was initialized, because calling
		// TalkingDataGA before init would have no app id to report under.
		if (!result_init)
		{
			return;
		}
		TalkingDataGA.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		if (!result_init)
		{
			return;
		}
		TalkingDataGA.onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onEvent(Context context, String eventId, HashMap<String, Object> eventData)
	{
		if (!result_init)
		{
			return;
		}
		//设置事件属性
		if (eventData == null) {
			// A null map is replaced by an empty one, so onEvent is always given a map object.
			eventData = new HashMap<String, Object>();
		}

		TalkingDataGA.onEvent(eventId, eventData);
	}

	/**
	 * 获取分析平台代码
	 */
	@Override
	public String getAnalyzeCode() {
		return "TalkingData";
	}

	/**
	 * 开始任务
	 * @param missionId 任务ID,
	 */
	@Override
	public void missionBegin(String missionId) {
		if (!result_init)
		{
			return;
		}
		TDGAMission.onBegin(missionId);
	}

	/**
	 * 完成任务
	 * @param missionId 任务ID
	 */
	@Override
	public void missionCompleted(String missionId)
	{
		if (!result_init)
		{
			return;
		}
		TDGAMission.onCompleted(missionId);
	}

	/**
	 * 任务失败
	 * @param missionId 任务ID
	 * @param cause  失败原因
	 */
	@Override
	public void missionFailed(String missionId, String cause)
	{
		if (!result_init)
		{
			return;
		}
		TDGAMission.onFailed(missionId, cause);
	}

	@Override
	public void setAccount(Yodo1DMPAccount account) {
		if (!result_init)
		{
			return;
		}
		// The id is kept even if it is empty. setPlayerLevel then sees the empty value and logs an
		// error instead of updating.
		accountId = account.getAccountId();
		String accountName = account.getAccountName();
		int level = account.getLevel();
		int genderDMP = account.getGender().getValue();
		int age = account.getAge();
		String gameServer = account.getGameServer();

		// accountType is fixed at 0 here, so the switch below takes the default branch and the
		// type sent is ANONYMOUS. The cases 1 to 15 would select the other TDGAAccount types in
		// order.
		int accountType = 0;

		TDGAAccount tdAccount = TDGAAccount.setAccount(accountId);

		TDGAAccount.AccountType tdAccountType = TDGAAccount.AccountType.ANONYMOUS;
		switch (accountType)
		{
			case 1:
			{
				tdAccountType = TDGAAccount.AccountType.REGISTERED;
			}
			break;
			case 2:
			{
				tdAccountType = TDGAAccount.AccountType.SINA_WEIBO;
			}
			break;
			case 3:
			{
				tdAccountType = TDGAAccount.AccountType.QQ;
			}
			break;
			case 4:
			{
				tdAccountType = TDGAAccount.AccountType.QQ_WEIBO;
			}
			break;
			case 5:
			{
				tdAccountType = TDGAAccount.AccountType.ND91;
			}
			break;
			case 6:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE1;
			}
			break;
			case 7:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE2;
			}
			break;
			case 8:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE3;
			}
			break;
			case 9:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE4;
			}
			break;
			case 10:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE5;
			}
			break;
			case 11:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE6;
			}
			break;
			case 12:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE7;
			}
			break;
			case 13:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE8;
			}
			break;
			case 14:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE9;
			}
			break;
			case 15:
			{
				tdAccountType = TDGAAccount.AccountType.TYPE10;
			}
			break;
			default:
				break;
		}
		tdAccount.setAccountType(tdAccountType);

		if (!TextUtils.isEmpty(accountName))
		{
			tdAccount.setAccountName(accountName);
		}
		// -100 marks an unset level and is not forwarded. Any other value, including 0 or
		// negatives, is sent as is.
		if (level != -100)
		{
			tdAccount.setLevel(level);
		}

		// Gender value 1 maps to MALE and 2 to FEMALE. Any other value, such as 0, keeps UNKNOW.
		TDGAAccount.Gender tdGender = TDGAAccount.Gender.UNKNOW;
		switch (genderDMP)
		{
			case 1:
			{
				tdGender = TDGAAccount.Gender.MALE;
			}
			break;
			case 2:
			{
				tdGender = TDGAAccount.Gender.FEMALE;
			}
			break;
			default:
				break;
		}
		tdAccount.setGender(tdGender);


		// Uses the same -100 "unset" marker as level. For example, an age of 25 is sent, while
		// -100 is skipped.
		if( age != -100)
		{
			tdAccount.setAge(age);
		}
		if (!TextUtils.isEmpty(gameServer))
		{
			tdAccount.setGameServer(gameServer);
		}

	}

	@Override
	public void setPlayerLevel(int level) {
		if (!result_init)
		{
			return;
		}
		//如果没有设置account, 则accountId为空
		if (TextUtils.isEmpty(accountId))
		{
			YLog.e(TAG+"Call setPlayerLevel failed, accountId为空, 请先设置accountId");
			return;
		}
		// Fetches the account again by the stored id instead of keeping the object from
		// setAccount.
		TDGAAccount account = TDGAAccount.setAccount(accountId);
		account.setLevel(level);
	}

	/**
	 * 充值请求, 开始订单记录
	 */
	@Override
	public void onChargeRequest(Yodo1DMPPay chargeRequest) {
		if (!result_init)
		{
			return;
		}
		String orderId = chargeRequest.getOrderId();
		String iapId = chargeRequest.getProductName();
		double currencyAmount = chargeRequest.getProductPrice();
		String currencyType = chargeRequest.getCurrencyType();
		double virtualCurrencyAmount = chargeRequest.getCoin();
		int paymentTypeInt = chargeRequest.getPayChannel();
		String paymentType = "渠道";

		// Pay channels 4, 2 and 1 each select their own label. Any other value, such as 3, keeps
		// the default label set just above.
		switch (paymentTypeInt)
		{
			case 4:
			{
				paymentType = "运营商";

			}
			break;
			case 2:
			{
				paymentType = "支付宝";
			}
			break;
			case 1:
			{
				paymentType = "微信";
			}
			break;
			default:
				break;
		}
		// Negative prices and coin counts become 0. For example, a price of -1.5 is reported as 0.
		if (currencyAmount < 0) {
			currencyAmount = 0;
		}
		if (virtualCurrencyAmount < 0) {
			virtualCurrencyAmount = 0;
		}
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId, currencyAmount, currencyType, virtualCurrencyAmount, paymentType);
	}

	/**
	 * 充值成功(与onChargeRequest成对出现), 结束订单记录
	 */
	@Override
	public void onChargeSuccess(Yodo1DMPPay chargeRequest)
	{
		if (!result_init)
		{
			return;
		}
		YLog.d(TAG+ "onChargeSuccess, orderId: "+ chargeRequest.getOrderId());
		String orderId = chargeRequest.getOrderId();
		// Only the order id is sent, so it must be the same id given to onChargeRequest for that
		// order.
		TDGAVirtualCurrency.onChargeSuccess(orderId);
	}

	/**
	 * 虚拟币奖励
	 * @param triggerReason 奖励原因
	 * @param currencyAmount 游戏币数量,
	 * @param event 事件代号
	 */
	@Override
	public void onReward(double currencyAmount, int event, String triggerReason)
	{
		if (!result_init)
		{
			return;
		}
		// A negative reward such as -10 is reported as 0. The event code is not part of the
		// forwarded call.
		if( currencyAmount < 0)
		{
			currencyAmount = 0;
		}
		TDGAVirtualCurrency.onReward(currencyAmount, triggerReason);
	}

	/**
	 * 物品购买
	 * @param item 物品记录
	 * @param itemNumber 物品数量
	 * @param priceInVirtualCurrency 物品单价
	 */
	@Override
	public void onPurchanse(String item, int itemNumber, double priceInVirtualCurrency) {
		if (!result_init)
		{
			return;
		}
		// Negative counts and unit prices are clamped to 0. For example, (-2, -5.0) becomes (0,
		// 0.0).
		if( itemNumber < 0)
		{
			itemNumber = 0;
		}
		if( priceInVirtualCurrency < 0)
		{
			priceInVirtualCurrency = 0;
		}
		TDGAItem.onPurchase( item, itemNumber, priceInVirtualCurrency);
	}

	/**
	 * 物品使用
	 * @param item 物品记录
	 * @param itemNumber 物品数量
	 * @param priceInVirtualCurrency 物品单价
	 */
	@Override
	public void onUse(String item, int itemNumber, double priceInVirtualCurrency) {
		if (!result_init)
		{
			return;
		}
		// Only the item and the clamped count reach TDGAItem.onUse. For example, -3 becomes 0.
		if( itemNumber < 0)
		{
			itemNumber = 0;
		}
		TDGAItem.onUse( item, itemNumber );
	}

}
