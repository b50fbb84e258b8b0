// Stand-in for the Google Mobile Ads SDK, under the member names the app calls: I opened,
// a closed, c left the app, d loaded, e clicked. No ad server is reached here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void I() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
