package galtavel.latest.freeappgamedev;

import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: shows the splash for two seconds, then SplashLaunchHomeRunnable opens the home
 * screen.
 */
public class SplashActivity extends android.support.v7.app.u {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Two seconds; SplashActivityTest expects nothing at 1900 ms and the home screen at 2000
        // ms.
        new Handler().postDelayed(new SplashLaunchHomeRunnable(this), 2000);
    }
}
