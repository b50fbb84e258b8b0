package com.Quavotia.AcRemote.myapp;

import android.util.Log;

/**
 * Sends each brand that the list shows to the Android log.
 */
public class BrandSender {

    public static final String TAG = "BrandSender";

    public void send(String name) {
        Log.i(TAG, name);
    }
}
