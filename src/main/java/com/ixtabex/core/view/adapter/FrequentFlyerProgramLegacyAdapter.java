/*
 * Lists every FrequentFlyerProgramLegacy constant in declaration order in a single-line list. The
 * constants are copied into an ArrayList so that the adapter's add and remove calls work on it.
 */
package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.core.model.FrequentFlyerProgramLegacy;

import java.util.ArrayList;
import java.util.Arrays;

public class FrequentFlyerProgramLegacyAdapter extends ArrayAdapter<FrequentFlyerProgramLegacy> {

    public FrequentFlyerProgramLegacyAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList(FrequentFlyerProgramLegacy.values())));
    }
}
