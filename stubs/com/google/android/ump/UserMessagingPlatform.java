// Stand-in for Google's User Messaging Platform (not to be had here): one consent information for the
// app; the consent form, where consent is required, records consent as obtained; the privacy options
// form fails where privacy options are not required. No form is drawn.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        consentInformation.consentRequired = false;
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        listener.onConsentFormDismissed(required ? null : new FormError(3, "Privacy options are not required"));
    }
}
