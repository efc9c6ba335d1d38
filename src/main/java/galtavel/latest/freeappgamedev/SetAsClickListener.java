/*
 * Forwards each click straight to the activity's setCurrentImageAs, with none of the network or
 * version checks that save and share make.
 */
package galtavel.latest.freeappgamedev;

import android.view.View;

class SetAsClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SetAsClickListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view) {
        activity.setCurrentImageAs();
    }
}
