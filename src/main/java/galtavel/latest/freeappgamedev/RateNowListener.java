/*
 * Handles the rating dialog's rate button. It opens the app's store page through a market-scheme
 * view intent, then stores dontshowagain as true and dismisses the dialog.
 */
package galtavel.latest.freeappgamedev;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class RateNowListener implements android.content.DialogInterface.OnClickListener {
    final Context context;
    final android.content.SharedPreferences.Editor editor;

    RateNowListener(Context context, android.content.SharedPreferences.Editor editor) {
        this.context = context;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Without an app for the market scheme, nothing opens, but the flag is still written.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=galtavel.latest.sampleco")));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; it is printed and the method carries on.
            e.printStackTrace();
        }
 
        // A null editor skips the write and leaves future prompts enabled, while the dialog is
        // still dismissed.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            editor.commit();
        }
        dialoginterface.dismiss();
    }
}
