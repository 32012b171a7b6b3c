/*
 * Connects an AviosStatusView to its inflated children: bind looks up the claim list container and
 * the total-points text by id and stores them in the view's fields, and unbind sets both fields
 * back to null.
 */
package com.ixtabex.trips.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class AviosStatusView$$ViewBinder<T extends AviosStatusView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The string passed with each id names the field, so a missing or wrongly typed view
        // produces an error that says which field could not be bound.
        target.listLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_trip_details_flight_header_list_layout, "field 'listLayout'"), R.id.my_trip_details_flight_header_list_layout, "field 'listLayout'");
        target.points = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_trip_details_flight_header_points, "field 'points'"), R.id.my_trip_details_flight_header_points, "field 'points'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the target from holding its child views after unbinding.
        target.listLayout = null;
        target.points = null;
    }
}
