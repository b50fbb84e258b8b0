// Stand-in for the Google Mobile Ads SDK. There is no ad server: a load answers "no fill" through
// onAdFailedToLoad, unless a test has set fill; then it reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public static boolean fill = false;

    private AdListener listener;
    private boolean loaded;
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = fill;
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown++;
        loaded = false;
    }
}
