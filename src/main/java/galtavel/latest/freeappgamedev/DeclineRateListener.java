/*
 * Handles the rating dialog's decline button. It stores dontshowagain as true, which makes
 * promptIfDue return early on every later launch, and then closes the dialog.
 */
package galtavel.latest.freeappgamedev;

import android.content.DialogInterface;

final class DeclineRateListener implements android.content.DialogInterface.OnClickListener {
    final android.content.SharedPreferences.Editor editor;

    DeclineRateListener(android.content.SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // A null editor skips the write, but the dialog still closes.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialoginterface.dismiss();
    }
}
