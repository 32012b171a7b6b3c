/*
 * Lists the given residency type labels, each in the simple_list_item layout with its text placed
 * in simple_list_item_text.
 */
package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.mobile.R;

/**
 * Class represents residency adapter
 */
public class ResidencyTypeAdapter extends ArrayAdapter<Object> {

    public ResidencyTypeAdapter(Context context, CharSequence[] residencyTypeArray) {
        super(context, R.layout.simple_list_item, R.id.simple_list_item_text, residencyTypeArray);
    }
}
