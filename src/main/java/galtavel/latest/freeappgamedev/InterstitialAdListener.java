/*
 * Callback subclass whose four other overrides only defer to the parent. Only c differs: it calls
 * the home activity's loadAd, so that callback starts another load.
 */
package galtavel.latest.freeappgamedev;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
    final HomeActivity activity;

    InterstitialAdListener(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        activity.loadAd();
    }

    @Override
    public void d() {
        super.d();
    }
}
