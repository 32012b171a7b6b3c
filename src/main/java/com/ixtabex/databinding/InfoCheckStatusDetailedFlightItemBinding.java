/*
 * Binds a flight-status item whose content is inflated straight into a caller-supplied parent. The
 * parent itself then serves as the root, and there is no standalone inflate. The binding exposes
 * six TextViews, found by bind beneath whatever view it receives. bind throws on the first view
 * that is missing. Unlike the LinearLayout-rooted bindings, it makes no cast on the root, so any
 * view type is accepted as the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class InfoCheckStatusDetailedFlightItemBinding implements ViewBinding {
  /**
   * Typed only as View because it is either the parent given to inflate or whatever view bind
   * received, stored without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView infoCheckStatusDetailedFlightItemArrives;

  @NonNull
  public final TextView infoCheckStatusDetailedFlightItemDeparts;

  @NonNull
  public final TextView infoCheckStatusFlightItemDetailedArriveActual;

  @NonNull
  public final TextView infoCheckStatusFlightItemDetailedArriveSchedule;

  @NonNull
  public final TextView infoCheckStatusFlightItemDetailedDepartActual;

  @NonNull
  public final TextView infoCheckStatusFlightItemDetailedDepartSchedule;

  /**
   * Private; bind is the only caller and supplies a non-null view for each parameter.
   */
  private InfoCheckStatusDetailedFlightItemBinding(@NonNull View rootView,
      @NonNull TextView infoCheckStatusDetailedFlightItemArrives,
      @NonNull TextView infoCheckStatusDetailedFlightItemDeparts,
      @NonNull TextView infoCheckStatusFlightItemDetailedArriveActual,
      @NonNull TextView infoCheckStatusFlightItemDetailedArriveSchedule,
      @NonNull TextView infoCheckStatusFlightItemDetailedDepartActual,
      @NonNull TextView infoCheckStatusFlightItemDetailedDepartSchedule) {
    this.rootView = rootView;
    this.infoCheckStatusDetailedFlightItemArrives = infoCheckStatusDetailedFlightItemArrives;
    this.infoCheckStatusDetailedFlightItemDeparts = infoCheckStatusDetailedFlightItemDeparts;
    this.infoCheckStatusFlightItemDetailedArriveActual = infoCheckStatusFlightItemDetailedArriveActual;
    this.infoCheckStatusFlightItemDetailedArriveSchedule = infoCheckStatusFlightItemDetailedArriveSchedule;
    this.infoCheckStatusFlightItemDetailedDepartActual = infoCheckStatusFlightItemDetailedDepartActual;
    this.infoCheckStatusFlightItemDetailedDepartSchedule = infoCheckStatusFlightItemDetailedDepartSchedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent. The explicit check throws NullPointerException with the message parent
   * before anything is inflated. There is neither an attachToParent choice nor an overload without
   * a parent.
   */
  @NonNull
  public static InfoCheckStatusDetailedFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is dropped
    // because, with a non-null root, it is that root anyway.
    inflater.inflate(R.layout.info_check_status_detailed_flight_item, parent);
    // Binds parent rather than a freshly inflated view, so lookups search everything under parent,
    // not only the content just added. getRoot will return the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static InfoCheckStatusDetailedFlightItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A null lookup breaks out with id still set to the view that was not found. The six views are
    // tried in the order written.
    missingId: {
      id = R.id.info_check_status_detailed_flight_item_arrives;
      TextView infoCheckStatusDetailedFlightItemArrives = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusDetailedFlightItemArrives == null) {
        break missingId;
      }

      id = R.id.info_check_status_detailed_flight_item_departs;
      TextView infoCheckStatusDetailedFlightItemDeparts = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusDetailedFlightItemDeparts == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_detailed_arrive_actual;
      TextView infoCheckStatusFlightItemDetailedArriveActual = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDetailedArriveActual == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_detailed_arrive_schedule;
      TextView infoCheckStatusFlightItemDetailedArriveSchedule = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDetailedArriveSchedule == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_detailed_depart_actual;
      TextView infoCheckStatusFlightItemDetailedDepartActual = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDetailedDepartActual == null) {
        break missingId;
      }

      id = R.id.info_check_status_flight_item_detailed_depart_schedule;
      TextView infoCheckStatusFlightItemDetailedDepartSchedule = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusFlightItemDetailedDepartSchedule == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns exactly the view passed to bind.
      return new InfoCheckStatusDetailedFlightItemBinding(rootView,
          infoCheckStatusDetailedFlightItemArrives, infoCheckStatusDetailedFlightItemDeparts,
          infoCheckStatusFlightItemDetailedArriveActual,
          infoCheckStatusFlightItemDetailedArriveSchedule,
          infoCheckStatusFlightItemDetailedDepartActual,
          infoCheckStatusFlightItemDetailedDepartSchedule);
    }
    // Resolves the id to package:type/entry form for the message. For example, a missing departs
    // view yields a name ending in id/info_check_status_detailed_flight_item_departs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
