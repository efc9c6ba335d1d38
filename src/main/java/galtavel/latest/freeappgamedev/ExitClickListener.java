package galtavel.latest.freeappgamedev;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog and then finishes the home activity, so one tap both closes the prompt and
 * leaves the screen.
 */
class ExitClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;
    final Dialog dialog;

    ExitClickListener(HomeActivity homeactivity, Dialog dialog) {
        activity = homeactivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
