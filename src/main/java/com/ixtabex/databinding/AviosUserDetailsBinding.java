/*
 * Binds avios_user_details_layout, a LinearLayout whose two FloatLabelView children hold the
 * membership and name fields. Inflation always goes through bind, which requires both children and
 * reports the first one it cannot find. The resulting holder is immutable and only exposes the
 * root and the two views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class AviosUserDetailsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final FloatLabelView aerclubDetailsAviosMembership;
    @androidx.annotation.NonNull
    public final FloatLabelView aerclubDetailsAviosName;
    private AviosUserDetailsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FloatLabelView aerclubDetailsAviosMembership, @androidx.annotation.NonNull FloatLabelView aerclubDetailsAviosName) {
        this.rootView = rootView;
        this.aerclubDetailsAviosMembership = aerclubDetailsAviosMembership;
        this.aerclubDetailsAviosName = aerclubDetailsAviosName;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AviosUserDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AviosUserDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout root itself; attaching is done
        // separately, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.avios_user_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AviosUserDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.aerclub_details_avios_membership;
            // Membership is looked up before name, so when both are missing the exception names
            // aerclub_details_avios_membership.
            FloatLabelView aerclubDetailsAviosMembership = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsAviosMembership == null) {
                break missingId;
            }
            id = R.id.aerclub_details_avios_name;
            FloatLabelView aerclubDetailsAviosName = ViewBindings.findChildViewById(rootView, id);
            if (aerclubDetailsAviosName == null) {
                break missingId;
            }

            // rootView must be the LinearLayout root of this layout; any other root type fails
            // this cast with ClassCastException.
            return new AviosUserDetailsBinding((LinearLayout) rootView, aerclubDetailsAviosMembership,
                    aerclubDetailsAviosName);
        }
        // getResourceName turns the failing int id back into its package:id/entry name for the
        // message; it throws Resources.NotFoundException instead if the id is unknown to
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
