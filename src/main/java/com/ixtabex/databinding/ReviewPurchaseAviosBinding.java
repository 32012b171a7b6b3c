/*
 * Binds a LinearLayout section that holds a points title, a points amount, two inner LinearLayouts
 * and a RadioGroup of ticket choices. The root view is also exposed as aviosContainer, so two
 * fields refer to one object. inflate builds the layout and hands it to bind. bind casts the root
 * first and then checks the five children in order, throwing a NullPointerException naming the
 * first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ReviewPurchaseAviosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root in twice.
   */
  @NonNull
  public final LinearLayout aviosContainer;

  @NonNull
  public final TextView pwaPointsAvailableTitle;

  @NonNull
  public final TextView pwaPointsAvailableToSpend;

  @NonNull
  public final LinearLayout aviosContentHolder;

  @NonNull
  public final LinearLayout aviosDescription;

  @NonNull
  public final RadioGroup aviosTickets;

  /**
   * Only bind calls this, with every child already checked for null; the first two arguments are
   * both the root.
   */
  private ReviewPurchaseAviosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reviewAndPurchaseAviosContainer,
      @NonNull TextView reviewAndPurchasePwaPointsAvailableTitle,
      @NonNull TextView reviewAndPurchasePwaPointsAvailableToSpend,
      @NonNull LinearLayout reviewPurchaseAviosContentHolder,
      @NonNull LinearLayout reviewPurchaseAviosDescription,
      @NonNull RadioGroup reviewPurchaseAviosTickets) {
    this.rootView = rootView;
    this.aviosContainer = reviewAndPurchaseAviosContainer;
    this.pwaPointsAvailableTitle = reviewAndPurchasePwaPointsAvailableTitle;
    this.pwaPointsAvailableToSpend = reviewAndPurchasePwaPointsAvailableToSpend;
    this.aviosContentHolder = reviewPurchaseAviosContentHolder;
    this.aviosDescription = reviewPurchaseAviosDescription;
    this.aviosTickets = reviewPurchaseAviosTickets;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPurchaseAviosBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing child could be reported.
    missingId: {
      // The container is the root itself, not a child found by id, so no lookup or null check is
      // needed for it.
      LinearLayout reviewAndPurchaseAviosContainer = (LinearLayout) rootView;
      id = R.id.review_and_purchase_pwa_points_available_title;
      // From here the lookups nest as usual: the first null skips the rest and id keeps that id. A
      // missing tickets group, for instance, leaves id as R.id.review_purchase_avios_tickets.
      TextView reviewAndPurchasePwaPointsAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndPurchasePwaPointsAvailableTitle != null) {
        id = R.id.review_and_purchase_pwa_points_available_to_spend;
        TextView reviewAndPurchasePwaPointsAvailableToSpend = ViewBindings.findChildViewById(rootView, id);
        if (reviewAndPurchasePwaPointsAvailableToSpend != null) {
          id = R.id.review_purchase_avios_content_holder;
          LinearLayout reviewPurchaseAviosContentHolder = ViewBindings.findChildViewById(rootView, id);
          if (reviewPurchaseAviosContentHolder != null) {
            id = R.id.review_purchase_avios_description;
            LinearLayout reviewPurchaseAviosDescription = ViewBindings.findChildViewById(rootView, id);
            if (reviewPurchaseAviosDescription != null) {
              id = R.id.review_purchase_avios_tickets;
              RadioGroup reviewPurchaseAviosTickets = ViewBindings.findChildViewById(rootView, id);
              if (reviewPurchaseAviosTickets != null) {
                // The root appears twice, once as rootView and once as the container, matching the
                // first two parameters.
                return new ReviewPurchaseAviosBinding((LinearLayout) rootView, reviewAndPurchaseAviosContainer, reviewAndPurchasePwaPointsAvailableTitle, reviewAndPurchasePwaPointsAvailableToSpend, reviewPurchaseAviosContentHolder, reviewPurchaseAviosDescription, reviewPurchaseAviosTickets);
              }
            }
          }
        }
      }
      // Reached only when one of the five child lookups returned null.
      break missingId;
    }
    // The message carries the resource name of the id that failed, not the number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ReviewPurchaseAviosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPurchaseAviosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not the parent; attaching is done explicitly afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.review_purchase_avios_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the five ids fails here rather than later.
    return bind(root);
  }
}
