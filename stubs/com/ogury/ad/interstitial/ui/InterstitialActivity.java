// Stand-in for the Ogury SDK (an ad service, not to be had here): the activity that shows an interstitial ad.
package com.ogury.ad.interstitial.ui;

import android.app.Activity;

public class InterstitialActivity extends Activity {
}
