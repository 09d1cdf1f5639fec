package com.drateno.advert.open;

import android.app.Activity;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.NativeCallback;
import com.drateno.advert.callback.RewardGameCallback;
import com.drateno.advert.callback.SplashCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.advert.helper.Yodo1AdvertHelper;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1Privacy;

/**
 * Static entry point for ads. Every call forwards to one shared helper instance, so all callers
 * share the helper's state and a single privacy object.
 */
public class Yodo1Advert {

	private final static String TAG = "[Yodo1Advert] ";
	/**
	 * Starts as true, and within this class only setLoadAdForMobile changes it. It is public and
	 * static, so any code can also write it directly.
	 */
	public static boolean loadAdForTypeMobile = true;

	/**
	 * One privacy object lives for the whole process. The consent setters below each change one
	 * flag on it, so earlier flags are kept rather than replaced.
	 */
	private static Yodo1Privacy privacy = new Yodo1Privacy();
	/**
	 * The helper is fetched once, when the class is initialized, and every method below reuses
	 * that reference.
	 */
	private static Yodo1AdvertHelper helper = Yodo1AdvertHelper.getInstance();

	/**
	 * 获取隐私对象
	 */
	public static Yodo1Privacy getPrivacy() {
		// Returns the shared field itself, not a copy. Changes made through it reach the helper
		// only when one of the privacy setters below calls setPrivacy.
		return privacy;
	}

	/**
	 * 初始化SDK
	 *
	 * @param activity The context
	 * @param appKey The app key
	 */
	public static void initSDK(Activity activity, String appKey) {
		helper.init(activity, appKey);
	}

	/**
	 * 设置是否打印SDK日志
	 * 
	 * @param isLog false不打印日志，true打印日志
	 */
	public static void setOnLog(boolean isLog) {
		// Switches the SDK log on (true) or off (false).
		if (isLog) {
			YLog.d(TAG+"The Log has been enabled.");
		}
		YLog.setOnLog(isLog);
	}

	/**
	 * 设置用户出现在参与GDPR的国家/地区时是否同意用户使用他们的个人数据
	 */
	public static void setUserConsent(boolean hasUserConsent) {
		YLog.i(TAG+"The user has consented: "+hasUserConsent);
		// The flag is updated before the whole object is passed on again, so the helper always
		// receives the combined current state of all three flags.
		privacy.setHasUserConsent(hasUserConsent);
		helper.setPrivacy(privacy);
	}

	/**
	 * 设置用户是否低于年龄同意
	 */
	public static void setTagForUnderAgeOfConsent(boolean isAgeRestrictedUser) {
		YLog.i(TAG+"The user is a child: "+isAgeRestrictedUser);
		privacy.setAgeRestrictedUser(isAgeRestrictedUser);
		helper.setPrivacy(privacy);
	}

	/**
	 * 设置用户是否同意他们之间共享个人信息
	 */
	public static void setDoNotSell(boolean isDoNotSell) {
		YLog.i(TAG+"The user has opted out of the sale of their personal information: "+isDoNotSell);
		privacy.setDoNotSell(isDoNotSell);
		helper.setPrivacy(privacy);
	}

	@Deprecated
	public static void setLoadAdForMobile(boolean isLoadAdForTypeMobile) {
		loadAdForTypeMobile = isLoadAdForTypeMobile;
		YLog.i(TAG+"The ad is loaded in the non-wifi state: "+loadAdForTypeMobile);
	}

	/**
	 * 展示插屏
	 * 
	 * @param context  The context
	 * @param interstitialCallback  The interstitial callback
	 * 
	 * @return The result of show ad
	 */
	public static boolean showInterstitial(Activity context, InterstitialCallback interstitialCallback) {
		YLog.d(TAG+"The showInterstitialAd method is called ...");
		// Overloads without a placement ID use the placement "default". Passing "default"
		// explicitly to the other overload gives the same call.
		return helper.showInterstitialAd(context, "default", interstitialCallback);
	}

