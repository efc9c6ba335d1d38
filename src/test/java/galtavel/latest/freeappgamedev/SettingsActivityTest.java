/*
 * Opens the settings screen the way a user does, through the launcher, the splash and then the
 * home screen's settings button, and checks what each row starts. tap clicks a view and returns
 * the next intent started from this screen, or null if the click started none. The toolbar is
 * checked as the action bar, and the version label is checked against the package's version name.
 */
package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity settings;

    @Before
    public void openFromTheHomeScreen() throws Exception {
        HomeActivity home = AppLauncher.startHome();
        home.findViewById(R.id.imgBtnSetting).performClick();
        // follow asserts that the settings button started SettingsActivity and builds that screen
        // from the intent.
        settings = AppLauncher.follow(home, SettingsActivity.class);
    }

    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirStorePagesAndTheToolbarIsTheActionBar() {
        assertNotNull(settings.getActionBar());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.sampleco.photohairstyle"),
                tap(R.id.linPhotoEditorWigs).getData());
        assertEquals(Uri.parse(AppLinks.appUrl), tap(R.id.relwritereview).getData());
        assertEquals(Uri.parse(AppLinks.developerUrl), tap(R.id.relMoreApps).getData());
        // The email row starts no activity from this screen, so tap returns null.
        assertNull(tap(R.id.relemailus));
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        Intent send = tap(R.id.linShareApp);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app name, a space, then the app's store link.
        assertEquals("RANGOLI DESIGN " + AppLinks.appUrl, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backButtonClosesAndTheVersionLabelShowsTheVersionName() {
        // The label is "V " followed by the package's version name.
        assertEquals("V 1.0", ((TextView) settings.findViewById(R.id.txtVersionDisplay)).getText().toString());
        // The back button finishes the screen; the intent that tap returns is not used here.
        tap(R.id.imgBtnBack_setting);
        assertTrue(settings.isFinishing());
    }
}
