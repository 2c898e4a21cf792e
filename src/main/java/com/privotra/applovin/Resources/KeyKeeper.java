package com.privotra.applovin.Resources;

import android.app.Activity;

import com.privotra.R;

public class KeyKeeper {

    // The banner's ad unit key, from the string resource that the game fills in.
    public static String GetKeyForAdBannerApplovin(Activity activity) {
        return activity.getString(R.string.key_for_ad_banner_applovin);
    }
}
