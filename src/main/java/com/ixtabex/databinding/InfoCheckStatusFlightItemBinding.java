/*
 * Binds info_check_status_flight_item: seven required TextViews beneath a LinearLayout root are
 * resolved once and kept as final public fields. Callers get an instance either from inflate,
 * which builds the tree from the layout and passes it on, or from bind on an existing view; both
 * routes go through bind's lookup chain. The fields never change after construction, so one
 * binding stays tied to one view tree for its whole life.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class InfoCheckStatusFlightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoCheckStatusFlightItemAdditional;

  @NonNull
  public final TextView infoCheckStatusFlightItemArrival;

  @NonNull
  public final TextView infoCheckStatusFlightItemArrivalScheduled;

  @NonNull
  public final TextView infoCheckStatusFlightItemDeparture;

  @NonNull
  public final TextView infoCheckStatusFlightItemDepartureScheduled;

  @NonNull
  public final TextView infoCheckStatusFlightItemFlightNumber;

  @NonNull
  public final TextView infoCheckStatusFlightItemStatus;

  /**
   * Private so every instance comes from bind, which has already checked that none of the seven
   * views is null.
   */
  private InfoCheckStatusFlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoCheckStatusFlightItemAdditional,
      @NonNull TextView infoCheckStatusFlightItemArrival,
      @NonNull TextView infoCheckStatusFlightItemArrivalScheduled,
      @NonNull TextView infoCheckStatusFlightItemDeparture,
      @NonNull TextView infoCheckStatusFlightItemDepartureScheduled,
      @NonNull TextView infoCheckStatusFlightItemFlightNumber,
      @NonNull TextView infoCheckStatusFlightItemStatus) {
    this.rootView = rootView;
    this.infoCheckStatusFlightItemAdditional = infoCheckStatusFlightItemAdditional;
    this.infoCheckStatusFlightItemArrival = infoCheckStatusFlightItemArrival;
    this.infoCheckStatusFlightItemArrivalScheduled = infoCheckStatusFlightItemArrivalScheduled;
    this.infoCheckStatusFlightItemDeparture = infoCheckStatusFlightItemDeparture;
    this.infoCheckStatusFlightItemDepartureScheduled = infoCheckStatusFlightItemDepartureScheduled;
    this.infoCheckStatusFlightItemFlightNumber = infoCheckStatusFlightItemFlightNumber;
    this.infoCheckStatusFlightItemStatus = infoCheckStatusFlightItemStatus;
  }

  /**
   * Returns the same LinearLayout that bind received, typed so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCheckStatusFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to apply to, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCheckStatusFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attachment is done below so root stays the inflated
    // view rather than parent.
    View root = inflater.inflate(R.layout.info_check_status_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCheckStatusFlightItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only one missing ID is
    // reported even when several are absent.
    missingId: {
      id = R.id.info_check_status_flight_item_additional;
      TextView infoCheckStatusFlightItemAdditional = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemAdditional == null) {
        break missingId;
      }

      // For example, if the arrival view is missing, id becomes
      // info_check_status_flight_item_arrival before the break, and the additional view found
      // above is discarded.
      id = R.id.info_check_status_flight_item_arrival;
      TextView infoCheckStatusFlightItemArrival = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemArrival == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_arrival_scheduled;
      TextView infoCheckStatusFlightItemArrivalScheduled = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemArrivalScheduled == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_departure;
      TextView infoCheckStatusFlightItemDeparture = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDeparture == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_departure_scheduled;
      TextView infoCheckStatusFlightItemDepartureScheduled = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDepartureScheduled == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_flight_number;
      TextView infoCheckStatusFlightItemFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemFlightNumber == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_status;
      TextView infoCheckStatusFlightItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemStatus == null) {
        break missingId;
      }

      // The arguments are positional and all TextView, so swapping two here would still compile
      // yet bind the wrong fields.
      return new InfoCheckStatusFlightItemBinding((LinearLayout) rootView,
          infoCheckStatusFlightItemAdditional, infoCheckStatusFlightItemArrival,
          infoCheckStatusFlightItemArrivalScheduled, infoCheckStatusFlightItemDeparture,
          infoCheckStatusFlightItemDepartureScheduled, infoCheckStatusFlightItemFlightNumber,
          infoCheckStatusFlightItemStatus);
    }
    // Reached only via break, so id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
