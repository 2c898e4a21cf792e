// Stand-in for the ad-quality SDK (not to be had here): the state that bz's char string routine locks on
// and counts with.
package com.ironsource.adqualitysdk.sdk.i;

final class o {
    static final Object ｋ = new Object();
    static int ﾒ;
}
