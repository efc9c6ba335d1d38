/*
 * Handles the remind-later button by storing dontshowagain as false and closing the dialog.
 * Whether a later prompt appears then depends on the first-launch time that promptIfDue reset.
 */
package galtavel.latest.freeappgamedev;

import android.content.DialogInterface;

final class RemindLaterListener implements android.content.DialogInterface.OnClickListener {
    final android.content.SharedPreferences.Editor editor;

    RemindLaterListener(android.content.SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
       if (editor != null) {
            editor.putBoolean("dontshowagain", false);
            editor.commit();
        }
        dialoginterface.dismiss();
    }
}
