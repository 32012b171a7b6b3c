/*
 * Wraps the LinearLayout root of the cannot-see layout together with its single required button.
 * The binding is produced either by inflating the layout or by binding an existing view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class CannotSeeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myTripsFindBtn;

  private CannotSeeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button myTripsFindBtn) {
    this.rootView = rootView;
    this.myTripsFindBtn = myTripsFindBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CannotSeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CannotSeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only on request. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cannot_see_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CannotSeeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // If the button is absent, the block is left with id set to the button's id. That id is then
    // turned into a resource name for the thrown exception.
    missingId: {
      id = R.id.my_trips_find_btn;
      Button myTripsFindBtn = ViewBindings.findChildViewById(rootView, id);
      if (myTripsFindBtn == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new CannotSeeLayoutBinding((LinearLayout) rootView, myTripsFindBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
