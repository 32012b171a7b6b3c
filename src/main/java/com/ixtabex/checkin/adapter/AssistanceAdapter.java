package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.mobile.R;
import com.ixtabex.search.model.PhysChallNameEnum;

/**
 * The assistance picker of the passenger forms: "no assistance" first, then one row per wheelchair
 * service. Picking a service selects its PhysChallNameEnum, whose code is what the passenger keeps;
 * the first row selects a plain text, meaning none.
 */
public class AssistanceAdapter extends ArrayAdapter<Object> {

    public AssistanceAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        add(context.getResources().getStringArray(R.array.passenger_details_assistance_needed_list)[0]);
        for (PhysChallNameEnum assistance : PhysChallNameEnum.values()) {
            // Resolves the label, which the enum's toString (the row text) returns from then on.
            assistance.getString(context);
            add(assistance);
        }
    }
}
