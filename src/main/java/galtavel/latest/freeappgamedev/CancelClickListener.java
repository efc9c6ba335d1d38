/*
 * Click handler that only dismisses the dialog it was built with and leaves the activity running,
 * unlike the exit handler.
 */
package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    CancelClickListener(HomeActivity homeactivity, Dialog dialog) {
        activity = homeactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
