/*
 * Gives typed access to the card container and the background image of the home screen empty-state
 * layout. inflate produces the layout unattached and adds it to the parent only on request. bind
 * resolves the CardView and then the ImageView under the LinearLayout root. It stops at the first
 * absent view and reports that view's resource name in a NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class HomeScreenEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageView homeScreenEmptyViewBackground;

  private HomeScreenEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardContainer, @NonNull ImageView homeScreenEmptyViewBackground) {
    this.root = rootView;
    this.cardContainer = cardContainer;
    this.homeScreenEmptyViewBackground = homeScreenEmptyViewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeScreenEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the LinearLayout root even when a parent is
    // given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.home_screen_empty_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; if attachToParent is true with no parent, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Views are looked up in field order, and id holds the current one, so a break reports
      // exactly which view is missing.
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.home_screen_empty_view_background;
      ImageView homeScreenEmptyViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenEmptyViewBackground == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout.
      return new HomeScreenEmptyViewBinding((LinearLayout) rootView, cardContainer,
          homeScreenEmptyViewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
