/*
 * Binds the travel_insurance_sublayout_disclosure layout, whose root is a ConstraintLayout, to
 * three child views found by ID plus a content field. inflate and inflateWithParent inflate the
 * layout and pass its root to bind. bind looks up the disclosure text, the header and the info
 * image in that order and throws a NullPointerException naming the first ID it cannot find. The
 * root is stored twice, as rootView and as travelInsuranceUsDisclosureContent, so both refer to
 * one object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the travel_insurance_sublayout_disclosure layout.
 */
public final class TravelInsuranceSublayoutDisclosureBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView travelInsuranceUsDisclosure;

    /**
     * Same object as rootView and getRoot, so changes made through it, such as visibility or
     * padding, apply to the whole layout.
     */
    @NonNull
    public final ConstraintLayout travelInsuranceUsDisclosureContent;

    @NonNull
    public final TextView travelInsuranceUsDisclosureHeader;

    @NonNull
    public final ImageView travelInsuranceUsDisclosureInfo;

    private TravelInsuranceSublayoutDisclosureBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView travelInsuranceUsDisclosure,
            @NonNull ConstraintLayout travelInsuranceUsDisclosureContent,
            @NonNull TextView travelInsuranceUsDisclosureHeader,
            @NonNull ImageView travelInsuranceUsDisclosureInfo) {
        this.rootView = rootView;
        this.travelInsuranceUsDisclosure = travelInsuranceUsDisclosure;
        this.travelInsuranceUsDisclosureContent = travelInsuranceUsDisclosureContent;
        this.travelInsuranceUsDisclosureHeader = travelInsuranceUsDisclosureHeader;
        this.travelInsuranceUsDisclosureInfo = travelInsuranceUsDisclosureInfo;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TravelInsuranceSublayoutDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static TravelInsuranceSublayoutDisclosureBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since attaching calls
        // parent.addView. When given, it supplies LayoutParams for the root during inflation.
        final View root = inflater.inflate(R.layout.travel_insurance_sublayout_disclosure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TravelInsuranceSublayoutDisclosureBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.travel_insurance_us_disclosure;
        TextView travelInsuranceUsDisclosure = ViewBindings.findChildViewById(rootView, id);
        if (travelInsuranceUsDisclosure != null) {
            // The content container is the root view itself
            ConstraintLayout travelInsuranceUsDisclosureContent = (ConstraintLayout) rootView;
            // The cast just above runs before the remaining lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException there, even if the header
            // and image are also missing.
            id = R.id.travel_insurance_us_disclosure_header;
            TextView travelInsuranceUsDisclosureHeader = ViewBindings.findChildViewById(rootView, id);
            if (travelInsuranceUsDisclosureHeader != null) {
                id = R.id.travel_insurance_us_disclosure_info;
                ImageView travelInsuranceUsDisclosureInfo = ViewBindings.findChildViewById(rootView, id);
                if (travelInsuranceUsDisclosureInfo != null) {
                    // The cast root is passed as both the first and the third argument, which is
                    // why rootView and travelInsuranceUsDisclosureContent are identical.
                    return new TravelInsuranceSublayoutDisclosureBinding(travelInsuranceUsDisclosureContent,
                            travelInsuranceUsDisclosure, travelInsuranceUsDisclosureContent,
                            travelInsuranceUsDisclosureHeader, travelInsuranceUsDisclosureInfo);
                }
            }
        }
        // id names the header or the info image if one of them was missing, or the disclosure text
        // when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
