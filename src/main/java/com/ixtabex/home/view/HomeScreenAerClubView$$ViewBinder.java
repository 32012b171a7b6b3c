/*
 * Binds the nearest-airport text, the welcome message and the button view of a
 * HomeScreenAerClubView. It wires a debounced click listener on the button that calls the target's
 * onButtonClick, and nulls the three fields on unbind.
 */
package com.ixtabex.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtabex.mobile.R;

public class HomeScreenAerClubView$$ViewBinder<T extends HomeScreenAerClubView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_screen_top_view_text, "field 'nearestAirportTextView'");
    target.nearestAirportTextView = finder.castView(view, R.id.home_screen_top_view_text, "field 'nearestAirportTextView'");
    // This single view is stored as backgroundView and is also the click target, so the field is
    // assigned without a cast.
    view = finder.findRequiredView(source, R.id.home_screen_top_view_button, "field 'backgroundView' and method 'onButtonClick'");
    target.backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
    target.welcomeMessage = finder.castView(view, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
  }

  /**
   * Only the fields are cleared, and the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.nearestAirportTextView = null;
    target.backgroundView = null;
    target.welcomeMessage = null;
  }
}
