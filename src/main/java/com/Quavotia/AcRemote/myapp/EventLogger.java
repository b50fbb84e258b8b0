package com.Quavotia.AcRemote.myapp;

import android.content.Context;
import android.util.Log;

/**
 * Writes the app's event codes (a brand tap is "07") to the Android log.
 */
public class EventLogger {

    public static final String TAG = "EventLogger";

    public static void log(Context context, String event) {
        Log.i(TAG, event);
    }
}
