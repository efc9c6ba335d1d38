/*
 * Click handler on the settings screen that sends a fixed store listing link to the activity's
 * openUrl and does nothing else.
 */
package galtavel.latest.freeappgamedev;

import android.view.View;

class SettingsPhotoCreatorListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsPhotoCreatorListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.sampleco.photocreator");
    }
}
