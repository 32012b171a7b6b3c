/*
 * Binds seven views from a fare item layout into a FarePickerRecyclerAdapter.FareViewHolder's
 * fields and clears them again. bind looks each view up by its id as a required view, passing the
 * field name for the error text if it is absent, and casts it to the field's type; unbind sets the
 * same seven fields to null. The ids and types here must stay in step with the holder's @Bind
 * annotations.
 */
package com.ixtabex.core.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class FarePickerRecyclerAdapter$FareViewHolder$$ViewBinder<T extends FarePickerRecyclerAdapter.FareViewHolder> implements ButterKnife.ViewBinder<T> {

	/**
	 * A view that is missing from source, or whose type does not match the field, makes
	 * ButterKnife throw instead of leaving the field null.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		target.name = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.fare_item_name, "field 'name'"),
			R.id.fare_item_name, "field 'name'"
		);
		target.price = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.fare_item_price, "field 'price'"),
			R.id.fare_item_price, "field 'price'"
		);
		target.seats = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.fare_item_seats, "field 'seats'"),
			R.id.fare_item_seats, "field 'seats'"
		);
		target.fullPrice = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.fare_item_full_price, "field 'fullPrice'"),
			R.id.fare_item_full_price, "field 'fullPrice'"
		);
		target.labelExistingBooking = (TextView) finder.castView(
			(View) finder.findRequiredView(source, R.id.fare_item_label_existing_booking, "field 'labelExistingBooking'"),
			R.id.fare_item_label_existing_booking, "field 'labelExistingBooking'"
		);
		target.selectionTick = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.fare_selected_tick, "field 'selectionTick'"),
				R.id.fare_selected_tick, "field 'selectionTick'"
		);
		target.farePriceLayout = (RelativeLayout) finder.castView(
				(View) finder.findRequiredView(source, R.id.fare_item_price_layout, "field 'farePriceLayout'"),
				R.id.fare_item_price_layout, "field 'farePriceLayout'"
		);
	}

	/**
	 * Releases every view reference that bind set, so the holder no longer holds the views.
	 */
	@Override
	public void unbind(final T target) {
		target.name = null;
		target.price = null;
		target.seats = null;
		target.fullPrice = null;
		target.labelExistingBooking = null;
		target.selectionTick = null;
		target.farePriceLayout = null;
	}
}
