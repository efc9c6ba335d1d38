/*
 * On click, hands one hard-coded store listing address to the settings activity's openUrl, with
 * nothing else done first.
 */
package galtavel.latest.freeappgamedev;

import android.view.View;

class SettingsHairStyleListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsHairStyleListener(SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.sampleco.menhairstyle");
    }
}
