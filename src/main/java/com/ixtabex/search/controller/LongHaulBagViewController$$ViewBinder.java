/*
 * Fills a LongHaulBagViewController's error text, restrictions text, bag content group, discount
 * banner and business description fields from the views under source, and nulls all five on
 * unbind. Every lookup is required, so a layout lacking any of these ids fails at bind time.
 */
package com.ixtabex.search.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class LongHaulBagViewController$$ViewBinder<T extends LongHaulBagViewController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.error_message, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error_message, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.flight_bags_restriction_text, "field 'baggageRestrictionsTextView'");
    target.baggageRestrictionsTextView = finder.castView(view, R.id.flight_bags_restriction_text, "field 'baggageRestrictionsTextView'");
    view = finder.findRequiredView(source, R.id.bags_content, "field 'contentGroup'");
    target.contentGroup = finder.castView(view, R.id.bags_content, "field 'contentGroup'");
    // The banner and the business description are kept as plain views, so no cast is applied to
    // them.
    view = finder.findRequiredView(source, R.id.flight_bags_special_offer_banner, "field 'discountBanner'");
    target.discountBanner = view;
    view = finder.findRequiredView(source, R.id.business_bags_description, "field 'businessBagsDescription'");
    target.businessBagsDescription = view;
  }

  /**
   * Clearing the fields releases the controller's hold on the bound layout.
   */
  @Override public void unbind(T target) {
    target.errorView = null;
    target.baggageRestrictionsTextView = null;
    target.contentGroup = null;
    target.discountBanner = null;
    target.businessBagsDescription = null;
  }
}
