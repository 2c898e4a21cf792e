/*
 * Shows and removes an AppLovin MAX adaptive banner over the Unity activity's content view.
 * showBanner first tears down any current banner through hideAd, then builds a new MaxAdView with
 * layout params chosen by position. It posts the view's attachment to the UI thread, then loads
 * the ad and starts auto-refresh. hideAd captures the view at call time, while the attach runnable
 * reads the inherited Banner field only when it runs.
 */
package com.privotra.applovin.Advertisements;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.privotra.applovin.AdListeners.BannerAdListener;
import com.privotra.applovin.ApplovinFullHp;
import com.privotra.applovin.Resources.KeyKeeper;

public class BannerAd extends BannerAdListener {
    private static final String LOG_TAG = "ApplovinFullHp";

    private final Activity _appActivity;
    private static final int DEFAULT_WIDTH = 800;
    private static final int DEFAULT_ADAPTIVE_WIDTH = 320;

    public BannerAd() {
        // The activity is captured once at construction; if it is null, every showBanner call only
        // logs and returns.
        _appActivity = ApplovinFullHp.GetUnityActivity();
        Log.i(LOG_TAG, "BannerAd:BannerAd: Initializing constructor");
    }

    public enum BannerPosition {
        VERTICAL_TOP_CENTER, VERTICAL_BOTTOM_CENTER, HORIZONTAL_TOP_CENTER, HORIZONTAL_BOTTOM_CENTER
    };

    public void showBanner(BannerPosition position) {
        try {
            if (_appActivity == null) {
                Log.d(LOG_TAG, "BannerAd:showBanner: _appActivity == null");
                return;
            }

            if (Banner != null) {
                // Removal is posted to the UI thread with the old view captured, so it destroys
                // the previous banner and never the one created next.
                hideAd();
            }

            createBannerAd(position);
            // loadAd and startAutoRefresh run right after creation, while attaching the view is
            // still waiting on the UI thread.
            Banner.loadAd();
            Banner.startAutoRefresh();

            Log.i(LOG_TAG, "BannerAd:showBanner: Banner show");
        } catch (Exception e) {
            Log.e(LOG_TAG, "BannerAd:showBanner: " + e.getMessage());
        }
    }

    public void showBannerHorizontal() {
        showBanner(BannerPosition.HORIZONTAL_BOTTOM_CENTER);
    }

    public void showBannerVertical() {
        showBanner(BannerPosition.VERTICAL_BOTTOM_CENTER);
    }

    public void hideAd() {
        if (Banner == null) {
            Log.e(LOG_TAG, "BannerAd:hideAd: Banner == null");
            return;
        }

        final MaxAdView banner = Banner;
        _appActivity.runOnUiThread(() -> {
            try {
                // The extra parameter is set before stopAutoRefresh. The view is then destroyed
                // and finally detached from the content root.
                banner.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                banner.stopAutoRefresh();
                banner.destroy();
                ViewGroup rootView = _appActivity.findViewById(android.R.id.content);
                rootView.removeView(banner);

                Log.i(LOG_TAG, "BannerAd:hideAd: Banner hide");
            } catch (Exception e) {
                Log.e(LOG_TAG, "BannerAd:hideAd: " + e.getMessage());
            }
        });
    }

    private void createBannerAd(BannerPosition position) {

        try {
            Banner = new MaxAdView(KeyKeeper.GetKeyForAdBannerApplovin(_appActivity), _appActivity);

            // The adaptive banner height in dp is converted to pixels for the layout params; for
            // example, 50 dp at density 2 gives 100 px.
            final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(_appActivity).getHeight();
            final int heightPx = AppLovinSdkUtils.dpToPx(_appActivity, heightDp);

            int gravity = resolveGravity(position);
            // Horizontal positions get a fixed width of 800 px, and vertical positions stretch to
            // MATCH_PARENT.
            int width = resolveWidth(position);

            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(width, heightPx, gravity);

            Banner.setLayoutParams(layoutParams);
            Banner.setBackgroundColor(Color.TRANSPARENT);

            Banner.setExtraParameter("adaptive_banner", "true");
            // The adaptive width of 320 is passed as a local parameter, separately from the view's
            // layout width.
            Banner.setLocalExtraParameter("adaptive_banner_width", DEFAULT_ADAPTIVE_WIDTH);

        } catch (Exception e) {
            Log.e(LOG_TAG, "BannerAd:createBannerAd: " + e.getMessage());
            return;
        }

        // Reached only when creation succeeded, since the catch block returns before attaching.
        runOnUiThreadRootViewAdd();
    }

    private int resolveGravity(BannerPosition position) {
        switch (position) {
            case HORIZONTAL_TOP_CENTER:
            case VERTICAL_TOP_CENTER:
                // Both top positions pin to the top; every other position, including both bottom
                // ones, falls to the default.
                return Gravity.TOP | Gravity.CENTER;
            default:
                return Gravity.BOTTOM | Gravity.CENTER;
        }
    }

    private int resolveWidth(BannerPosition position) {
        switch (position) {
            case HORIZONTAL_TOP_CENTER:
            case HORIZONTAL_BOTTOM_CENTER:
                return DEFAULT_WIDTH;
            default:
                return FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }

    private void runOnUiThreadRootViewAdd() {
        _appActivity.runOnUiThread(() -> {
            try {
                ViewGroup rootView = _appActivity.findViewById(android.R.id.content);
                rootView.addView(Banner);

                Log.i(LOG_TAG, "BannerAd:runOnUiThreadRootViewAdd: Banner added");
            } catch (Exception e) {
                Log.e(LOG_TAG, "BannerAd:runOnUiThreadRootViewAdd: " + e.getMessage());
            }
        });
    }
}
