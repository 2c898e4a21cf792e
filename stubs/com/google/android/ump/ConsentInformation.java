// Stand-in for Google's User Messaging Platform (not to be had here): the consent information.
// An update answers from the country of the activity's locale: consent and privacy options are
// required in the EEA, the UK and Switzerland, and not elsewhere; a locale without a country fails.
package com.google.android.ump;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

public class ConsentInformation {

    private static final List<String> EEA_UK_CH = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI",
            "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private PrivacyOptionsRequirementStatus privacyOptions = PrivacyOptionsRequirementStatus.UNKNOWN;
    boolean consentRequired;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        String country = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (country.isEmpty()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(1, "No country in the locale"));
            return;
        }
        consentRequired = EEA_UK_CH.contains(country);
        privacyOptions = consentRequired
                ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return privacyOptions != PrivacyOptionsRequirementStatus.UNKNOWN && !consentRequired;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptions;
    }
}
