/*
 * Binds the total basket layout's ten child views to fields: three AbstractTotalLayout sections
 * with their titles, one included pay-on-collection layout with its title, and two LinearLayouts.
 * Unlike the other bindings here, inflate puts the layout straight into a required parent and then
 * binds that parent. The root is therefore the parent view itself, not a view produced by the
 * inflation. bind checks the ids in order and throws an exception naming the first one that is
 * absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.layout.AbstractTotalLayout;
import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TotalBasketBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast in bind, since the root is whatever view was passed in,
   * which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout basketContent;

  @NonNull
  public final AbstractTotalLayout basketFlight;

  @NonNull
  public final TextView basketFlightTitle;

  @NonNull
  public final AbstractTotalLayout basketPassenger;

  @NonNull
  public final TextView basketPassengerTitle;

  /**
   * Holds the binding of the included layout, built by that layout's own bind.
   */
  @NonNull
  public final CarHirePayOnCollectionBinding basketPayOnCollection;

  @NonNull
  public final TextView basketPayOnCollectionTitle;

  @NonNull
  public final AbstractTotalLayout basketTravelExtra;

  @NonNull
  public final TextView basketTravelExtraTitle;

  @NonNull
  public final LinearLayout totalBasketCarHireContainer;

  private TotalBasketBinding(@NonNull View rootView, @NonNull LinearLayout basketContent,
      @NonNull AbstractTotalLayout basketFlight, @NonNull TextView basketFlightTitle,
      @NonNull AbstractTotalLayout basketPassenger, @NonNull TextView basketPassengerTitle,
      @NonNull CarHirePayOnCollectionBinding basketPayOnCollection,
      @NonNull TextView basketPayOnCollectionTitle, @NonNull AbstractTotalLayout basketTravelExtra,
      @NonNull TextView basketTravelExtraTitle, @NonNull LinearLayout totalBasketCarHireContainer) {
    this.rootView = rootView;
    this.basketContent = basketContent;
    this.basketFlight = basketFlight;
    this.basketFlightTitle = basketFlightTitle;
    this.basketPassenger = basketPassenger;
    this.basketPassengerTitle = basketPassengerTitle;
    this.basketPayOnCollection = basketPayOnCollection;
    this.basketPayOnCollectionTitle = basketPayOnCollectionTitle;
    this.basketTravelExtra = basketTravelExtra;
    this.basketTravelExtraTitle = basketTravelExtraTitle;
    this.totalBasketCarHireContainer = totalBasketCarHireContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalBasketBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break jumps past the return to the exception below, with id set to the absent view.
    missingId: {
      id = R.id.basket_content;
      LinearLayout basketContent = ViewBindings.findChildViewById(rootView, id);
      if (basketContent == null) {
        break missingId;
      }

      id = R.id.basket_flight;
      AbstractTotalLayout basketFlight = ViewBindings.findChildViewById(rootView, id);
      if (basketFlight == null) {
        break missingId;
      }

      id = R.id.basket_flight_title;
      TextView basketFlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketFlightTitle == null) {
        break missingId;
      }

      id = R.id.basket_passenger;
      AbstractTotalLayout basketPassenger = ViewBindings.findChildViewById(rootView, id);
      if (basketPassenger == null) {
        break missingId;
      }

      id = R.id.basket_passenger_title;
      TextView basketPassengerTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketPassengerTitle == null) {
        break missingId;
      }

      id = R.id.basket_pay_on_collection;
      View basketPayOnCollection = ViewBindings.findChildViewById(rootView, id);
      if (basketPayOnCollection == null) {
        break missingId;
      }
      // A view missing inside the included layout throws from this nested bind before the
      // remaining ids are checked.
      CarHirePayOnCollectionBinding binding_basketPayOnCollection = CarHirePayOnCollectionBinding.bind(basketPayOnCollection);

      id = R.id.basket_pay_on_collection_title;
      TextView basketPayOnCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketPayOnCollectionTitle == null) {
        break missingId;
      }

      id = R.id.basket_travel_extra;
      AbstractTotalLayout basketTravelExtra = ViewBindings.findChildViewById(rootView, id);
      if (basketTravelExtra == null) {
        break missingId;
      }

      id = R.id.basket_travel_extra_title;
      TextView basketTravelExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (basketTravelExtraTitle == null) {
        break missingId;
      }

      id = R.id.total_basket_car_hire_container;
      LinearLayout totalBasketCarHireContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalBasketCarHireContainer == null) {
        break missingId;
      }

      // No cast is made here, so any root type is accepted.
      return new TotalBasketBinding(rootView, basketContent, basketFlight, basketFlightTitle,
          basketPassenger, basketPassengerTitle, binding_basketPayOnCollection, basketPayOnCollectionTitle,
          basketTravelExtra, basketTravelExtraTitle, totalBasketCarHireContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TotalBasketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this explicit check throws with the
    // argument name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. There is therefore no attachToParent choice as in the other bindings.
    inflater.inflate(R.layout.total_basket_layout, parent);
    // The lookups run over all of parent's children. Calling inflate twice on one parent adds a
    // second copy whose ids duplicate the first, and bind returns the views it finds first in
    // child order.
    return bind(parent);
  }
}
