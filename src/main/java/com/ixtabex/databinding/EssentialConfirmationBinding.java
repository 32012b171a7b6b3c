/*
 * View binding for essential_confirmation_layout, whose root is a LinearLayout holding four
 * TextViews found by ID. inflate creates the root without attaching it, adds it to the parent only
 * on request, then hands it to bind. bind looks up each TextView in a fixed order and throws on
 * the first one that is missing. Only after all four lookups succeed does it cast the root to
 * LinearLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * A view binding for {@link LinearLayout} for the layout file {@code essential_confirmation_layout.xml}.
 */
public final class EssentialConfirmationBinding implements ViewBinding {
    /**
     * The root view of the view binding.
     * <br>
     * You can use {@link #getRoot()} method to get the root view.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemFlightDescription;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemFlightTime;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemSeatDescription;

    @androidx.annotation.NonNull
    public final TextView essentialExtraItemSeatPrice;

    private EssentialConfirmationBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView essentialExtraItemFlightDescription,
      @androidx.annotation.NonNull TextView essentialExtraItemFlightTime,
      @androidx.annotation.NonNull TextView essentialExtraItemSeatDescription,
      @androidx.annotation.NonNull TextView essentialExtraItemSeatPrice) {
        this.rootView = rootView;
        this.essentialExtraItemFlightDescription = essentialExtraItemFlightDescription;
        this.essentialExtraItemFlightTime = essentialExtraItemFlightTime;
        this.essentialExtraItemSeatDescription = essentialExtraItemSeatDescription;
        this.essentialExtraItemSeatPrice = essentialExtraItemSeatPrice;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers can skip the cast.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EssentialConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A null parent with no attachment means the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EssentialConfirmationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attachToParent is true, so the layout root itself is what
        // gets bound. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.essential_confirmation_layout, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EssentialConfirmationBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookups run in order, and any null breaks out with id set to that lookup's ID. For
        // example, if the flight time view is absent, id is R.id.essential_extra_item_flight_time,
        // the message names that resource, and the seat lookups never run.
        missingId: {
            id = R.id.essential_extra_item_flight_description;
            TextView essentialExtraItemFlightDescription = ViewBindings.findChildViewById(rootView, id);
            if (essentialExtraItemFlightDescription == null) {
                break missingId;
            }

            id = R.id.essential_extra_item_flight_time;
            TextView essentialExtraItemFlightTime = ViewBindings.findChildViewById(rootView, id);
            if (essentialExtraItemFlightTime == null) {
                break missingId;
            }

            id = R.id.essential_extra_item_seat_description;
            TextView essentialExtraItemSeatDescription = ViewBindings.findChildViewById(rootView, id);
            if (essentialExtraItemSeatDescription == null) {
                break missingId;
            }

            id = R.id.essential_extra_item_seat_price;
            TextView essentialExtraItemSeatPrice = ViewBindings.findChildViewById(rootView, id);
            if (essentialExtraItemSeatPrice == null) {
                break missingId;
            }

            // The cast runs only after all four lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new EssentialConfirmationBinding((LinearLayout) rootView,
                essentialExtraItemFlightDescription, essentialExtraItemFlightTime,
                essentialExtraItemSeatDescription, essentialExtraItemSeatPrice);
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
