/*
 * Wires the public view fields of ItemViewHolder to the views of a check-in list item, and clears
 * them again. bind finds each required view in source by id and casts it to the declared type of
 * its field; unbind sets the same six fields back to null. Both methods must cover the same
 * fields, and each id here must match the id in the @Bind annotation of that field.
 */
package com.ixtabex.checkin.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class ItemViewHolder$$ViewBinder<T extends ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * If a view is missing from the layout, findRequiredView fails; if a view has the wrong type,
     * castView fails. The quoted field description is what the failure message names.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checkin_flight_summary_item_holder_add_button, "field 'addButton'");
        target.addButton = finder.castView(view, R.id.checkin_flight_summary_item_holder_add_button, "field 'addButton'");
        view = finder.findRequiredView(source, R.id.checkin_flight_summary_item_holder_overlay_layout, "field 'overlayLayout'");
        target.overlayLayout = finder.castView(view, R.id.checkin_flight_summary_item_holder_overlay_layout, "field 'overlayLayout'");
        view = finder.findRequiredView(source, R.id.checkin_flight_summary_item_holder_status, "field 'checkInStatus'");
        target.checkInStatus = finder.castView(view, R.id.checkin_flight_summary_item_holder_status, "field 'checkInStatus'");
        view = finder.findRequiredView(source, R.id.checkin_flight_summary_item_holder_sub_status, "field 'checkInSubStatus'");
        target.checkInSubStatus = finder.castView(view, R.id.checkin_flight_summary_item_holder_sub_status, "field 'checkInSubStatus'");
        view = finder.findRequiredView(source, R.id.check_in_flight_summary_item_holder_group, "field 'flightLegsGroup'");
        target.flightLegsGroup = finder.castView(view, R.id.check_in_flight_summary_item_holder_group, "field 'flightLegsGroup'");
        view = finder.findRequiredView(source, R.id.check_in_flight_summary_item_holder_header, "field 'headerFlightCard'");
        target.headerFlightCard = finder.castView(view, R.id.check_in_flight_summary_item_holder_header, "field 'headerFlightCard'");
    }

    /**
     * Dropping the references keeps the holder from holding on to views after it is unbound.
     */
    @Override public void unbind(T target) {
        target.addButton = null;
        target.overlayLayout = null;
        target.checkInStatus = null;
        target.checkInSubStatus = null;
        target.flightLegsGroup = null;
        target.headerFlightCard = null;
    }
}
