/*
 * Drives the home screen's rate prompt by launching HomeActivity again and again and ageing the
 * stored first-launch time in the "apprater" preferences. Each test reaches the prompt through
 * promptOnTheThirdLaunch, presses one button, then checks whether a later launch asks again. The
 * preferences carry over between launches within one test, so the order of launches and date
 * shifts decides what each launch sees.
 */
package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    /** Opens the home screen once more and returns the rate prompt that it shows, or null. */
    private static AlertDialog launchHome() {
        // Clears the dialogs recorded by earlier launches, so any prompt found below comes from
        // this launch.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was built but is not showing counts as no prompt.
        return prompt != null && prompt.isShowing() ? prompt : null;
    }

    /** Moves the remembered launch date two days into the past, as if two days had gone by. */
    private static void twoDaysPass() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // Takes 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms off the stored time. commit writes at
        // once, so the next launch reads the shifted date.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 2 * 24 * 60 * 60 * 1000L).commit();
    }

    /** The first launch from the launcher, two days, a second launch, then the third asks. */
    private static AlertDialog promptOnTheThirdLaunch() throws Exception {
        // The first launch goes through the launcher and splash, as on a device, before the date
        // is moved back.
        AppLauncher.startHome();
        twoDaysPass();
        // Two days have passed but this is only the second launch, so the prompt waits for the
        // third.
        assertNull(launchHome());
        AlertDialog prompt = launchHome();
        assertEquals("Rate & Review", shadowOf(prompt).getTitle().toString());
        return prompt;
    }

    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Runs the work the click posted, so the dismissal and any started activity are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void remindMeLaterAsksAgainOnlyTwoDaysLater() throws Exception {
        // Remind me later keeps the next launch silent, while a launch two days later asks again.
        press(promptOnTheThirdLaunch(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(launchHome());
        twoDaysPass();
        assertNotNull(launchHome());
    }

    @Test
    public void rateOpensTheMarketPageAndNeverAsksAgain() throws Exception {
        press(promptOnTheThirdLaunch(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=galtavel.latest.sampleco"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        twoDaysPass();
        assertNull(launchHome());
    }

    @Test
    public void rateWithNoMarketAppClosesAndNeverAsksAgain() throws Exception {
        AlertDialog prompt = promptOnTheThirdLaunch();
        // With checkActivities on, starting an activity that nothing resolves throws, as on a
        // device with no market app. The prompt must still close and stay away.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        twoDaysPass();
        assertNull(launchHome());
    }

    @Test
    public void noThanksNeverAsksAgain() throws Exception {
        press(promptOnTheThirdLaunch(), DialogInterface.BUTTON_NEGATIVE);
        twoDaysPass();
        assertNull(launchHome());
    }
}