	/**
	 * 展示插屏
	 *
	 * @param context  The context
	 * @param placementId  The placement ID
	 * @param interstitialCallback  The interstitial callback
	 *
	 * @return The result of show ad
	 */
	public static boolean showInterstitial(Activity context, String placementId, InterstitialCallback interstitialCallback) {
		YLog.d(TAG+"The interstitialIsReady method is called ... placementId: "+placementId);
		return helper.showInterstitialAd(context, placementId, interstitialCallback);
	}

	/**
	 * 判断插屏是否已准备好
	 * 
	 * @param context The context
	 * 
	 * @return The result of isReady
	 */
	public static boolean interstitialIsReady(Activity context) {
		YLog.d(TAG+"The interstitialIsReady method is called ...");
		// No placement ID is passed, so readiness cannot be asked for a single placement through
		// this method.
		return helper.interstitialAdIsLoaded(context);
	}

	/**
	 * 展示视频
	 * 
	 * @param context  The context
	 * @param videoCallback  The video callback
	 * 
	 * @return The result of show ad
	 */
	public static boolean showVideo(Activity context, VideoCallback videoCallback) {
		YLog.d(TAG+"The showVideo method is called ...");
		return helper.showVideoAd(context, "default", videoCallback);
	}

	/**
	 * 展示视频
	 *
	 * @param context  The context
	 * @param placementId  The placement ID
	 * @param videoCallback  The video callback
	 *
	 * @return The result of show ad
	 */
	public static boolean showVideo(Activity context, String placementId, VideoCallback videoCallback) {
		YLog.d(TAG+"The showVideo method is called ... placementId: "+placementId);
		return helper.showVideoAd(context, placementId, videoCallback);
	}

	/**
	 * 判断视频是否已准备好
	 * 
	 * @param context The context
	 * 
	 * @return The result of isReady
	 */
	public static boolean videoIsReady(Activity context) {
		YLog.d(TAG+"The videoIsReady method is called ...");
		return helper.videoAdIsLoaded(context);
	}

	/**
	 * 展示原生
	 * 
	 * @param context  The context
	 * @param px  The x coordinate
	 * @param py  The y coordinate
	 * @param pw  The width
	 * @param ph  The height
	 * @param nativeCallback  The native callback
	 * 
	 * @return The result of show ad
	 */
	public static boolean showNative(Activity context, float px, float py, float pw, float ph, NativeCallback nativeCallback) {
		YLog.d(TAG+"The showNative method is called ...");
		return helper.showNativeAd(context, "default", px, py, pw, ph, nativeCallback);
	}

	/**
	 * 展示原生
	 *
	 * @param context  The context
	 * @param placementId  The placement ID
	 * @param px  The x coordinate
	 * @param py  The y coordinate
	 * @param pw  The width
	 * @param ph  The height
	 * @param nativeCallback  The native callback
	 *
	 * @return The result of show ad
	 */
	public static boolean showNative(Activity context, String placementId, float px, float py, float pw, float ph, NativeCallback nativeCallback) {
		// Unlike the overload above, this path writes no log line.
		return helper.showNativeAd(context, placementId, px, py, pw, ph, nativeCallback);
	}

	/**
	 * 判断原生是否已准备好
	 * 
	 * @param context The context
	 * 
	 * @return The result of isReady
	 */
	public static boolean nativeIsReady(Activity context) {
		return helper.nativeAdIsLoaded(context);
	}

	/**
	 * 移除原生
	 * 
	 * @param context The context
	 */
	public static void removeNative(Activity context) {
		helper.removeNativeAd(context);
	}

	/**
	 * 展示闪屏
	 * 
	 * @param context  The context
	 * @param splashCallback  The splash callback
	 * 
	 * @return The result of show ad
	 */
	public static boolean showSplash(Activity context, SplashCallback splashCallback) {
		YLog.d(TAG+"The showSplash method is called ...");
		// Splash has no placement overload. The helper is called with the Activity and callback
		// only.
		return helper.showSplashAd(context, splashCallback);
	}

