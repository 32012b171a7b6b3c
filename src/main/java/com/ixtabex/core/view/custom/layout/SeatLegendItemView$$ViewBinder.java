/*
 * Binds six views of a seat legend item by id into the target's fields, and clears them again in
 * unbind.
 */
package com.ixtabex.core.view.custom.layout;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class SeatLegendItemView$$ViewBinder<T extends com.ixtabex.core.view.custom.layout.SeatLegendItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seat_information_image, "field 'seatImage'");
    target.seatImage = finder.castView(view, R.id.seat_information_image, "field 'seatImage'");
    view = finder.findRequiredView(source, R.id.seat_information_price, "field 'priceLabel'");
    target.priceLabel = finder.castView(view, R.id.seat_information_price, "field 'priceLabel'");
    view = finder.findRequiredView(source, R.id.seat_information_price_discount, "field 'priceDiscountLabel'");
    target.priceDiscountLabel = finder.castView(view, R.id.seat_information_price_discount, "field 'priceDiscountLabel'");
    view = finder.findRequiredView(source, R.id.seat_information_title, "field 'titleLabel'");
    target.titleLabel = finder.castView(view, R.id.seat_information_title, "field 'titleLabel'");
    view = finder.findRequiredView(source, R.id.seat_information_description, "field 'descriptionLabel'");
    target.descriptionLabel = finder.castView(view, R.id.seat_information_description, "field 'descriptionLabel'");
    view = finder.findRequiredView(source, R.id.seat_information_priority_boarding, "field 'priorityBoarding'");
    target.priorityBoarding = finder.castView(view, R.id.seat_information_priority_boarding, "field 'priorityBoarding'");
  }

  @Override
  public void unbind(T target) {
    target.seatImage = null;
    target.priceLabel = null;
    target.priceDiscountLabel = null;
    target.titleLabel = null;
    target.descriptionLabel = null;
    target.priorityBoarding = null;
  }
}
