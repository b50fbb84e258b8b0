// Stand-in for the Facebook Audience Network SDK. There is no ad server: a load answers "no fill"
// through onError, unless a test has set fill; then it reports onAdLoaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public static boolean fill = false;

    private InterstitialAdListener listener;
    private boolean loaded;
    public int shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = fill;
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown++;
        loaded = false;
    }
}
