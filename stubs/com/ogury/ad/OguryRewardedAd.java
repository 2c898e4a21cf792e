// Stand-in for the Ogury SDK (an ad service, not to be had here): a rewarded ad that keeps its listener.
package com.ogury.ad;

public class OguryRewardedAd {

    private OguryRewardedAdListener listener;

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }

    public OguryRewardedAdListener getListener() {
        return listener;
    }
}
