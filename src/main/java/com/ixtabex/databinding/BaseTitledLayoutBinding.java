package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * A view binding implementation of R.layout.base_titled_layout
 * to directly access Views in a type safe way.
 */
public final class BaseTitledLayoutBinding implements ViewBinding {

    /**
     * The backing RelativeLayout implementation of
     * R.layout.base_titled_layout
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView baseTitledFlightNumberTextview;

    @NonNull
    public final TextView baseTitledFlightWayTextview;

    @NonNull
    public final LinearLayout baseTitledTitleLayout;

    /**
     * The fields are only assigned here; bind() is the only caller and has already checked every
     * view.
     */
    private BaseTitledLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView baseTitledFlightNumberTextview, @NonNull TextView baseTitledFlightWayTextview,
            @NonNull LinearLayout baseTitledTitleLayout) {
        this.rootView = rootView;
        this.baseTitledFlightNumberTextview = baseTitledFlightNumberTextview;
        this.baseTitledFlightWayTextview = baseTitledFlightWayTextview;
        this.baseTitledTitleLayout = baseTitledTitleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTitledLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is null.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static BaseTitledLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, so bind() sees the same
        // hierarchy either way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.base_titled_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to the associated fields of the layout class. Throws
     * {@link NullPointerException} if {@code rootView} has missing views.
     *@param rootView The view that was inflated from the layout resource
     */
    @NonNull
    public static BaseTitledLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before the check, so a break leaves id naming the first view
        // that is missing.
        missingId: {
            id = R.id.base_titled_flight_number_textview;
            TextView baseTitledFlightNumberTextview = ViewBindings.findChildViewById(rootView, id);
            if (baseTitledFlightNumberTextview == null) {
                break missingId;
            }

            id = R.id.base_titled_flight_way_textview;
            TextView baseTitledFlightWayTextview = ViewBindings.findChildViewById(rootView, id);
            if (baseTitledFlightWayTextview == null) {
                break missingId;
            }

            id = R.id.base_titled_title_layout;
            LinearLayout baseTitledTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseTitledTitleLayout == null) {
                break missingId;
            }

            // The root is cast straight to RelativeLayout; a root of another type throws
            // ClassCastException, not the NPE below.
            return new BaseTitledLayoutBinding((RelativeLayout) rootView,
                    baseTitledFlightNumberTextview, baseTitledFlightWayTextview,
                    baseTitledTitleLayout);
        }
        // Reached only through a break. The resource name is put into the message to help trace
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
