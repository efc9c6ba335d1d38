/*
 * When the dialog button is tapped, asks for every permission in the list in one request. The
 * request carries code 3, so the activity's result callback can tell it apart from others.
 */
package galtavel.latest.freeappgamedev;

import android.content.DialogInterface;

import java.util.List;

class DialogOkListener implements android.content.DialogInterface.OnClickListener {
    final HomeActivity activity;
    final List<String> permissions;

    DialogOkListener(HomeActivity homeactivity, List<String> list) {
        activity = homeactivity;
        permissions = list;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 3);
    }
}
