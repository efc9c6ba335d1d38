/*
 * On click, computes pageOffset(1) on the activity and passes it, with true, to the pager's a
 * method.
 */
package galtavel.latest.freeappgamedev;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final HomeActivity activity;

    NextClickListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onClick(View view) {
        activity.imagePager.a(activity.pageOffset(1), true);
    }
}
