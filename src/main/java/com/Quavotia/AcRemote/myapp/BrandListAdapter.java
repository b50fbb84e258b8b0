package com.Quavotia.AcRemote.myapp;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row per brand name, in the order of the given list.
 */
public class BrandListAdapter extends ArrayAdapter<String> {

    public BrandListAdapter(ArrayList<String> brands, Context context) {
        super(context, android.R.layout.simple_list_item_1, brands);
    }
}
