// Stand-in for the ad service's AdRequest.Builder, kept under its obfuscated name f.
package com.google.android.gms.ads;

public class f {

    /** Builds a new request. */
    public d_2 a() {
        return new d_2();
    }
}
