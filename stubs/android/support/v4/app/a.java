// Stand-in for the support library's ActivityCompat, kept under its obfuscated name a.
package android.support.v4.app;

import android.app.Activity;

public class a {

    /** Whether the screen should explain why it asks for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
