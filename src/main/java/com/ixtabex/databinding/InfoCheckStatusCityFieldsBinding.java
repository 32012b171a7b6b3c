/*
 * Wraps a layout whose LinearLayout root holds two FloatLabelView fields, destination and origin.
 * inflate builds the tree detached, optionally adds it to the parent and hands it to bind. bind
 * looks up destination and then origin, and builds the binding only if both are present.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class InfoCheckStatusCityFieldsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FloatLabelView infoCheckStatusCityDestination;
    @NonNull
    public final FloatLabelView infoCheckStatusCityOrigin;
    @NonNull
    private final LinearLayout rootLinearLayout;

    private InfoCheckStatusCityFieldsBinding(@NonNull LinearLayout rootView,
            @NonNull FloatLabelView infoCheckStatusCityDestination, @NonNull FloatLabelView infoCheckStatusCityOrigin) {
        this.rootLinearLayout = rootView;
        this.infoCheckStatusCityDestination = infoCheckStatusCityDestination;
        this.infoCheckStatusCityOrigin = infoCheckStatusCityOrigin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLinearLayout;
    }

    @NonNull
    public LinearLayout getRootLinearLayout() {
        return this.rootLinearLayout;
    }

    @NonNull
    public static InfoCheckStatusCityFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCheckStatusCityFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and added by hand afterwards. A null parent with attachToParent
        // true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.info_check_status_city_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCheckStatusCityFieldsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error names the missing view.
        int id = R.id.info_check_status_city_destination;
        // If destination is missing, origin is never searched for, and the error names the
        // destination id.
        FloatLabelView infoCheckStatusCityDestination = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.info_check_status_city_destination);
        if (infoCheckStatusCityDestination != null) {
            id = R.id.info_check_status_city_origin;
            FloatLabelView infoCheckStatusCityOrigin = (FloatLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.info_check_status_city_origin);
            if (infoCheckStatusCityOrigin != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new InfoCheckStatusCityFieldsBinding((LinearLayout) rootView, infoCheckStatusCityDestination, infoCheckStatusCityOrigin);
            }
        }
        // Converts the first missing id into its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
