package galtavel.latest.freeappgamedev;

import android.support.v4.view.dm;
import android.util.Log;

class PageChangeListener implements dm {
    final HomeActivity activity;

    PageChangeListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void a(int i) {
        activity.maybeShowAd(i);
        // The counter is 1-based: position 0 of 20 images shows "1/20".
        activity.countDownText.setText((i + 1) + "/" + activity.imageNames.size());
    }

    @Override
    public void a(int i, float f, int j) {
        // currentIndex follows every scroll callback, not only settled pages.
        activity.currentIndex = i;
        Log.d(HomeActivity.logTag, HomeActivity.currentStep + "onPageScrolled >" + activity.currentIndex);
    }

    @Override
    public void b(int i) {
    }
}
