/*
 * Holds typed references to the views of the continue component layout, whose root is a
 * FrameLayout, so callers can reach its buttons, containers and separators without repeated
 * lookups. inflate creates the layout and passes the new root to bind, which searches the
 * hierarchy for six required child ids in a fixed order. If any one is absent, bind stops at the
 * first missing id and throws a NullPointerException naming that resource instead of returning a
 * partly filled binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class ContinueComponentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closePriceSummary;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final View containerSeparator;

  @NonNull
  public final Button continueBtnInner;

  @NonNull
  public final LinearLayout priceBasketContainer;

  @NonNull
  public final View travelInsuranceContainerSeparator;

  private ContinueComponentBinding(@NonNull FrameLayout rootView, @NonNull Button closePriceSummary,
      @NonNull LinearLayout containerBottom, @NonNull View containerSeparator,
      @NonNull Button continueBtnInner, @NonNull LinearLayout priceBasketContainer,
      @NonNull View travelInsuranceContainerSeparator) {
    this.rootView = rootView;
    this.closePriceSummary = closePriceSummary;
    this.containerBottom = containerBottom;
    this.containerSeparator = containerSeparator;
    this.continueBtnInner = continueBtnInner;
    this.priceBasketContainer = priceBasketContainer;
    this.travelInsuranceContainerSeparator = travelInsuranceContainerSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no layout params from a container and
    // must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs for its lookups; a non-null parent still supplies layout params, and attaching is
    // done below with addView.
    View root = inflater.inflate(R.layout.continue_component_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the resource that was not
    // found, which skips the constructor call.
    missingId: {
      id = R.id.close_price_summary;
      Button closePriceSummary = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closePriceSummary == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_separator;
      View containerSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerSeparator == null) {
        break missingId;
      }

      id = R.id.continue_btn_inner;
      Button continueBtnInner = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueBtnInner == null) {
        break missingId;
      }

      id = R.id.price_basket_container;
      LinearLayout priceBasketContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceBasketContainer == null) {
        break missingId;
      }

      id = R.id.travel_insurance_container_separator;
      View travelInsuranceContainerSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (travelInsuranceContainerSeparator == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to FrameLayout, so binding a
      // view whose root has another class throws ClassCastException.
      return new ContinueComponentBinding((FrameLayout) rootView, closePriceSummary, containerBottom,
          containerSeparator, continueBtnInner, priceBasketContainer,
          travelInsuranceContainerSeparator);
    }
    // getResourceName turns the id of the failed lookup into its full package:type/entry name, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
