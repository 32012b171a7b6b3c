/*
 * Binds travel_extra_item, a CardView root wrapping a single TravelExtra child. inflate produces a
 * detached tree and attaches it only on request. bind looks up that one child by id, returning the
 * binding or throwing with the child's resource name.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.TravelExtra;
import com.ixtabex.mobile.R;

public final class TravelExtraItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child of the CardView found by R.id.travel_extra_item, not the root itself, even though the
   * id matches the layout name.
   */
  @NonNull
  public final TravelExtra travelExtraItem;

  private TravelExtraItemBinding(@NonNull CardView rootView,
      @NonNull TravelExtra travelExtraItem) {
    this.rootView = rootView;
    this.travelExtraItem = travelExtraItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelExtraItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.travel_extra_item;
      TravelExtra travelExtraItem = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraItem == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root is of another type.
      return new TravelExtraItemBinding((CardView) rootView, travelExtraItem);
    }
    // Reached only when the TravelExtra lookup returned null, so id is always
    // R.id.travel_extra_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
