/*
 * Feeds the enum's two phone types, in declaration order, into a one-line list row layout. Each
 * row shows the enum's toString text, a localized label, while getCode gives the chosen type's
 * separate code string.
 */
package com.ixtabex.profile.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;

public class PhoneTypeAdapter extends ArrayAdapter<PhoneTypeAdapter.PhoneType> {
    public PhoneTypeAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, PhoneType.values());
    }

    public enum PhoneType {

        MOBILE(R.string.hint_phone_type_mobile, "5.PTT"),
        LANDLINE(R.string.hint_phone_type_landline, "1.PTT");

        private final int stringResId;
        private final String code;

        PhoneType(int stringResId, String code) {
            this.stringResId = stringResId;
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String toString() {
            // The label is looked up on every call through the application-wide context, and
            // ArrayAdapter uses this text as the row's content.
            return IxtaBexApplication.getAppContext().getResources()
                    .getString(stringResId);
        }
    }
}