	/**
	 * The capitalized form calls helper.SetBannerAlign, a different helper method from the one the
	 * lower-case form calls.
	 */
	@Deprecated
	public static void SetBannerAlign(Activity context, int bannerAlign) {
		YLog.d(TAG+"The SetBannerAlign method is called ...");
		helper.SetBannerAlign(context, bannerAlign);
	}

	/**
	 * 设置横幅对齐方式
	 * 
	 * @param context The context
	 */
	public static void setBannerAlign(Activity context, int bannerAlign) {
		YLog.d(TAG+"The setBannerAlign method is called ...");
		helper.setBannerAlign(context, bannerAlign);
	}

	/**
	 * Forwards to helper.ShowBanner with no placement ID, unlike showBanner, which passes
	 * "default".
	 */
	@Deprecated
	public static void ShowBanner(Activity context, BannerCallback bannerCallback) {
		YLog.d(TAG+"The ShowBanner method is called ...");
		helper.ShowBanner(context, bannerCallback);
	}

	/**
	 * 展示横幅
	 * 
	 * @param context The context
	 */
	public static void showBanner(Activity context, BannerCallback bannerCallback) {
		YLog.d(TAG+"The showBanner method is called ...");
		helper.showBanner(context, "default", bannerCallback);
	}

	/**
	 * 展示横幅
	 *
	 * @param context  The context
	 * @param placementId  The placement ID
	 * @param bannerCallback  The banner callback
	 */
	public static void showBanner(Activity context, String placementId, BannerCallback bannerCallback) {
		YLog.d(TAG+"The showBanner method is called ...");
		helper.showBanner(context, placementId, bannerCallback);
	}

	/**
	 * Calls HideBanner1, not hideBanner1. The method that runs depends on which casing the caller
	 * uses.
	 */
	@Deprecated
	public static void HideBanner(Activity context) {
		YLog.d(TAG+"The HideBanner method is called ...");
		helper.HideBanner1(context);
	}

	/**
	 * 关闭横幅
	 * 
	 * @param context The context
	 */
	public static void hideBanner(Activity context) {
		YLog.d(TAG+"The hideBanner method is called ...");
		helper.hideBanner1(context);
	}

	/**
	 * Capitalized form kept alongside removeBanner. It calls RemoveBanner1 rather than
	 * removeBanner1.
	 */
	public static void RemoveBanner(Activity context) {
		YLog.d(TAG+"The RemoveBanner method is called ...");
		helper.RemoveBanner1(context);
	}

	/**
	 * 移除横幅
	 * 
	 * @param context The context
	 */
	public static void removeBanner(Activity context) {
		YLog.d(TAG+"The removeBanner method is called ...");
		helper.removeBanner1(context);
	}

	/**
	 * 判断横幅是否已准备好
	 * 
	 * @param context The context
	 * 
	 * @return The result of isReady
	 */
	public static boolean bannerIsReady(Activity context) {
		YLog.d(TAG+"The bannerIsReady method is called ...");
		return helper.bannerAdIsLoaded(context);
	}

	/**
	 * 是否启用游戏积分墙
	 *
	 * @return The result of enable
	 */
	public static boolean isRewardGameEnable() {
		YLog.d(TAG+"The isRewardGameEnable method is called ...");
		return helper.isRewardGameEnable();
	}

	/**
	 * 展示游戏积分墙
	 *
	 * @param context The context
	 * @param rewardGameCallback The reward game callback
	 */
	public static void showRewardGame(Activity context, RewardGameCallback rewardGameCallback) {
		YLog.d(TAG+"The showRewardGame method is called ...");
		helper.showRewardGame(context, rewardGameCallback);
	}

	/**
	 * 关闭游戏积分墙
	 *
	 * @param context The context
	 */
	public static void closeRewardGame(Activity context) {
		YLog.d(TAG+"The closeRewardGame method is called ...");
		helper.closeRewardGame(context);
	}

}
