/*
 * Binds the flight-summary layout, whose FrameLayout root holds a RecyclerView, a LinearLayout, an
 * ImageView and a TextView. inflate creates the view tree and passes its root to bind. bind looks
 * up the four children in order and either returns a binding with every field set or throws,
 * naming the first id it could not find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FlightSummaryLayoutBinding implements ViewBinding {
  /**
   * Root is a FrameLayout. bind's cast fails with ClassCastException if the layout's top element
   * is anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is held here. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView flightSummaryFlightList;

  @NonNull
  public final LinearLayout flightSummaryPromocode;

  @NonNull
  public final ImageView flightSummaryPromocodeClose;

  @NonNull
  public final TextView flightSummaryPromocodeLabel;

  private FlightSummaryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView flightSummaryFlightList,
      @NonNull LinearLayout flightSummaryPromocode,
      @NonNull ImageView flightSummaryPromocodeClose,
      @NonNull TextView flightSummaryPromocodeLabel) {
    this.rootView = rootView;
    this.flightSummaryFlightList = flightSummaryFlightList;
    this.flightSummaryPromocode = flightSummaryPromocode;
    this.flightSummaryPromocodeClose = flightSummaryPromocodeClose;
    this.flightSummaryPromocodeLabel = flightSummaryPromocodeLabel;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with the parent used only for layout parameters. When attachToParent is
   * true, it adds the root itself, which requires a non-null parent.
   */
  @NonNull
  public static FlightSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // On any null lookup the break skips the return. The throw below then reports whichever id was
    // assigned last.
    missingId: {
      id = R.id.flight_summary_flight_list;
      RecyclerView flightSummaryFlightList = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryFlightList == null) {
        break missingId;
      }

      id = R.id.flight_summary_promocode;
      LinearLayout flightSummaryPromocode = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryPromocode == null) {
        break missingId;
      }

      id = R.id.flight_summary_promocode_close;
      ImageView flightSummaryPromocodeClose = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryPromocodeClose == null) {
        break missingId;
      }

      id = R.id.flight_summary_promocode_label;
      TextView flightSummaryPromocodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryPromocodeLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the four children are passed in the same
      // order as the constructor's parameters.
      return new FlightSummaryLayoutBinding((FrameLayout) rootView, flightSummaryFlightList,
          flightSummaryPromocode, flightSummaryPromocodeClose, flightSummaryPromocodeLabel);
    }
    // Converts the failing integer id into its resource name, for example ending in
    // id/flight_summary_promocode_close if that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
