// Stand-in for the ad-quality SDK (not to be had here): the context that a listener setter is called with.
package com.ironsource.adqualitysdk.sdk.i;

public class ch {
}
