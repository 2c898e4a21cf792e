/*
 * Checks BannerAd against the state a MaxAdView records, inside a Robolectric game activity: where
 * each show places the banner, which key and extras it sets, that a new show or hideAd stops and
 * destroys the earlier banner, and that calls with no banner or no activity only log. Every call
 * goes through onUnityThread, which runs it on a separate thread and then drains the main looper,
 * so whatever BannerAd posts to the UI thread has happened before the asserts read the content
 * view.
 */
package com.privotra.applovin.Advertisements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.privotra.R;
import com.privotra.applovin.Advertisements.BannerAd.BannerPosition;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    private UnityPlayerActivity game;

    @Before
    public void launchGame() {
        // Setting up the activity runs its onCreate, which makes it UnityPlayer.currentActivity,
        // the activity ApplovinFullHp hands out.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    // The game's C# code calls the banner on the Unity thread.
    private static void onUnityThread(Runnable call) throws InterruptedException {
        Thread unity = new Thread(call);
        unity.start();
        // join waits until the call returns; only then can idle run everything it posted,
        // otherwise the content view could still be empty.
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MaxAdView shownBanner() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The newest banner is the last child, since each show adds its view after any earlier
        // one.
        return (MaxAdView) content.getChildAt(content.getChildCount() - 1);
    }

    private static boolean logged(int type, String message) {
        // Matches the exact message at the exact level under any tag, so a reworded log message
        // fails the test.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.type == type && item.msg.equals(message));
    }

    @Test
    public void showBannerHorizontalPutsALoadingBannerAtTheBottom() throws Exception {
        onUnityThread(() -> new BannerAd().showBannerHorizontal());

        MaxAdView banner = shownBanner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(game.getString(R.string.key_for_ad_banner_applovin), banner.getAdUnitId());
        assertEquals(800, params.width);
        // 50 comes from MaxAdFormat: the test screen is narrower than 728 dp, so 50 dp, which
        // dpToPx keeps at 50 px on Robolectric's default mdpi display (density 1).
        assertEquals(50, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals("true", banner.getExtraParameters().get("adaptive_banner"));
        assertEquals(320, banner.getLocalExtraParameters().get("adaptive_banner_width"));
        assertTrue(banner.isLoaded());
        assertTrue(banner.isAutoRefreshing());
    }

    @Test
    public void eachPositionHasItsGravityAndWidth() throws Exception {
        // values() follows declaration order and the expected arrays are indexed the same way, so
        // reordering the enum breaks this test.
        BannerPosition[] positions = BannerPosition.values();
        int[] gravities = {Gravity.TOP, Gravity.BOTTOM, Gravity.TOP, Gravity.BOTTOM};
        int[] widths = {ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 800, 800};
        BannerAd ad = new BannerAd();
        for (int i = 0; i < positions.length; i++) {
            BannerPosition position = positions[i];
            // position is copied out of the array first because the lambda may capture only an
            // effectively final local, which i is not.
            onUnityThread(() -> ad.showBanner(position));

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shownBanner().getLayoutParams();
            assertEquals(position.name(), gravities[i] | Gravity.CENTER_HORIZONTAL, params.gravity);
            assertEquals(position.name(), widths[i], params.width);
        }
        // showBannerVertical lands at the bottom too, like showBannerHorizontal.
        onUnityThread(ad::showBannerVertical);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) shownBanner().getLayoutParams()).gravity);
    }

    @Test
    public void hideAdStopsAndDestroysTheBanner() throws Exception {
        BannerAd ad = new BannerAd();
        onUnityThread(ad::showBannerVertical);
        MaxAdView banner = shownBanner();

        onUnityThread(ad::hideAd);

        // hideAd must stop refreshing, destroy the view, and first set the
        // allow_pause_auto_refresh_immediately extra to "true".
        assertFalse(banner.isAutoRefreshing());
        assertTrue(banner.isDestroyed());
        assertEquals("true", banner.getExtraParameters().get("allow_pause_auto_refresh_immediately"));
    }

    @Test
    public void aSecondShowReplacesTheFirstBanner() throws Exception {
        BannerAd ad = new BannerAd();
        onUnityThread(ad::showBannerHorizontal);
        MaxAdView first = shownBanner();

        onUnityThread(ad::showBannerHorizontal);
        MaxAdView second = shownBanner();

        // A second show must build a new view and retire the first, so only one banner keeps
        // refreshing.
        assertNotSame(first, second);
        assertTrue(first.isDestroyed());
        assertFalse(first.isAutoRefreshing());
        assertFalse(second.isDestroyed());
        assertTrue(second.isAutoRefreshing());
    }

    @Test
    public void bannerCallsWithoutActivityOrBannerOnlyLog() throws Exception {
        // No banner has been shown yet, so hideAd must only log this error and throw nothing.
        onUnityThread(() -> new BannerAd().hideAd());
        assertTrue(logged(Log.ERROR, "BannerAd:hideAd: Banner == null"));

        // Clearing Unity's activity, while the game's activity stays alive, makes it possible to
        // check that the show added no view.
        UnityPlayer.currentActivity = null;
        BannerAd early = new BannerAd();
        onUnityThread(early::showBannerHorizontal);

        assertTrue(logged(Log.DEBUG, "BannerAd:showBanner: _appActivity == null"));
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
    }
}
