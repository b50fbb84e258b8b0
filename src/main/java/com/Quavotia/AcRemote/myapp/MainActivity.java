package com.Quavotia.AcRemote.myapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

/**
 * The launcher. It opens the brand list and holds the ad state that Aclist_Activity and
 * First_activity share: whichever of them called loadAds last owns the interstitials.
 */
public class MainActivity extends AppCompatActivity {

    // "facebook" or "admob"; any other value loads no ad. It must never be null.
    public static String adNetwork = "facebook";

    // The placement and ad unit ids from each network's console.
    public static String facebookBannerId = "";
    public static String facebookInterstitialId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";

    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public static boolean interstitialLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MainActivity.this, Aclist_Activity.class));
        finish();
    }
}
