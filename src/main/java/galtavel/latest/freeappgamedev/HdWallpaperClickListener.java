package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the owning dialog, then sends a fixed store listing address to the home activity's
 * openUrl, which handles opening it.
 */
class HdWallpaperClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    HdWallpaperClickListener(HomeActivity homeactivity, Dialog dialog) {
        activity = homeactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openUrl("https://play.google.com/store/apps/details?id=com.sampleco.hdwallpapers");
    }
}
