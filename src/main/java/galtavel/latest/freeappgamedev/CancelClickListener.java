package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    CancelClickListener(HomeActivity homeactivity, Dialog dialog1) {
        activity = homeactivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        // Closes only the dialog; the activity stays open.
        dialog.dismiss();
    }
}
