package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

class PhotoCreatorClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    PhotoCreatorClickListener(HomeActivity homeactivity, Dialog dialog1) {
        activity = homeactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.openUrl("https://play.google.com/store/apps/details?id=com.sampleco.photocreator");
    }
}
