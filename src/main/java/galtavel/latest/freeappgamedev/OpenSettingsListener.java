/*
 * On click, starts SettingsActivity with an explicit intent. The home activity is not finished, so
 * it stays below on the back stack.
 */
package galtavel.latest.freeappgamedev;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final HomeActivity activity;

    OpenSettingsListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }
}
