/*
 * Binds the title and details text views by id, and clears them on unbind; binding fails if either
 * id is missing.
 */
package com.ixtabex.core.view.custom.layout;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class TravelAncillariesView$$ViewBinder<T extends com.ixtabex.core.view.custom.layout.TravelAncillariesView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_ancillaries, "field 'title'");
    target.title = finder.castView(view, R.id.review_ancillaries, "field 'title'");
    view = finder.findRequiredView(source, R.id.review_ancillaries_details, "field 'details'");
    target.details = finder.castView(view, R.id.review_ancillaries_details, "field 'details'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.details = null;
  }
}
