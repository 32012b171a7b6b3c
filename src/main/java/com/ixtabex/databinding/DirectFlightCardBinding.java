/*
 * Holds typed references to the views of the direct_flight_card layout: a RelativeLayout root,
 * nine flight-card TextViews, a header LinearLayout and a status TextView. Callers get an instance
 * from either inflate overload, which inflates the layout and passes the root to bind, or from
 * bind applied to an already inflated view. bind looks up each view by id and throws, naming the
 * first id it cannot find, so every field of a returned binding is non-null.
 */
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
 * A plain view holder: it keeps no state beyond the views it found and does no data binding.
 */
public final class DirectFlightCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view fields are final and are assigned only once, through the private constructor called
     * from bind.
     */
    @NonNull
    public final TextView flightCardDestinationSubtitle;

    @NonNull
    public final TextView flightCardDestinationSupertitle;

    @NonNull
    public final TextView flightCardDestinationTitle;

    @NonNull
    public final TextView flightCardDurationTime;

    @NonNull
    public final TextView flightCardFareTypeName;

    @NonNull
    public final TextView flightCardFlightNumber;

    @NonNull
    public final TextView flightCardOriginSubtitle;

    @NonNull
    public final TextView flightCardOriginSupertitle;

    @NonNull
    public final TextView flightCardOriginTitle;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView homeFlightStatusTextView;

    private DirectFlightCardBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView flightCardDestinationSubtitle,
        @NonNull TextView flightCardDestinationSupertitle,
        @NonNull TextView flightCardDestinationTitle,
        @NonNull TextView flightCardDurationTime,
        @NonNull TextView flightCardFareTypeName,
        @NonNull TextView flightCardFlightNumber,
        @NonNull TextView flightCardOriginSubtitle,
        @NonNull TextView flightCardOriginSupertitle,
        @NonNull TextView flightCardOriginTitle,
        @NonNull LinearLayout headerLayout,
        @NonNull TextView homeFlightStatusTextView
    ) {
        this.rootView = rootView;
        this.flightCardDestinationSubtitle = flightCardDestinationSubtitle;
        this.flightCardDestinationSupertitle = flightCardDestinationSupertitle;
        this.flightCardDestinationTitle = flightCardDestinationTitle;
        this.flightCardDurationTime = flightCardDurationTime;
        this.flightCardFareTypeName = flightCardFareTypeName;
        this.flightCardFlightNumber = flightCardFlightNumber;
        this.flightCardOriginSubtitle = flightCardOriginSubtitle;
        this.flightCardOriginSupertitle = flightCardOriginSupertitle;
        this.flightCardOriginTitle = flightCardOriginTitle;
        this.headerLayout = headerLayout;
        this.homeFlightStatusTextView = homeFlightStatusTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirectFlightCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirectFlightCardBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params;
        // the view is added by hand only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.direct_flight_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any expected id.
        return bind(root);
    }

    @NonNull
    public static DirectFlightCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out of this block; reaching the return
        // means all eleven child views were found.
        missingId: {
        id = R.id.flight_card_destination_subtitle;
        TextView flightCardDestinationSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardDestinationSubtitle == null) {
            break missingId;
        }

        id = R.id.flight_card_destination_supertitle;
        TextView flightCardDestinationSupertitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardDestinationSupertitle == null) {
            break missingId;
        }

        id = R.id.flight_card_destination_title;
        TextView flightCardDestinationTitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardDestinationTitle == null) {
            break missingId;
        }

        id = R.id.flight_card_duration_time;
        TextView flightCardDurationTime = ViewBindings.findChildViewById(rootView, id);
        if (flightCardDurationTime == null) {
            break missingId;
        }

        id = R.id.flight_card_fare_type_name;
        TextView flightCardFareTypeName = ViewBindings.findChildViewById(rootView, id);
        if (flightCardFareTypeName == null) {
            break missingId;
        }

        id = R.id.flight_card_flight_number;
        TextView flightCardFlightNumber = ViewBindings.findChildViewById(rootView, id);
        if (flightCardFlightNumber == null) {
            break missingId;
        }

        id = R.id.flight_card_origin_subtitle;
        TextView flightCardOriginSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardOriginSubtitle == null) {
            break missingId;
        }

        id = R.id.flight_card_origin_supertitle;
        TextView flightCardOriginSupertitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardOriginSupertitle == null) {
            break missingId;
        }

        id = R.id.flight_card_origin_title;
        TextView flightCardOriginTitle = ViewBindings.findChildViewById(rootView, id);
        if (flightCardOriginTitle == null) {
            break missingId;
        }

        id = R.id.header_layout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            break missingId;
        }

        id = R.id.home_flight_status_text_view;
        TextView homeFlightStatusTextView = ViewBindings.findChildViewById(rootView, id);
        if (homeFlightStatusTextView == null) {
            break missingId;
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new DirectFlightCardBinding((RelativeLayout) rootView, flightCardDestinationSubtitle,
                flightCardDestinationSupertitle, flightCardDestinationTitle, flightCardDurationTime,
                flightCardFareTypeName, flightCardFlightNumber, flightCardOriginSubtitle,
                flightCardOriginSupertitle, flightCardOriginTitle, headerLayout, homeFlightStatusTextView);
        }
        // Example: if header_layout is absent, id still holds R.id.header_layout here and the
        // exception message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
