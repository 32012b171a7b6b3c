/*
 * Wraps an inflated passenger layout whose root is a GridLayout and exposes its check-in bags row
 * and the grid itself. inflate builds the view tree and hands it to bind, which looks up the
 * single child and fails at once if it is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class BasePassengerLayoutBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final LinearLayout checkInBags;

  @NonNull
  public final GridLayout essentialsLayout;

  private BasePassengerLayoutBinding(@NonNull GridLayout rootView,
      @NonNull LinearLayout passengerLayoutCheckInBags,
      @NonNull GridLayout passengerLayoutEssentialsLayout) {
    this.rootView = rootView;
    this.checkInBags = passengerLayoutCheckInBags;
    this.essentialsLayout = passengerLayoutEssentialsLayout;
  }

  @NonNull
  public GridLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, so passing attachToParent as true
    // requires a non-null parent; with a null parent, addView is called on null.
    View root = inflater.inflate(R.layout.base_passenger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePassengerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passenger_layout_check_in_bags;
      LinearLayout passengerLayoutCheckInBags = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayoutCheckInBags == null) {
        break missingId;
      }

      // The essentials layout is not a separate child but the root itself, so essentialsLayout and
      // getRootLayout return the same GridLayout; a root of any other type fails this cast with
      // ClassCastException.
      GridLayout passengerLayout = (GridLayout) rootView;

      return new BasePassengerLayoutBinding((GridLayout) rootView, passengerLayoutCheckInBags,
          passengerLayout);
    }
    // id still holds the lookup that failed, so the message names that resource rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
