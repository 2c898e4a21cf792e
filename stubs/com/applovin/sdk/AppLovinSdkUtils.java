// Stand-in for AppLovin MAX (an ad service, not to be had here): dp to px with the display's density,
// and the size that an adaptive banner takes.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final class Size {
        private final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
