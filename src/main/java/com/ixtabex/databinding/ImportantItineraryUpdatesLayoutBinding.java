/*
 * Binds the itinerary-updates layout, a LinearLayout root with a single date text view, and
 * exposes that view as a typed field. The inflate overloads create the tree and pass its root to
 * bind, which checks the one required child and throws when it is missing.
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

public final class ImportantItineraryUpdatesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView reviewFlightCardDate;

    private ImportantItineraryUpdatesLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView reviewFlightCardDate) {
        this.rootLayout = rootLayout;
        this.reviewFlightCardDate = reviewFlightCardDate;
    }

    @NonNull
    public static ImportantItineraryUpdatesLayoutBinding bind(@NonNull View rootView) {
        int i = R.id.review_flight_card_date;
        TextView reviewFlightCardDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.review_flight_card_date);
        // With only one required child there is no nesting: a null lookup throws at once, and the
        // message resolves the ID to its resource name.
        if (reviewFlightCardDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        return new ImportantItineraryUpdatesLayoutBinding((LinearLayout) rootView, reviewFlightCardDate);
    }

    @NonNull
    public static ImportantItineraryUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportantItineraryUpdatesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters for the root, while false
        // keeps the root detached until addView, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.important_itinerary_updates_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
