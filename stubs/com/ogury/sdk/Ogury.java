// Stand-in for the Ogury SDK (an ad service, not to be had here): its version.
package com.ogury.sdk;

public final class Ogury {

    public static String getSdkVersion() {
        return "0.0.0-stand-in";
    }
}
