/*
 * Pins down what the ad-quality SDK expects of bz for Ogury, calling its members directly because
 * the test sits in bz's own package, where Example needs reflection: ﻐ() must equal Ogury's SDK
 * version, ﻛ must give null for a name it does not know, and each static accessor must leave the
 * given listener set on its ad.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.sdk.Ogury;

import org.junit.Test;

public class BzTest {

    @Test
    public void sdkVersionIsOgurys() {
        assertEquals(Ogury.getSdkVersion(), new bz("Ogury").ﻐ());
    }

    @Test
    public void classLookupOutsideTheTableIsNull() {
        assertNull(new bz("Ogury").ﻛ("NotAnOguryClass"));
    }

    @Test
    public void listenerSettersPutTheListenerOnTheAd() {
        OguryInterstitialAd interstitialAd = new OguryInterstitialAd();
        OguryInterstitialAdListener interstitialListener = new OguryInterstitialAdListener() { };
        // access$14800 takes the interstitial pair and access$14700 the rewarded pair; assertSame
        // demands the very listener object, not an equal one.
        bz.access$14800(interstitialAd, interstitialListener);
        assertSame(interstitialListener, interstitialAd.getListener());

        OguryRewardedAd rewardedAd = new OguryRewardedAd();
        OguryRewardedAdListener rewardedListener = new OguryRewardedAdListener() { };
        bz.access$14700(rewardedAd, rewardedListener);
        assertSame(rewardedListener, rewardedAd.getListener());
    }
}
