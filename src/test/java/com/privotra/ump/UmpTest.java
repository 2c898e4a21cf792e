/*
 * Drives Ump through Robolectric, where the locale qualifier decides the outcome:
 * ConsentInformation reads the locale's country, so de-rDE gives DE and makes consent and privacy
 * options required, en-rUS gives US and makes neither required, and plain en has no country and
 * the update fails. Ump's static fields are cleared before each test, the provider is started
 * through its authority, and an activity is launched to start consent; results come from Ump's
 * answers and from what it logs under the empty tag.
 */
package com.privotra.ump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class UmpTest {

    @Before
    public void forgetConsentInfo() throws Exception {
        // Ump's static fields outlive a test in the same process, so both are reset by reflection;
        // renaming either field makes getDeclaredField throw in every test.
        for (String name : new String[] {"_consentInfo", "unityActivity"}) {
            Field field = Ump.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    // Android creates the provider from the manifest on the first use of its authority.
    private static void startApp() {
        // The query exists only to make Android create the provider; its result is ignored.
        RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://com.privotra.umpinitprovider"), null, null, null, null);
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> activityClass) {
        // setup takes the activity through create, start and resume, and idle then runs what was
        // posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // What Ump logged (its tag is empty) at the given level.
    private static List<String> logged(int type) {
        return ShadowLog.getLogsForTag("").stream().filter(item -> item.type == type)
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void consentFormIsShownWhenTheGameFirstResumes() {
        startApp();
        launch(UnityPlayerActivity.class);

        // After the form, consentRequired is false and the status is REQUIRED, not UNKNOWN, so
        // canRequestAds is true.
        assertTrue(UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).canRequestAds());
        assertTrue(Ump.isPrivacyOptionsRequired());
    }

    @Test
    public void consentStartsOnlyForTheUnityActivityAndOnlyOnce() throws Exception {
        startApp();
        // A plain Activity starts no consent request, so nothing is known yet and the answer is
        // false.
        launch(Activity.class);
        assertFalse(Ump.isPrivacyOptionsRequired());

        ActivityController<UnityPlayerActivity> game = launch(UnityPlayerActivity.class);
        assertTrue(Ump.isPrivacyOptionsRequired());

        // After the reset, neither a resume of the same game nor a second Unity activity starts
        // consent again, so the answer stays false.
        forgetConsentInfo();
        game.pause().resume();
        launch(UnityPlayerActivity.class);
        assertFalse(Ump.isPrivacyOptionsRequired());
    }

    @Test
    public void privacyOptionsFormOpensWhereRequired() {
        startApp();
        launch(UnityPlayerActivity.class);

        Ump.showPrivacyOptions();
        shadowOf(Looper.getMainLooper()).idle();

        // With REQUIRED the privacy form is dismissed with no error, so Ump logs no warning.
        assertEquals(List.of(), logged(Log.WARN));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideTheEeaPrivacyOptionsAreNotRequiredAndTheFormErrorIsLogged() {
        startApp();
        launch(UnityPlayerActivity.class);

        // US is not in the list, so the status is NOT_REQUIRED, and the form then fails with error
        // 3, whose message Ump logs as a warning.
        assertFalse(Ump.isPrivacyOptionsRequired());
        Ump.showPrivacyOptions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Privacy options are not required"), logged(Log.WARN));
    }

    @Test
    @Config(qualifiers = "en")
    public void aFailedConsentInfoUpdateIsLogged() {
        startApp();
        launch(UnityPlayerActivity.class);

        // A locale with no country fails the update with FormError(1, "No country in the locale"),
        // which Ump logs as code, colon, message.
        assertEquals(List.of("1: No country in the locale"), logged(Log.ERROR));
    }

    @Test
    public void privacyCallsBeforeConsentInfoExistDoNothing() {
        startApp();
        // Only create runs, with no resume, so consent is never requested; both privacy calls must
        // then do nothing and log no warning.
        Robolectric.buildActivity(UnityPlayerActivity.class).create();

        assertFalse(Ump.isPrivacyOptionsRequired());
        Ump.showPrivacyOptions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), logged(Log.WARN));
    }
}
