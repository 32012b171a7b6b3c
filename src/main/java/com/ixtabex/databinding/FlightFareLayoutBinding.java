/*
 * Binds the flight_fare_layout view tree: a ConstraintLayout root holding two FareView items, a
 * close link, two segment sub-layouts and a stop-over line. bind looks up each child by id in a
 * fixed order and stops at the first missing one, so it never builds a partial binding. The
 * segment and stop-over children are wrapped in their own binding classes, so this binding holds
 * nested bindings for them rather than raw views. Both inflate overloads end in bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.customViews.FareView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlightFareLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final FareView businessFareItem;
    @androidx.annotation.NonNull
    public final TextView closeLink;
    @androidx.annotation.NonNull
    public final FareView economyFareItem;
    /**
     * firstSegment and secondSegment are both SegmentLayoutBinding wrappers, each over a different
     * child view of the same layout.
     */
    @androidx.annotation.NonNull
    public final SegmentLayoutBinding firstSegment;
    @androidx.annotation.NonNull
    public final StopOverItemBinding goingFlightItemStopOverLine;
    @androidx.annotation.NonNull
    private final ConstraintLayout root;
    @androidx.annotation.NonNull
    public final SegmentLayoutBinding secondSegment;

    private FlightFareLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull FareView businessFareItem, @androidx.annotation.NonNull TextView closeLink, @androidx.annotation.NonNull FareView economyFareItem, @androidx.annotation.NonNull SegmentLayoutBinding firstSegment, @androidx.annotation.NonNull StopOverItemBinding goingFlightItemStopOverLine, @androidx.annotation.NonNull SegmentLayoutBinding secondSegment) {
        this.root = rootView;
        this.businessFareItem = businessFareItem;
        this.closeLink = closeLink;
        this.economyFareItem = economyFareItem;
        this.firstSegment = firstSegment;
        this.goingFlightItemStopOverLine = goingFlightItemStopOverLine;
        this.secondSegment = secondSegment;
    }

    @androidx.annotation.NonNull
    public static FlightFareLayoutBinding bind(@androidx.annotation.NonNull View view) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.business_fare_item;
        FareView businessFareItem = (FareView) ViewBindings.findChildViewById(view, i);
        if (businessFareItem != null) {
            i = R.id.close_link;
            TextView closeLink = (TextView) ViewBindings.findChildViewById(view, i);
            if (closeLink != null) {
                i = R.id.economy_fare_item;
                FareView economyFareItem = (FareView) ViewBindings.findChildViewById(view, i);
                if (economyFareItem != null) {
                    i = R.id.first_segment;
                    // The nested layouts are found as plain View first and then wrapped. Only a
                    // missing view is caught here, and the nested bind runs before the remaining
                    // ids are checked.
                    View firstSegmentView = ViewBindings.findChildViewById(view, i);
                    if (firstSegmentView != null) {
                        SegmentLayoutBinding firstSegment = SegmentLayoutBinding.bind(firstSegmentView);
                        i = R.id.going_flight_item_stop_over_line;
                        View stopOverLineView = ViewBindings.findChildViewById(view, i);
                        if (stopOverLineView != null) {
                            StopOverItemBinding goingFlightItemStopOverLine = StopOverItemBinding.bind(stopOverLineView);
                            i = R.id.second_segment;
                            View secondSegmentView = ViewBindings.findChildViewById(view, i);
                            if (secondSegmentView != null) {
                                // secondSegment is wrapped inline as a constructor argument
                                // because it is the last lookup. The root cast assumes the layout
                                // root is a ConstraintLayout.
                                return new FlightFareLayoutBinding((ConstraintLayout) view, businessFareItem, closeLink, economyFareItem, firstSegment, goingFlightItemStopOverLine, SegmentLayoutBinding.bind(secondSegmentView));
                            }
                        }
                    }
                }
            }
        }
        // Any failed check leads here, and i still holds the id just looked up. For example, a
        // missing close_link yields a message ending in that id's resource name. A view that is
        // found but has the wrong class fails its cast earlier, with ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static FlightFareLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FlightFareLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attach set to false lets the inflater use the parent
        // for the root's layout parameters, while this method keeps control of attaching. When
        // attachToParent is true, viewGroup must not be null, or addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.flight_fare_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return this.root;
    }
}
