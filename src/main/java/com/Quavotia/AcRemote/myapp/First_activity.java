/*
 * Runs a temperature control screen. Plus and minus step a displayed number between 16 and 32, and
 * the power button hides or shows the controls. The setting and swing buttons both lead to
 * Setting_activity. onCreate binds the views, calls loadAds, and wires the listeners. loadAds
 * stores a fresh interstitial in MainActivity's static fields, whose listener keeps
 * MainActivity.interstitialLoaded in step; openSettings reads both to decide whether the ad
 * accompanies the navigation. Back, from the key or the on-screen button, pops a fragment or asks
 * before leaving.
 */
package com.Quavotia.AcRemote.myapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class First_activity extends AppCompatActivity {

    //Initial temperature of the model
    int temperature = 16;

    /**
     * Its visibility is the on/off state: VISIBLE means on and GONE means off. offLabel is always
     * kept in the opposite state.
     */
    LinearLayout contentLayout;
    TextView tempText, offLabel;
    ImageView minusButton,plusButton,powerButton,swingButton,settingButton,backButton;


    /**
     * Same interstitial setup as the brand list screen, with no banner. Offline it does nothing
     * and leaves MainActivity.interstitialLoaded as it was. Online it creates an interstitial for
     * the network adNetwork names, bound to this activity, stores it in MainActivity over any
     * earlier instance, and starts loading.
     */
    public void loadAds() {
        ConnectivityManager cm =
                (ConnectivityManager) First_activity.this.getSystemService(CONNECTIVITY_SERVICE);
        // Devices without a mobile or wifi radio return no info for that type
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a CONNECTED mobile or wifi network counts. Null info, or a network that is still
        // connecting, is treated as offline.
        boolean isConnected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
        if (isConnected) {


            if (MainActivity.adNetwork.equals("facebook")) {
                MainActivity.facebookInterstitial = new InterstitialAd(First_activity.this, MainActivity.facebookInterstitialId);
                // Set a listener to get notified on changes or when the user interact with the ad.
                MainActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback

                    }

                    // Reloading after dismissal lets the next openSettings find an ad. The shared
                    // flag is left unchanged while the reload runs.
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        // Load a new interstitial
                        MainActivity.facebookInterstitial.loadAd();

                    }

                    // The only place the Facebook path clears the flag, so openSettings checks
                    // isAdLoaded() as well before showing.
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

                MainActivity.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                MainActivity.admobInterstitial.setAdUnitId(MainActivity.admobInterstitialId);
                // Same shared-flag contract as the Facebook branch; a new request is made only
                // after an ad closes.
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
                MainActivity.admobInterstitial.loadAd(new AdRequest.Builder().build());

            }

        }
    }

    /**
     * Opens Setting_activity without clearing the task, so Back from there returns here. An ad is
     * shown only when the shared flag is true and the chosen SDK still reports one loaded, because
     * showing an ad never clears the flag. Example: flag false, so it just navigates. Flag true,
     * AdMob chosen, and isLoaded() true, so it navigates and then shows the ad.
     */
    public void openSettings() {


        if (!MainActivity.interstitialLoaded) {

            Intent intent = new Intent(First_activity.this, Setting_activity.class);
            startActivity(intent);
        } else {
            if (MainActivity.adNetwork.equals("facebook")) {
                if (MainActivity.facebookInterstitial.isAdLoaded()) {

                    Intent intent = new Intent(First_activity.this, Setting_activity.class);
                    startActivity(intent);
                    // show() comes after startActivity, so the ad is launched after the settings
                    // screen has been requested.
                    MainActivity.facebookInterstitial.show();
                } else {

                    Intent intent = new Intent(First_activity.this, Setting_activity.class);
                    startActivity(intent);
                }
            } else if (MainActivity.adNetwork.equals("admob")) {
                if (MainActivity.admobInterstitial.isLoaded()) {
                    Intent intent = new Intent(First_activity.this, Setting_activity.class);
                    startActivity(intent);
                    MainActivity.admobInterstitial.show();
                } else {

                    Intent intent = new Intent(First_activity.this, Setting_activity.class);
                    startActivity(intent);


                }
            }

        }


    }


    /**
     * Uses the framework fragment manager: any fragment on its back stack is popped first. Only
     * when the back stack is empty does the dialog appear. The negative slot holds the yes label
     * and finishes the activity. The positive slot holds the no label and only dismisses. The
     * neutral slot opens the store page.
     */
    @Override
    public void onBackPressed() {

        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getFragmentManager().popBackStack();

        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(First_activity.this).create();
            alertDialog.setMessage(getResources().getString(R.string.exit_app));

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.rate_us), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    try {
                        startActivity(marketIntent);
                    } catch (ActivityNotFoundException e) {
                        // No app store is installed; the dialog just closes.
                    }


                }
            });

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        //Hooking the temperature TextView to a TextView object
        tempText = findViewById(R.id.temp);

        //Hooking the minus button to an ImageView object
        minusButton = findViewById(R.id.minus);

        //Hooking the plus button to a Image view object
        plusButton = findViewById(R.id.plus);

        //hooking the Power button to an imageView object
        powerButton = findViewById(R.id.power);

        //Hooking the swing button to the imageView object
        swingButton = findViewById(R.id.swing);

         //hooking the setting button to the imageview object
        settingButton = findViewById(R.id.setting);

        //Hooking the back button to the imageview object
        backButton = findViewById(R.id.back);

        // Hooking the content layout
        contentLayout = findViewById(R.id.ll);

        //Hooking the offLabel to a textView to use as label when the AC is turned off
        offLabel = findViewById(R.id.tvoff);





        // Starts the interstitial load as soon as the screen is built. openSettings picks up the
        // result later through the shared flag and the stored instance.
        loadAds();


        //Setting onClickListeners for the swing button
        swingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Swing takes the same openSettings path as the setting button, ad check
                   // included.
                   openSettings();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Sends the on-screen back button through onBackPressed, so it gets the same
                  // fragment pop or exit dialog.
                  onBackPressed();
            }
        });


        //Setting onClickListener for the setting button
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                         openSettings();
            }
        });


        //Setting onClickListener to turn on and off the Air Conditioner
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                //Toggling the visibility as per the user clicks
                if(contentLayout.getVisibility() == View.VISIBLE) {
                   contentLayout.setVisibility(View.GONE);
                   Toast.makeText(First_activity.this, "OFF", Toast.LENGTH_SHORT).show();
                   offLabel.setVisibility(View.VISIBLE);
               }
                else if(contentLayout.getVisibility() == View.GONE) {
                   contentLayout.setVisibility(View.VISIBLE);
                   Toast.makeText(First_activity.this, "On", Toast.LENGTH_SHORT).show();
                   offLabel.setVisibility(View.GONE);

                }

            }
        });

        //Setting onclickListener to dynamically set temperature
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is tested on the number shown in tempText, but the new text
                // comes from the temperature field. Example: "31" is shown, 31 < 32 passes,
                // temperature becomes 32 and "32" is shown; the next tap fails the test and
                // nothing changes. parseInt throws NumberFormatException if the text is not a
                // plain integer.
                if(Integer.parseInt(tempText.getText().toString())<32) {
                    temperature ++;
                    tempText.setText(Integer.toString(temperature));
                }




            }
        });

        //Lowering the temperature, not below 16
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the plus check with a floor of 16. Example: "17" is shown, so one tap
                // steps down to 16 and further taps are ignored.
                if(Integer.parseInt(tempText.getText().toString())>16) {
                    temperature --;
                    tempText.setText(Integer.toString(temperature));
                }

            }
        });



    }
}
