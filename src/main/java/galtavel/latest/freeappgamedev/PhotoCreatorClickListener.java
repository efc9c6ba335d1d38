package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog entry handler: it dismisses the dialog, then forwards a hard-coded store listing link to
 * the activity's openUrl.
 */
class PhotoCreatorClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    PhotoCreatorClickListener(HomeActivity homeactivity, Dialog dialog) {
        activity = homeactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openUrl("https://play.google.com/store/apps/details?id=com.sampleco.photocreator");
    }
}
