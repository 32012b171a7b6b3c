/*
 * Binds the welcome message, background image and join link of a HomeScreenLocationView. It wires
 * debounced click listeners on the about and join views, which are not stored in fields. Each
 * handler reads target.promoActionListener at click time, so a listener set or replaced after
 * binding still receives clicks, and a null listener makes the click do nothing.
 */
package com.ixtabex.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtabex.mobile.R;

public class HomeScreenLocationView$$ViewBinder<T extends HomeScreenLocationView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
    target.welcomeMessage = finder.castView(view, R.id.first_destination_airport_text_view, "field 'welcomeMessage'");
    view = finder.findRequiredView(source, R.id.home_background_image_view, "field 'homeBackgroundImageView'");
    target.homeBackgroundImageView = finder.castView(view, R.id.home_background_image_view, "field 'homeBackgroundImageView'");
    view = finder.findRequiredView(source, R.id.aerclub_upsell_join_link_text_view, "field 'joinHereLink'");
    target.joinHereLink = finder.castView(view, R.id.aerclub_upsell_join_link_text_view, "field 'joinHereLink'");
    // The description names a method, yet the handler calls the listener's onAboutAerClubClick
    // directly.
    view = finder.findRequiredView(source, R.id.aerclub_upsell_about_aer_club, "method 'onAboutAerClubClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener is read into a local once, so the null check and the call use the same
        // instance.
        HomeScreenLocationView.PromoActionListener listener = target.promoActionListener;
        if (listener != null) {
          listener.onAboutAerClubClick();
        }
      }
    });
    // Same pattern as the about view, routed to onJoinAerClubClick.
    view = finder.findRequiredView(source, R.id.aerclub_upsell_join_aer_club, "method 'onJoinAerClubClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        HomeScreenLocationView.PromoActionListener listener = target.promoActionListener;
        if (listener != null) {
          listener.onJoinAerClubClick();
        }
      }
    });
  }

  /**
   * Only the three fields are cleared, and the listeners set on the two click views remain.
   */
  @Override public void unbind(T target) {
    target.welcomeMessage = null;
    target.homeBackgroundImageView = null;
    target.joinHereLink = null;
  }
}
