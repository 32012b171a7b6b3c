/*
 * Caches the views of a flight card header: a date, a fare, a flight number, two airline icon and
 * name pairs, a text used in place of an airline logo, and an inner LinearLayout, all under a
 * ConstraintLayout root. bind resolves each view by id in a fixed order and either returns a
 * complete binding or throws naming the first missing view. Both inflate overloads end in bind, so
 * every instance holds all nine views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class HeaderFlightCardBinding implements ViewBinding {
    /**
     * Kept typed as ConstraintLayout; bind casts the given root to this type, so binding any other
     * root type fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardAirlineLogoReplacement;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardDate;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardFare;

    @androidx.annotation.NonNull
    public final ImageView headerFlightCardFirstAirlineIcon;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardFirstAirlineName;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardFlightNumber;

    /**
     * Found by id as a child, unlike the empty-search item whose layout field is the root itself,
     * so this must be a distinct descendant of the root.
     */
    @androidx.annotation.NonNull
    public final LinearLayout headerFlightCardLayout;

    @androidx.annotation.NonNull
    public final ImageView headerFlightCardSecondAirlineIcon;

    @androidx.annotation.NonNull
    public final TextView headerFlightCardSecondAirlineName;

    /**
     * Private, so instances come only from bind after every lookup has succeeded, which is what
     * backs the non-null annotations on the fields.
     */
    private HeaderFlightCardBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull TextView headerFlightCardAirlineLogoReplacement,
            @androidx.annotation.NonNull TextView headerFlightCardDate,
            @androidx.annotation.NonNull TextView headerFlightCardFare,
            @androidx.annotation.NonNull ImageView headerFlightCardFirstAirlineIcon,
            @androidx.annotation.NonNull TextView headerFlightCardFirstAirlineName,
            @androidx.annotation.NonNull TextView headerFlightCardFlightNumber,
            @androidx.annotation.NonNull LinearLayout headerFlightCardLayout,
            @androidx.annotation.NonNull ImageView headerFlightCardSecondAirlineIcon,
            @androidx.annotation.NonNull TextView headerFlightCardSecondAirlineName) {
        this.rootView = rootView;
        this.headerFlightCardAirlineLogoReplacement = headerFlightCardAirlineLogoReplacement;
        this.headerFlightCardDate = headerFlightCardDate;
        this.headerFlightCardFare = headerFlightCardFare;
        this.headerFlightCardFirstAirlineIcon = headerFlightCardFirstAirlineIcon;
        this.headerFlightCardFirstAirlineName = headerFlightCardFirstAirlineName;
        this.headerFlightCardFlightNumber = headerFlightCardFlightNumber;
        this.headerFlightCardLayout = headerFlightCardLayout;
        this.headerFlightCardSecondAirlineIcon = headerFlightCardSecondAirlineIcon;
        this.headerFlightCardSecondAirlineName = headerFlightCardSecondAirlineName;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HeaderFlightCardBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so that
        // after a break the error path can still tell which view was not found.
        int id;
        missingId: {
            // Lookups run in the order written here, so if several views are absent the exception
            // names only the first of them, and the rest go unchecked.
            id = R.id.header_flight_card_airline_logo_replacement;
            TextView headerFlightCardAirlineLogoReplacement = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardAirlineLogoReplacement == null) {
                break missingId;
            }

            id = R.id.header_flight_card_date;
            TextView headerFlightCardDate = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardDate == null) {
                break missingId;
            }

            id = R.id.header_flight_card_fare;
            TextView headerFlightCardFare = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardFare == null) {
                break missingId;
            }

            id = R.id.header_flight_card_first_airline_icon;
            ImageView headerFlightCardFirstAirlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardFirstAirlineIcon == null) {
                break missingId;
            }

            id = R.id.header_flight_card_first_airline_name;
            TextView headerFlightCardFirstAirlineName = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardFirstAirlineName == null) {
                break missingId;
            }

            id = R.id.header_flight_card_flight_number;
            TextView headerFlightCardFlightNumber = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardFlightNumber == null) {
                break missingId;
            }

            id = R.id.header_flight_card_layout;
            LinearLayout headerFlightCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardLayout == null) {
                break missingId;
            }

            id = R.id.header_flight_card_second_airline_icon;
            ImageView headerFlightCardSecondAirlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardSecondAirlineIcon == null) {
                break missingId;
            }

            id = R.id.header_flight_card_second_airline_name;
            TextView headerFlightCardSecondAirlineName = ViewBindings.findChildViewById(rootView, id);
            if (headerFlightCardSecondAirlineName == null) {
                break missingId;
            }

            // The cast runs only after all nine lookups succeed, so a missing view is reported
            // before a wrong root type would be.
            return new HeaderFlightCardBinding((ConstraintLayout) rootView,
                    headerFlightCardAirlineLogoReplacement, headerFlightCardDate, headerFlightCardFare,
                    headerFlightCardFirstAirlineIcon, headerFlightCardFirstAirlineName,
                    headerFlightCardFlightNumber, headerFlightCardLayout,
                    headerFlightCardSecondAirlineIcon, headerFlightCardSecondAirlineName);
        }
        // getResourceName turns the numeric id into its package-qualified name for the message; it
        // throws its own NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static HeaderFlightCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HeaderFlightCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the view is added by the code below when
        // attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.header_flight_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the returned root rather than parent keeps every lookup inside this header, even
        // when it has been added to a larger tree.
        return bind(root);
    }
}
