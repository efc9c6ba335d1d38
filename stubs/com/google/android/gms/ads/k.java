// Stand-in for the ad service's InterstitialAd, kept under its obfuscated name k. It serves no
// ads: a load makes it ready, a show uses that up and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    private a_2 listener;
    private boolean loaded;

    public k(Context context) {
    }

    /** Sets the ad unit id; no ad is served for it here. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
        // Loads at once here; the real ad loads asynchronously.
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which the user then closes. */
    public void b() {
        loaded = false;
        if (listener != null) {
            listener.c();
        }
    }
}
