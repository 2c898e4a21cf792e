// Stand-in for the Ogury SDK (an ad service, not to be had here): an interstitial ad's listener.
package com.ogury.ad;

public interface OguryInterstitialAdListener {
}
