// Stand-in for the ad service's AdListener, kept under its obfuscated name a_2.
package com.google.android.gms.ads;

public class a_2 {

    /** Ad loaded. */
    public void a() {
    }

    /** Ad failed to load with the error code. */
    public void a(int errorCode) {
    }

    /** Ad opened. */
    public void b() {
    }

    /** Ad closed. */
    public void c() {
    }

    /** Ad left the application. */
    public void d() {
    }
}
