// Stand-in for the Ogury SDK (an ad service, not to be had here): an interstitial ad that keeps its listener.
package com.ogury.ad;

public class OguryInterstitialAd {

    private OguryInterstitialAdListener listener;

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }

    public OguryInterstitialAdListener getListener() {
        return listener;
    }
}
