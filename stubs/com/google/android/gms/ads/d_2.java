// Stand-in for the ad service's AdRequest, kept under its obfuscated name d_2.
package com.google.android.gms.ads;

public class d_2 {
}
