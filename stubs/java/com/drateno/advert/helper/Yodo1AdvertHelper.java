/*
 * Stand-in for the ad network service, which is not rebuilt here. It loads nothing: after init
 * with an app key every ad kind is ready, and a shown ad is a plain placeholder view over the
 * activity's content, one solid colour per kind with its name and placement id on it.
 */
package com.drateno.advert.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.NativeCallback;
import com.drateno.advert.callback.RewardGameCallback;
import com.drateno.advert.callback.SplashCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1Privacy;

import java.util.function.Consumer;

public class Yodo1AdvertHelper {

    private static final String TAG = "[Yodo1AdvertHelper] ";

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;

    private static Yodo1AdvertHelper instance;

    private boolean ready = false;
    private Yodo1Privacy privacy;
    private int bannerAlign = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    private View bannerView;
    private BannerCallback bannerCallback;
    private View nativeView;
    private NativeCallback nativeCallback;
    private View rewardGameView;
    private RewardGameCallback rewardGameCallback;

    public static Yodo1AdvertHelper getInstance() {
        if (instance == null) {
            instance = new Yodo1AdvertHelper();
        }
        return instance;
    }

    public void init(Activity activity, String appKey) {
        ready = !TextUtils.isEmpty(appKey);
        YLog.i(TAG + "init, appKey = " + appKey + ", ads ready: " + ready);
    }

    public void setPrivacy(Yodo1Privacy privacy) {
        this.privacy = privacy;
        YLog.i(TAG + "privacy: hasUserConsent = " + privacy.isHasUserConsent() + ", ageRestrictedUser = "
                + privacy.isAgeRestrictedUser() + ", doNotSell = " + privacy.isDoNotSell());
    }

    /**
     * Adds the placeholder of one ad kind over the activity's content and reports it shown; before
     * a successful init it reports the failure instead and returns null.
     */
    private View show(Activity activity, String word, int color, String placementId,
                      FrameLayout.LayoutParams params, Consumer<String> onError, Runnable onShow) {
        if (!ready) {
            onError.accept(word + " ad is not ready: init has not been called with an app key");
            return null;
        }
        TextView view = new TextView(activity);
        view.setText(word + "\n" + placementId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        onShow.run();
        return view;
    }

    /**
     * A placeholder that covers the screen and closes when tapped.
     */
    private View showFullScreen(Activity activity, String word, int color, String placementId,
                                Consumer<String> onError, Runnable onShow, final Runnable onClose) {
        View view = show(activity, word, color, placementId, new FrameLayout.LayoutParams(MATCH, MATCH), onError, onShow);
        if (view != null) {
            view.setOnClickListener(v -> {
                remove(v);
                onClose.run();
            });
        }
        return view;
    }

    private static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean showInterstitialAd(Activity activity, String placementId, InterstitialCallback callback) {
        return showFullScreen(activity, "Interstitial", 0xFF1565C0, placementId,
                callback::onAdError, callback::onAdShow, callback::onAdClose) != null;
    }

    public boolean interstitialAdIsLoaded(Activity activity) {
        return ready;
    }

    public boolean showVideoAd(Activity activity, String placementId, VideoCallback callback) {
        return showFullScreen(activity, "Video", 0xFFC62828, placementId,
                callback::onAdError, callback::onAdShow, () -> {
                    callback.onReward();
                    callback.onAdClose();
                }) != null;
    }

    public boolean videoAdIsLoaded(Activity activity) {
        return ready;
    }

    /**
     * Places the native placeholder at (px, py) with size pw x ph, in pixels, in place of any
     * native ad already shown.
     */
    public boolean showNativeAd(Activity activity, String placementId, float px, float py, float pw, float ph,
                                NativeCallback callback) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) pw, (int) ph, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = (int) px;
        params.topMargin = (int) py;
        View view = show(activity, "Native", 0xFF2E7D32, placementId, params, callback::onAdError, callback::onAdShow);
        if (view == null) {
            return false;
        }
        remove(nativeView);
        nativeView = view;
        nativeCallback = callback;
        return true;
    }

    public boolean nativeAdIsLoaded(Activity activity) {
        return ready;
    }

    public void removeNativeAd(Activity activity) {
        if (nativeView != null) {
            remove(nativeView);
            nativeView = null;
            nativeCallback.onAdClose();
        }
    }

    public boolean showSplashAd(Activity activity, SplashCallback callback) {
        return showFullScreen(activity, "Splash", 0xFF6A1B9A, "default",
                callback::onAdError, callback::onAdShow, callback::onAdClose) != null;
    }

    /**
     * An android.view.Gravity value; it also moves a banner already shown.
     */
    public void setBannerAlign(Activity activity, int align) {
        bannerAlign = align;
        if (bannerView != null) {
            ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity = align;
            bannerView.requestLayout();
        }
    }

    @Deprecated
    public void SetBannerAlign(Activity activity, int align) {
        setBannerAlign(activity, align);
    }

    /**
     * Shows the banner again when it was hidden, else adds it at the banner alignment.
     */
    public void showBanner(Activity activity, String placementId, BannerCallback callback) {
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
            callback.onAdShow();
            return;
        }
        bannerView = show(activity, "Banner", 0xFF37474F, placementId, new FrameLayout.LayoutParams(WRAP, WRAP, bannerAlign),
                callback::onAdError, callback::onAdShow);
        bannerCallback = callback;
    }

    @Deprecated
    public void ShowBanner(Activity activity, BannerCallback callback) {
        showBanner(activity, "default", callback);
    }

    /**
     * Hides the banner but keeps it for the next showBanner.
     */
    public void hideBanner1(Activity activity) {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Deprecated
    public void HideBanner1(Activity activity) {
        hideBanner1(activity);
    }

    public void removeBanner1(Activity activity) {
        if (bannerView != null) {
            remove(bannerView);
            bannerView = null;
            bannerCallback.onAdClose();
        }
    }

    @Deprecated
    public void RemoveBanner1(Activity activity) {
        removeBanner1(activity);
    }

    public boolean bannerAdIsLoaded(Activity activity) {
        return ready;
    }

    public boolean isRewardGameEnable() {
        return ready;
    }

    public void showRewardGame(Activity activity, RewardGameCallback callback) {
        View view = showFullScreen(activity, "Reward game", 0xFF00695C, "default",
                callback::onAdError, callback::onAdShow, () -> {
                    rewardGameView = null;
                    callback.onReward();
                    callback.onAdClose();
                });
        if (view != null) {
            remove(rewardGameView);
            rewardGameView = view;
            rewardGameCallback = callback;
        }
    }

    /**
     * Removes the reward game without a reward.
     */
    public void closeRewardGame(Activity activity) {
        if (rewardGameView != null) {
            remove(rewardGameView);
            rewardGameView = null;
            rewardGameCallback.onAdClose();
        }
    }
}
