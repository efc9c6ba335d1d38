/*
 * Starts HomeActivity and then finishes the splash activity, so going back from the home screen
 * does not return to the splash.
 */
package galtavel.latest.freeappgamedev;

import android.content.Intent;

class SplashLaunchHomeRunnable implements Runnable {
    final SplashActivity activity;

    SplashLaunchHomeRunnable(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
