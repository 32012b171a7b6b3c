/*
 * Wraps an inflated baggage_flight_item layout and exposes its overlay RelativeLayout and text
 * view as final fields. Both inflate overloads create the view and pass it to bind. bind looks up
 * each required child by id and throws before construction if any is missing, so every instance
 * holds non-null views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class BaggageFlightItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout baggageFlightItemOverlayLayout;

    @NonNull
    public final TextView baggageFlightItemText;

    private BaggageFlightItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull RelativeLayout baggageFlightItemOverlayLayout,
            @NonNull TextView baggageFlightItemText) {
        this.rootView = rootView;
        this.baggageFlightItemOverlayLayout = baggageFlightItemOverlayLayout;
        this.baggageFlightItemText = baggageFlightItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaggageFlightItemBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the return and lands on the throw, with id
        // still set to the lookup that failed. The overlay is checked first, so if both views are
        // missing only the overlay is named.
        missingId:
        {
            id = R.id.baggage_flight_item_overlay_layout;
            RelativeLayout baggageFlightItemOverlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (baggageFlightItemOverlayLayout == null) {
                break missingId;
            }

            id = R.id.baggage_flight_item_text;
            TextView baggageFlightItemText = ViewBindings.findChildViewById(rootView, id);
            if (baggageFlightItemText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new BaggageFlightItemBinding((FrameLayout) rootView, baggageFlightItemOverlayLayout, baggageFlightItemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaggageFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaggageFlightItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below, so
        // attachToParent true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.baggage_flight_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }
}
