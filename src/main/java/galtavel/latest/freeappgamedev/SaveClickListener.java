/*
 * Checks the network first and shows a toast if there is none. Otherwise it goes through
 * ensureWritePermissionForDownload on versions above LOLLIPOP_MR1, and calls downloadCurrentImage
 * directly on older ones.
 */
package galtavel.latest.freeappgamedev;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SaveClickListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view) {
        if (HomeActivity.isNetworkAvailable(activity)) {
            // Above LOLLIPOP_MR1 (API 22) means API 23 and later, where permissions are granted at
            // run time, so the permission path runs first there.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                activity.ensureWritePermissionForDownload();
            else
            activity.downloadCurrentImage();
        } else {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            Log.d(HomeActivity.logTag, HomeActivity.currentStep + "No internet connection");
        }
    }
}
