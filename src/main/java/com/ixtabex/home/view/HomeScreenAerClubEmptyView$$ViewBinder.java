/*
 * Fills the two bound fields of a HomeScreenAerClubEmptyView by finding each required view by id
 * in the source and casting it to the field's type, and sets them back to null on unbind.
 */
package com.ixtabex.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class HomeScreenAerClubEmptyView$$ViewBinder<T extends HomeScreenAerClubEmptyView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when no view with this id is found in
    // the source.
    view = finder.findRequiredView(source, R.id.home_screen_empty_view_background, "field 'backgroundView'");
    target.backgroundView = finder.castView(view, R.id.home_screen_empty_view_background, "field 'backgroundView'");
    view = finder.findRequiredView(source, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
    target.welcomeMessage = finder.castView(view, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
  }

  @Override public void unbind(T target) {
    target.backgroundView = null;
    target.welcomeMessage = null;
  }
}
