/*
 * Starts the Google UMP consent flow without app code: the provider's onCreate registers lifecycle
 * callbacks on the Application. When the Unity player activity first resumes, initUmpSafe requests
 * a consent info update. On success it loads and shows the consent form if one is required. The
 * consent information and activity are kept in statics, so isPrivacyOptionsRequired and
 * showPrivacyOptions do nothing until that flow has started.
 */
package com.privotra.ump;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.privotra.ump.core.AppActivityLifecycle;
import com.privotra.ump.core.LibraryInitializationContentProvider;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class Ump extends LibraryInitializationContentProvider {

    private static ConsentInformation _consentInfo;
    private static Activity unityActivity;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(
                    new AppActivityLifecycle(this::initUmpSafe) {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            // Swaps in a newly created instance of the same activity class, such
                            // as after recreation, so showPrivacyOptions targets the live
                            // instance. Before initUmpSafe has stored an activity, this check
                            // skips every activity.
                            if (unityActivity != null && activity.getClass() == unityActivity.getClass()) {
                                unityActivity = activity;
                            }
                        }
                    }
            );
        }
        // Returning true reports the provider as loaded, even when the context is not an
        // Application and no callbacks were registered.
        return true;
    }

    private void initUmpSafe(Activity activity) {
        unityActivity = activity;

        // UMP calls run on the UI thread. Any exception thrown while setting them up is logged and
        // not rethrown.
        activity.runOnUiThread(() -> {
            try {
                ConsentRequestParameters params =
                        new ConsentRequestParameters.Builder()
                                .build();

                _consentInfo = UserMessagingPlatform.getConsentInformation(activity);

                _consentInfo.requestConsentInfoUpdate(
                        activity,
                        params,
                        () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                formError -> {
                                    if (formError != null) {
                                        Log.w("", formError.getMessage());
                                    }
                                }
                        ),
                        formError -> {
                            Log.e("", formError.getErrorCode() + ": " + formError.getMessage());
                        }
                );

            } catch (Exception e) {
                Log.e("", "initUmpSafe failed", e);
            }
        });
    }

    public static boolean isPrivacyOptionsRequired() {
        // Before initUmpSafe has run there is no consent information, so this reports false.
        if (_consentInfo == null) return false;

        return _consentInfo.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public static void showPrivacyOptions() {
        if (_consentInfo == null || unityActivity == null) return;

        unityActivity.runOnUiThread(() ->
                UserMessagingPlatform.showPrivacyOptionsForm(
                        unityActivity,
                        formError -> {
                            if (formError != null) {
                                Log.w("", formError.getMessage());
                            }
                        }
                )
        );
    }
}
