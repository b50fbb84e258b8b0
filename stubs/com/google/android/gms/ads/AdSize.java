// Stand-in for the Google Mobile Ads SDK, under the member name the app calls (g, the banner size).
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize g = new AdSize();
}
