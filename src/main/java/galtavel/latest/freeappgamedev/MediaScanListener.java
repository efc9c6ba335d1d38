/*
 * Receives the result of a media scan and only writes the scanned path and its content URI to the
 * verbose log under the activity's tag. It changes no state.
 */
package galtavel.latest.freeappgamedev;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final HomeActivity activity;

    MediaScanListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v(HomeActivity.logTag, "file " + path + " was scanned seccessfully: " + uri);
    }
}
