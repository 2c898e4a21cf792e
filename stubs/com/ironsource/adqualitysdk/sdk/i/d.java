// Stand-in for the ad-quality SDK (not to be had here): the state that bz's packed-int string routine locks on
// and counts with. The SDK's key schedule and round function are not written here: both calls refuse.
package com.ironsource.adqualitysdk.sdk.i;

final class d {
    static final Object ｋ = new Object();
    static int ﾇ;
    static int ﻐ;
    static int ﾒ;

    static void ｋ(int[] roundKeys) {
        throw new UnsupportedOperationException("hidden strings are not decoded here");
    }

    static int ﻛ(int value) {
        throw new UnsupportedOperationException("hidden strings are not decoded here");
    }
}
