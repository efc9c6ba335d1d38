package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Does the device's part: starts the manifest's launcher activity and follows it home. */
final class AppLauncher {

    private AppLauncher() {
    }

    /** The launcher intent that the manifest gives the package. */
    static Intent launchIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Starts the activity by the class name in the launch intent, so the manifest, not this code,
     * picks the splash.
     */
    static HomeActivity startHome() throws ClassNotFoundException {
        Intent launch = launchIntent();
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the splash's two-second delay; with less, nothing would have started and follow
        // would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(splash, HomeActivity.class);
    }

    /** Follows the intent that the activity started last, which must name the type, into it. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
