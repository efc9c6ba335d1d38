/*
 * Callback with three methods. The one-argument a gives maybeShowAd the position and updates the
 * counter text; the three-argument a stores the position as currentIndex; b does nothing.
 */
package galtavel.latest.freeappgamedev;

import android.support.v4.view.dm;
import android.util.Log;

class PageChangeListener implements dm {
    final HomeActivity activity;

    PageChangeListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void a(int position) {
        activity.maybeShowAd(position);
        // Positions are zero-based, so position 0 with 12 images shows 1/12.
        activity.pageCounterText.setText((position + 1) + "/" + activity.imageNames.size());
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        activity.currentIndex = position;
        Log.d(HomeActivity.logTag, HomeActivity.currentStep + "onPageScrolled >" + activity.currentIndex);
    }

    @Override
    public void b(int i) {
    }
}
