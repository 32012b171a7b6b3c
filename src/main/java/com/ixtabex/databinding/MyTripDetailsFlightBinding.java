/*
 * Binds a layout whose RelativeLayout root holds one RecyclerView for a flight summary list. With
 * a single required child, bind needs no id tracking: it looks the list up once and either wraps
 * it with the cast root or throws naming that id. inflate and inflateWithParent inflate the layout
 * and hand the result to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

public final class MyTripDetailsFlightBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView myTripDetailsFlightSummaryList;

    private MyTripDetailsFlightBinding(@NonNull final RelativeLayout rootView, @NonNull final RecyclerView myTripDetailsFlightSummaryList) {
        this.rootView = rootView;
        this.myTripDetailsFlightSummaryList = myTripDetailsFlightSummaryList;
    }

    @NonNull
    public static MyTripDetailsFlightBinding bind(@NonNull final View rootView) {
        final RecyclerView myTripDetailsFlightSummaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.my_trip_details_flight_summary_list);
        if (myTripDetailsFlightSummaryList != null) {
            return new MyTripDetailsFlightBinding((RelativeLayout) rootView, myTripDetailsFlightSummaryList);
        }
        // Only one view can be missing, so its id is named directly instead of being carried in a
        // variable.
        final String missingId = rootView.getResources().getResourceName(R.id.my_trip_details_flight_summary_list);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyTripDetailsFlightBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MyTripDetailsFlightBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.my_trip_details_flight, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it; inflate
        // always passes null with false.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootView, typed only as View for the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
