/*
 * Checks that the manifest's launcher activity is SplashActivity and that it waits its full delay
 * before it opens home and finishes. The main looper is advanced by hand in two steps on either
 * side of the 2000 ms mark. The home screen that follows starts on item 0 with img01.jpg first.
 */
package galtavel.latest.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        Intent launch = AppLauncher.launchIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 1900 ms is 100 ms short of the delay, so nothing has started and the splash is still
        // running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last 100 ms reaches 2000 ms and runs the posted task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        HomeActivity home = AppLauncher.follow(splash, HomeActivity.class);
        assertEquals(0, home.imagePager.getCurrentItem());
        assertEquals("img01.jpg", home.imageNames.get(0));
        // The pager holds one child view, the current page only.
        assertEquals(1, home.imagePager.getChildCount());
    }
}
