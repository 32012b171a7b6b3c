/*
 * Binds the seats legend layout, a FrameLayout whose one required child is a RecyclerView with id
 * seats_legend. inflate creates the layout and calls bind, which returns the binding when that
 * child exists and otherwise throws a NullPointerException naming the id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SeatsLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView seatsLegend;

  private SeatsLegendBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView seatsLegend) {
    this.rootView = rootView;
    this.seatsLegend = seatsLegend;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource is fragment_seats_legend; attachToRoot stays false so the root is returned and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_seats_legend, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsLegendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, R.id.seats_legend is the only id that can reach the throw.
    missingId: {
      id = R.id.seats_legend;
      RecyclerView seatsLegend = ViewBindings.findChildViewById(rootView, id);
      if (seatsLegend == null) {
        break missingId;
      }

      // The FrameLayout cast relies on the layout's top element.
      return new SeatsLegendBinding((FrameLayout) rootView, seatsLegend);
    }
    // Resource name of the missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
