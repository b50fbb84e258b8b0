/*
 * Shows a searchable list of brand names and opens First_activity when any row is tapped, loading
 * ads along the way. onCreate builds the layout, calls loadAds, fills brands, and wires up the
 * list and the search box. loadAds puts at most one banner into the adMobView11 container. It also
 * stores a fresh interstitial in MainActivity's static fields, and that interstitial's listener
 * keeps MainActivity.interstitialLoaded current. openFirstActivity reads the shared flag and the
 * stored interstitial to decide whether an ad is shown along with the navigation.
 */
package com.Quavotia.AcRemote.myapp;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class Aclist_Activity extends AppCompatActivity {


    /**
     * Master list of brand names in display order. Searches read it but never change it, so
     * clearing the search can always rebuild the full list from it.
     */
    ArrayList<String> brands = new ArrayList<>();
    ListView listView;
    /**
     * Result of the latest search, replaced by a new list on every query.
     */
    ArrayList<String> filteredBrands;
    SearchView searchView;
    /**
     * facebookBanner and admobBanner are set only by loadAds, and at most one of them per call.
     * Neither is set when offline or when adNetwork names neither network, which is why onDestroy
     * checks each for null.
     */
    AdView facebookBanner;
    com.google.android.gms.ads.AdView admobBanner;


    /**
     * Offline it does nothing, so the banners stay null and MainActivity.interstitialLoaded keeps
     * its earlier value. Online, adNetwork picks the SDK. The first branch adds a banner view to
     * the container and requests an ad. The second builds an interstitial bound to this activity,
     * stores it in MainActivity over any earlier one, and starts its first load.
     */
    public void loadAds() {
        ConnectivityManager cm =
                (ConnectivityManager) Aclist_Activity.this.getSystemService(CONNECTIVITY_SERVICE);
        // Devices without a mobile or wifi radio return no info for that type
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a CONNECTED state on the mobile or wifi network counts. A null info or any other
        // state, such as connecting, counts as offline.
        boolean isConnected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
        if (isConnected) {
            if (MainActivity.adNetwork.equals("facebook")) {
                // The view is added to the container before loadAd, so it is already in the layout
                // when the ad arrives.
                facebookBanner = new AdView(Aclist_Activity.this, MainActivity.facebookBannerId, AdSize.BANNER_HEIGHT_50);

                // Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.adMobView11);
                // Add the ad view to your activity layout
                adContainer.addView(facebookBanner);

                // Request an ad
                facebookBanner.loadAd();
            } else if (MainActivity.adNetwork.equals("admob")) {
                RelativeLayout adContainer = findViewById(R.id.adMobView11);
                // AdMob needs the size and ad unit id set before loadAd. SMART_BANNER sizes the
                // banner to the screen width.
                admobBanner = new com.google.android.gms.ads.AdView(this);
                admobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                admobBanner.setAdUnitId(MainActivity.admobBannerId);
                adContainer.addView(admobBanner);
                AdRequest adRequest = new AdRequest.Builder().build();
                admobBanner.loadAd(adRequest);
            }


            if (MainActivity.adNetwork.equals("facebook")) {
                // The new instance replaces whatever interstitial MainActivity held. The listener
                // below and every later isAdLoaded or show call in openFirstActivity therefore
                // work on this one.
                MainActivity.facebookInterstitial = new InterstitialAd(Aclist_Activity.this, MainActivity.facebookInterstitialId);
                // Set a listener to get notified on changes or when the user interact with the ad.
                MainActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback

                    }

                    // Reloading right after dismissal keeps an ad ready for the next navigation.
                    // The shared flag is not cleared here, so it can read true while this reload
                    // is still pending.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        // Load a new interstitial
                        MainActivity.facebookInterstitial.loadAd();

                    }

                    // The Facebook path clears the shared flag only on a load error. Showing an ad
                    // does not clear it, which is why openFirstActivity asks the SDK again before
                    // show().
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        MainActivity.interstitialLoaded = false;

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                        MainActivity.interstitialLoaded = true;

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });

                MainActivity.facebookInterstitial.loadAd();
            } else if (MainActivity.adNetwork.equals("admob")) {

                // Same pattern for AdMob: the new instance replaces MainActivity's previous one,
                // and its listener drives the same shared flag.
                MainActivity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                MainActivity.admobInterstitial.setAdUnitId(MainActivity.admobInterstitialId);
                MainActivity.admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        MainActivity.interstitialLoaded = false;

                    }

                    @Override
                    public void onAdClosed() {
                        // Request the next interstitial
                        MainActivity.admobInterstitial.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdLoaded() {
                        MainActivity.interstitialLoaded = true;
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });
                // This is the first request; later requests come only from onAdClosed.
                MainActivity.admobInterstitial.loadAd(new AdRequest.Builder().build());

            }

        }
    }


    /**
     * Always starts First_activity when the flag is false. When the flag is true, it asks the
     * chosen SDK whether it still holds an ad and, if so, shows that ad right after starting the
     * activity. Example: flag true, Facebook chosen, and isAdLoaded() false because the earlier ad
     * was already shown, so the result is plain navigation with no ad.
     */
    public void openFirstActivity() {


        if (!MainActivity.interstitialLoaded) {

            Intent intent = new Intent(Aclist_Activity.this, First_activity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this
            // list included. First_activity becomes the root of the task, so Back there does not
            // return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            if (MainActivity.adNetwork.equals("facebook")) {
                if (MainActivity.facebookInterstitial.isAdLoaded()) {
                    Intent intent = new Intent(Aclist_Activity.this, First_activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // The navigation is requested first and the ad second, so the ad is launched
                    // after First_activity has been requested.
                    MainActivity.facebookInterstitial.show();
                } else {
                    Intent intent = new Intent(Aclist_Activity.this, First_activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            } else if (MainActivity.adNetwork.equals("admob")) {
                if (MainActivity.admobInterstitial.isLoaded()) {
                    Intent intent = new Intent(Aclist_Activity.this, First_activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    MainActivity.admobInterstitial.show();
                } else {
                    Intent intent = new Intent(Aclist_Activity.this, First_activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

        }


    }


    String title;

    @Override
    protected void onDestroy() {
        // Release whichever banner loadAds made.
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        super.onDestroy();
    }

    /**
     * The steps run in order for a reason. Views can only be found after setContentView, and
     * loadAds also looks up its ad container, so it must run after setContentView too. brands is
     * filled before the first adapter is built from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_list);


        listView = findViewById(R.id.lv);

        searchView = findViewById(R.id.search);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });




        loadAds();


        // Each name is passed to a new BrandSender and then appended to brands. The order here is
        // the order the list shows and the order search results keep.
        new BrandSender().send("Daikin");
        brands.add("Daikin");
        new BrandSender().send("Videocon");
        brands.add("Videocon");
        new BrandSender().send("Blue Star");
        brands.add("Blue Star");
        new BrandSender().send("BPL");
        brands.add("BPL");
        new BrandSender().send("Hitachi");
        brands.add("Hitachi");
        new BrandSender().send("Carrier");
        brands.add("Carrier");
        new BrandSender().send("Citizen");
        brands.add("Citizen");
        new BrandSender().send("Voltas");
        brands.add("Voltas");
        new BrandSender().send("Sansui");
        brands.add("Sansui");
        new BrandSender().send("Toshiba");
        brands.add("Toshiba");
        new BrandSender().send("Sharp");
        brands.add("Sharp");
        new BrandSender().send("Sony");
        brands.add("Sony");
        new BrandSender().send("Samsung");
        brands.add("Samsung");
        new BrandSender().send("Philips");
        brands.add("Philips");
        new BrandSender().send("Electrolux");
        brands.add("Electrolux");
        new BrandSender().send("Onida");
        brands.add("Onida");
        new BrandSender().send("Panasonic");
        brands.add("Panasonic");
        new BrandSender().send("Whirlpool");
        brands.add("Whirlpool");
        new BrandSender().send("Misubishi");
        brands.add("Misubishi");
        new BrandSender().send("LG");
        brands.add("LG");
        new BrandSender().send("O General");
        brands.add("O General");
        new BrandSender().send("Haier");
        brands.add("Haier");
        new BrandSender().send("BenQ");
        brands.add("BenQ");


        // This full-list adapter is replaced by each search, and clearing the box installs a new
        // one over the same brands.
        BrandListAdapter allBrandsAdapter = new BrandListAdapter(brands, this);
        listView.setAdapter(allBrandsAdapter);

        // The tapped position and id are never read. Every row, filtered or not, logs event "07"
        // and then goes through openFirstActivity to the same First_activity.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                EventLogger.log(getApplicationContext(), "07");
                openFirstActivity();

            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Submitting and typing apply the same filter. SearchView submits no empty query.
            @Override
            public boolean onQueryTextSubmit(String s) {

                // A fresh list per query keeps earlier results from mixing in. Matching is
                // case-insensitive containment because both sides are upper-cased. Example: "ha"
                // becomes "HA" and keeps Sharp and Haier, in that order, because brands is scanned
                // front to back. A query with no match gives an empty ListView.
                filteredBrands = new ArrayList<>();
                // An empty query leaves the current adapter in place; only filteredBrands is
                // reset.
                if (s.length() > 0) {
                    for (int i = 0; i < brands.size(); i++) {
                        if (brands.get(i).toUpperCase().contains(s.toUpperCase())) {
                            filteredBrands.add(brands.get(i));

                        }
                    }


                    BrandListAdapter adapter = new BrandListAdapter(filteredBrands, Aclist_Activity.this);
                    listView.setAdapter(adapter);

                }

                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Runs on every keystroke with the same filter as submit, so typing alone updates
                // the list.
                filteredBrands = new ArrayList<>();
                if (s.length() > 0) {
                    for (int i = 0; i < brands.size(); i++) {
                        if (brands.get(i).toUpperCase().contains(s.toUpperCase())) {
                            filteredBrands.add(brands.get(i));

                        }
                    }


                    BrandListAdapter adapter = new BrandListAdapter(filteredBrands, Aclist_Activity.this);
                    listView.setAdapter(adapter);

                } else {
                    // A cleared box shows the whole list again.
                    listView.setAdapter(new BrandListAdapter(brands, Aclist_Activity.this));
                }

                return false;
            }
        });

    }
}
