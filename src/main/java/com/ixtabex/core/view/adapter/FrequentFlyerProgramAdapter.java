/*
 * Shows the given frequent flyer programs in the platform's single-line list item, with each row
 * showing the item's toString text.
 */
package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.core.model.FrequentFlyerProgram;

public class FrequentFlyerProgramAdapter extends ArrayAdapter<FrequentFlyerProgram> {

    public FrequentFlyerProgramAdapter(Context context, FrequentFlyerProgram[] frequentFlyerProgram) {
        super(context, android.R.layout.simple_list_item_1, frequentFlyerProgram);
    }
}
