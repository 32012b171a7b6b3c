/*
 * Holds typed references to the fare information panel: a close icon, route, title and
 * departure/arrival labels, a fares container, a scroll view, a separator and an embedded
 * special-offer banner. inflate builds the view tree and passes its root to bind, which resolves
 * every required child in a fixed order and stops at the first one missing. The root itself
 * doubles as the layout field, and the included banner is wrapped in its own binding, so callers
 * reach the banner's children through fareInfoSelectionOfferInclude. A successful bind leaves all
 * twelve public fields set.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FareInfoSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fareInfoSelectionIconClose;

  @NonNull
  public final TextView fareInfoSelectionLabelDateTimeDeparture;

  @NonNull
  public final AppCompatImageView fareInfoSelectionLabelDateTimeSeparator;

  @NonNull
  public final TextView fareInfoSelectionLabelRoute;

  @NonNull
  public final TextView fareInfoSelectionLabelTimeArrival;

  @NonNull
  public final TextView fareInfoSelectionLabelTitle;

  @NonNull
  public final ConstraintLayout fareInfoSelectionLayout;

  @NonNull
  public final LinearLayoutCompat fareInfoSelectionLayoutFares;

  /**
   * A nested binding rather than a view; its root is the view that carries the include's id.
   */
  @NonNull
  public final SpecialOfferBannerBinding fareInfoSelectionOfferInclude;

  @NonNull
  public final FrameLayout fareInfoSelectionOfferLayout;

  @NonNull
  public final ScrollView fareInfoSelectionScrollView;

  @NonNull
  public final View fareInfoSelectionViewSeparator;

  private FareInfoSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fareInfoSelectionIconClose,
      @NonNull TextView fareInfoSelectionLabelDateTimeDeparture,
      @NonNull AppCompatImageView fareInfoSelectionLabelDateTimeSeparator,
      @NonNull TextView fareInfoSelectionLabelRoute,
      @NonNull TextView fareInfoSelectionLabelTimeArrival, @NonNull TextView fareInfoSelectionLabelTitle,
      @NonNull ConstraintLayout fareInfoSelectionLayout,
      @NonNull LinearLayoutCompat fareInfoSelectionLayoutFares,
      @NonNull SpecialOfferBannerBinding fareInfoSelectionOfferInclude,
      @NonNull FrameLayout fareInfoSelectionOfferLayout, @NonNull ScrollView fareInfoSelectionScrollView,
      @NonNull View fareInfoSelectionViewSeparator) {
    this.rootView = rootView;
    this.fareInfoSelectionIconClose = fareInfoSelectionIconClose;
    this.fareInfoSelectionLabelDateTimeDeparture = fareInfoSelectionLabelDateTimeDeparture;
    this.fareInfoSelectionLabelDateTimeSeparator = fareInfoSelectionLabelDateTimeSeparator;
    this.fareInfoSelectionLabelRoute = fareInfoSelectionLabelRoute;
    this.fareInfoSelectionLabelTimeArrival = fareInfoSelectionLabelTimeArrival;
    this.fareInfoSelectionLabelTitle = fareInfoSelectionLabelTitle;
    this.fareInfoSelectionLayout = fareInfoSelectionLayout;
    this.fareInfoSelectionLayoutFares = fareInfoSelectionLayoutFares;
    this.fareInfoSelectionOfferInclude = fareInfoSelectionOfferInclude;
    this.fareInfoSelectionOfferLayout = fareInfoSelectionOfferLayout;
    this.fareInfoSelectionScrollView = fareInfoSelectionScrollView;
    this.fareInfoSelectionViewSeparator = fareInfoSelectionViewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareInfoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root has no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareInfoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; with attachToParent true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fare_info_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareInfoSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fare_info_selection_icon_close;
      AppCompatImageView fareInfoSelectionIconClose = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionIconClose == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_label_date_time_departure;
      TextView fareInfoSelectionLabelDateTimeDeparture = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLabelDateTimeDeparture == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_label_date_time_separator;
      AppCompatImageView fareInfoSelectionLabelDateTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLabelDateTimeSeparator == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_label_route;
      TextView fareInfoSelectionLabelRoute = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLabelRoute == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_label_time_arrival;
      TextView fareInfoSelectionLabelTimeArrival = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLabelTimeArrival == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_label_title;
      TextView fareInfoSelectionLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLabelTitle == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because findChildViewById only searches
      // descendants; the unchecked cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout fareInfoSelectionLayout = (ConstraintLayout) rootView;

      id = R.id.fare_info_selection_layout_fares;
      LinearLayoutCompat fareInfoSelectionLayoutFares = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionLayoutFares == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_offer_include;
      // Fetched as a plain View because only SpecialOfferBannerBinding knows the type of the
      // included layout's root.
      View fareInfoSelectionOfferInclude = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionOfferInclude == null) {
        break missingId;
      }
      // Binding the include can throw its own missing-view exception naming an id inside the
      // banner, and that happens before the offer layout, scroll view and separator here are
      // checked.
      SpecialOfferBannerBinding binding_fareInfoSelectionOfferInclude = SpecialOfferBannerBinding.bind(fareInfoSelectionOfferInclude);

      id = R.id.fare_info_selection_offer_layout;
      FrameLayout fareInfoSelectionOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionOfferLayout == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_scroll_view;
      ScrollView fareInfoSelectionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionScrollView == null) {
        break missingId;
      }

      id = R.id.fare_info_selection_view_separator;
      View fareInfoSelectionViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fareInfoSelectionViewSeparator == null) {
        break missingId;
      }

      return new FareInfoSelectionBinding((ConstraintLayout) rootView, fareInfoSelectionIconClose,
          fareInfoSelectionLabelDateTimeDeparture, fareInfoSelectionLabelDateTimeSeparator,
          fareInfoSelectionLabelRoute, fareInfoSelectionLabelTimeArrival, fareInfoSelectionLabelTitle,
          fareInfoSelectionLayout, fareInfoSelectionLayoutFares, binding_fareInfoSelectionOfferInclude,
          fareInfoSelectionOfferLayout, fareInfoSelectionScrollView, fareInfoSelectionViewSeparator);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null; a
    // missing scroll view, for example, leaves the scroll view id here even though the separator
    // was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, such as one ending in
    // id/fare_info_selection_scroll_view for that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
