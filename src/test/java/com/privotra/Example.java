/*
 * Walks the whole library in one Robolectric run and prints each result instead of asserting. The
 * Ump provider is started through its authority, then the Unity activity is set up and the main
 * looper drained so posted work has run. Next come the privacy calls, three banner shows and a
 * hide, and last bz's members through reflection. Android log lines are echoed to standard out, so
 * messages that Ump or BannerAd log appear among the prints.
 */
package com.privotra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import com.ironsource.adqualitysdk.sdk.i.bz;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.privotra.applovin.Advertisements.BannerAd;
import com.privotra.ump.Ump;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// The library's start: Robolectric is the Android host; this class does what the game's C# code and the
// ad-quality SDK do, and prints what each call gave. Run it with: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class Example {

    @Test
    public void run() throws Exception {
        // The app starts: Android creates the Ump provider from the manifest; the game's activity resumes.
        RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.privotra.umpinitprovider"), null, null, null, null);
        // Set after the provider query, so only log calls from here on are echoed; ShadowLog still
        // records the earlier ones.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Under de-rDE the locale's country is DE, one of the listed countries, so the consent
        // update marks privacy options REQUIRED; UmpTest asserts true for this same set-up.
        System.out.println("Ump.isPrivacyOptionsRequired(): " + Ump.isPrivacyOptionsRequired());
        Ump.showPrivacyOptions();
        System.out.println("Ump.showPrivacyOptions(): done (a form error would be logged above)");

        // Each show replaces the banner before it (BannerAdTest checks that the old one is stopped
        // and destroyed), and banner() reads the content view's last child, the newest.
        BannerAd bannerAd = new BannerAd();
        bannerAd.showBannerHorizontal();
        System.out.println("showBannerHorizontal(): " + banner(game));
        bannerAd.showBannerVertical();
        System.out.println("showBannerVertical(): " + banner(game));
        bannerAd.showBanner(BannerAd.BannerPosition.VERTICAL_TOP_CENTER);
        // VERTICAL_TOP_CENTER should print gravity 0x31, TOP (0x30) with CENTER_HORIZONTAL (0x01),
        // where both horizontal and vertical shows before it print 0x51.
        System.out.println("showBanner(VERTICAL_TOP_CENTER): " + banner(game));
        ViewGroup content = game.findViewById(android.R.id.content);
        // The first child is held on to so its state can still be printed after hideAd; the child
        // count then shows how many banner views stay in the content view.
        MaxAdView shown = (MaxAdView) content.getChildAt(0);
        bannerAd.hideAd();
        System.out.println("hideAd(): refreshing " + shown.isAutoRefreshing() + ", destroyed " + shown.isDestroyed()
                + ", banners left in the game's content view: " + content.getChildCount());

        // The ad-quality SDK reaches its adapter's package-private members by reflection.
        bz adapter = new bz("Ogury");
        System.out.println("bz.ﻐ() (Ogury's SDK version): " + adapter.ﻐ());
        // getDeclaredMethod sees only bz's own declarations, so this needs bz to declare ﻛ itself;
        // ﻛ is package-private in bg, hence setAccessible.
        Method lookup = bz.class.getDeclaredMethod("ﻛ", String.class);
        lookup.setAccessible(true);
        System.out.println("bz.ﻛ(\"NotAnOguryClass\"): " + lookup.invoke(adapter, "NotAnOguryClass"));
        Method setter = bz.class.getDeclaredMethod("access$14800", OguryInterstitialAd.class,
                OguryInterstitialAdListener.class);
        setter.setAccessible(true);
        OguryInterstitialAd interstitialAd = new OguryInterstitialAd();
        OguryInterstitialAdListener listener = new OguryInterstitialAdListener() { };
        // The null receiver works only because the accessor is static; an instance method would
        // throw here.
        setter.invoke(null, interstitialAd, listener);
        System.out.println("bz.access$14800 put the listener on the interstitial ad: "
                + (interstitialAd.getListener() == listener));
    }

    /**
     * The cast holds because children of android.R.id.content get FrameLayout parameters; a
     * MATCH_PARENT width prints as -1.
     */
    private static String banner(Activity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        MaxAdView view = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        return "key " + view.getAdUnitId() + ", width " + params.width + ", gravity 0x"
                + Integer.toHexString(params.gravity) + ", refreshing " + view.isAutoRefreshing()
                + ", destroyed " + view.isDestroyed();
    }
}
