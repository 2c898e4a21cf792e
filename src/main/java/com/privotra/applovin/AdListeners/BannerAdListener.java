package com.privotra.applovin.AdListeners;

import com.applovin.mediation.ads.MaxAdView;

// The base of a banner ad: holds its banner view.
public class BannerAdListener {
    protected MaxAdView Banner;
}
