// Stand-in for AppLovin MAX (an ad service, not to be had here): the banner format, whose adaptive
// height comes from the screen: 50 dp, or 90 dp on a screen at least 728 dp wide.
package com.applovin.mediation;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {

    public static final MaxAdFormat BANNER = new MaxAdFormat();

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return new AppLovinSdkUtils.Size(activity.getResources().getConfiguration().screenWidthDp >= 728 ? 90 : 50);
    }
}
