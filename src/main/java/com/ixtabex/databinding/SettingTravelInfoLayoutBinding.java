/*
 * Binds the setting_travel_info_layout layout, holding its LinearLayout root and four TextViews
 * found by ID. inflate and inflateWithParent inflate the layout and hand its root to bind. bind
 * looks up the four views in turn and builds the binding only if all are present; otherwise it
 * throws a NullPointerException naming the first ID not found.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the setting_travel_info_layout layout.
 */
public final class SettingTravelInfoLayoutBinding implements ViewBinding {

    /**
     * bind casts the view it receives to LinearLayout only after the lookups, so a root of another
     * type fails only once all four views have been found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView settingAirportInfo;

    @NonNull
    public final TextView settingBaggage;

    @NonNull
    public final TextView settingDining;

    @NonNull
    public final TextView settingFare;

    private SettingTravelInfoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView settingAirportInfo,
            @NonNull TextView settingBaggage, @NonNull TextView settingDining,
            @NonNull TextView settingFare) {
        this.rootView = rootView;
        this.settingAirportInfo = settingAirportInfo;
        this.settingBaggage = settingBaggage;
        this.settingDining = settingDining;
        this.settingFare = settingFare;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingTravelInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SettingTravelInfoLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false. When a parent is given, it
        // supplies LayoutParams for the root during inflation, and addView then appends the root.
        final View root = inflater.inflate(R.layout.setting_travel_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingTravelInfoLayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if setting_airport_info and setting_baggage
        // are found but setting_dining is not, the exception names setting_dining and setting_fare
        // is never searched.
        int id;
        id = R.id.setting_airport_info;
        TextView settingAirportInfo = ViewBindings.findChildViewById(rootView, id);
        if (settingAirportInfo != null) {
            id = R.id.setting_baggage;
            TextView settingBaggage = ViewBindings.findChildViewById(rootView, id);
            if (settingBaggage != null) {
                id = R.id.setting_dining;
                TextView settingDining = ViewBindings.findChildViewById(rootView, id);
                if (settingDining != null) {
                    id = R.id.setting_fare;
                    TextView settingFare = ViewBindings.findChildViewById(rootView, id);
                    if (settingFare != null) {
                        return new SettingTravelInfoLayoutBinding((LinearLayout) rootView,
                                settingAirportInfo,
                                settingBaggage, settingDining, settingFare);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
