/*
 * Connects one claim row, an AviosStatusView.ItemHolder, to its inflated children: bind looks up
 * the route text and the claim-status text by id and stores them in the row's fields, and unbind
 * sets both back to null.
 */
package com.ixtabex.trips.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class AviosStatusView$ItemHolder$$ViewBinder<T extends AviosStatusView.ItemHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView searches the source view for the id, and castView narrows the result to
        // TextView; the field name in the message identifies which lookup failed.
        target.direction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_trip_details_avios_direction_item_direction, "field 'direction'"), R.id.my_trip_details_avios_direction_item_direction, "field 'direction'");
        target.points = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_trip_details_avios_direction_item_points, "field 'points'"), R.id.my_trip_details_avios_direction_item_points, "field 'points'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are nulled so the row stops referencing its children after unbinding.
        target.direction = null;
        target.points = null;
    }
}
