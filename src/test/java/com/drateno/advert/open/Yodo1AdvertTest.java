/*
 * Drives the Yodo1Advert facade on a Robolectric activity and checks both the callbacks it fires
 * and the views it adds. Each ad appears as a TextView added on top of android.R.id.content, so
 * lastAd reads the newest one. Tapping a full-screen ad closes it, and each test expects the frame
 * to be empty at the end. One Events object logs every callback as a string, giving a single
 * ordered list per test.
 */
package com.drateno.advert.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Yodo1AdvertTest {

    /** Records what the ads report, for every ad kind. */
    static class Events implements BannerCallback, InterstitialCallback, NativeCallback, RewardGameCallback,
            SplashCallback, VideoCallback {
        /**
         * Shared across all ad kinds, so the order of events across several ads is checked in one
         * list.
         */
        final List<String> list = new ArrayList<>();

        public void onAdShow() { list.add("shown"); }

        public void onAdClose() { list.add("closed"); }

        public void onAdError(String errorMessage) { list.add("error"); }

        /**
         * Only reward-capable ads call this; the full-screen test expects one "reward", between
         * the video's shown and closed.
         */
        public void onReward() { list.add("reward"); }
    }

    private Activity activity;
    private ViewGroup content;
    private final Events events = new Events();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its content frame exists
        // before any ad is added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    private TextView lastAd() {
        // Use only right after a show: on an empty frame getChildAt(-1) returns null.
        return (TextView) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void showBeforeInitFails() {
        // With an empty key the facade shows nothing, as the asserts below expect.
        Yodo1Advert.initSDK(activity, "");
        assertFalse(Yodo1Advert.showInterstitial(activity, events));
        assertFalse(Yodo1Advert.videoIsReady(activity));
        Yodo1Advert.showBanner(activity, events);
        // videoIsReady only answers and fires no callback, so the two errors come from the
        // interstitial and the banner.
        assertEquals(List.of("error", "error"), events.list);
        // Failed shows add no views.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void fullScreenAdsShowAndCloseWhenTapped() {
        Yodo1Advert.initSDK(activity, "app-key");
        // The placement string appears as the ad's second text line; calls without one show
        // "default".
        assertTrue(Yodo1Advert.showInterstitial(activity, "level_end", events));
        assertEquals("Interstitial\nlevel_end", lastAd().getText().toString());
        // The tap closes the ad and removes its view, so the next lastAd is the next ad shown.
        lastAd().performClick();
        assertTrue(Yodo1Advert.showVideo(activity, events));
        assertEquals("Video\ndefault", lastAd().getText().toString());
        lastAd().performClick();
        assertTrue(Yodo1Advert.showSplash(activity, events));
        lastAd().performClick();
        assertTrue(Yodo1Advert.isRewardGameEnable());
        Yodo1Advert.showRewardGame(activity, events);
        assertEquals("Reward game\ndefault", lastAd().getText().toString());
        // Closed through the API rather than a tap; it still reports closed, but no reward.
        Yodo1Advert.closeRewardGame(activity);

        assertEquals(0, content.getChildCount());
        // Per ad: interstitial shown, closed; video shown, reward, closed; splash shown, closed;
        // reward game shown, closed.
        assertEquals(List.of("shown", "closed", "shown", "reward", "closed", "shown", "closed", "shown", "closed"),
                events.list);
    }

    @Test
    public void nativeAdSitsAtTheGivenRect() {
        Yodo1Advert.initSDK(activity, "app-key");
        // Arguments are x, y, width and height, which become the left and top margins and the
        // layout size.
        assertTrue(Yodo1Advert.showNative(activity, 10, 20, 300, 150, events));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastAd().getLayoutParams();
        assertEquals(List.of(10, 20, 300, 150),
                List.of(params.leftMargin, params.topMargin, params.width, params.height));
        // removeNative counts as a close and adds "closed".
        Yodo1Advert.removeNative(activity);
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("shown", "closed"), events.list);
    }

    @Test
    public void bannerAlignShowHideRemove() {
        Yodo1Advert.initSDK(activity, "app-key");
        // Set before the banner exists; the value is applied as the banner's FrameLayout gravity
        // when it is added.
        Yodo1Advert.setBannerAlign(activity, Gravity.TOP | Gravity.RIGHT);
        Yodo1Advert.showBanner(activity, events);
        View banner = lastAd();
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding only sets GONE and keeps the view, with no callback; the second showBanner reuses
        // the same view and fires "shown" again.
        Yodo1Advert.hideBanner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        Yodo1Advert.showBanner(activity, events);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Only removal detaches the view and reports closed.
        Yodo1Advert.removeBanner(activity);
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("shown", "shown", "closed"), events.list);
    }
}
