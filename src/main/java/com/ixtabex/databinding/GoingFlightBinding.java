/*
 * Holds typed references to a flight card layout: a FaresPicker and a LinearLayout inside a
 * CardView root. inflate creates the layout and passes its root to bind, which finds both children
 * by id and throws NullPointerException naming the first id it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FaresPicker;
import com.ixtabex.mobile.R;

public final class GoingFlightBinding implements ViewBinding {

    /**
     * The root CardView.
     */
    @NonNull
    private final CardView rootCard;

    /**
     * The FaresPicker which indicates the going_flight_item_fare_picker.
     */
    @NonNull
    public final FaresPicker farePicker;

    /**
     * The LinearLayout which indicates the going_flight_item_flight_layout.
     */
    @NonNull
    public final LinearLayout flightLayout;

    /**
     * Constructor.
     *
     * @param rootView The root view.
     * @param farePicker The FaresPicker which indicates the going_flight_item_fare_picker.
     * @param flightLayout The LinearLayout which indicates the going_flight_item_flight_layout.
     */
    private GoingFlightBinding(@NonNull CardView rootView,
                               @NonNull FaresPicker farePicker,
                               @NonNull LinearLayout flightLayout) {
        this.rootCard = rootView;
        this.farePicker = farePicker;
        this.flightLayout = flightLayout;
    }

    /**
     * Returns the same view as getRoot, typed as CardView.
     */
    @NonNull
    public CardView getRootCard() {
        return rootCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static GoingFlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoingFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating with attach false returns the card itself rather than parent, which bind
        // needs; attaching is then done by addView, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.going_flight_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoingFlightBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each failed lookup breaks out with id set to the missing id, which the code after the
        // block turns into a resource name.
        missingId:
        {
            id = R.id.going_flight_item_fare_picker;
            FaresPicker farePicker = ViewBindings.findChildViewById(rootView, id);
            if (farePicker == null) {
                break missingId;
            }
            id = R.id.going_flight_item_flight_layout;
            LinearLayout flightLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a CardView.
            return new GoingFlightBinding((CardView) rootView, farePicker, flightLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
