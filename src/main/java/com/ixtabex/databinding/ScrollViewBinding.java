/*
 * Wraps the my_trip_details_passenger layout, whose root is a ScrollView containing the
 * LinearLayout passengersLayout. bind finds that inner layout by id and throws a
 * NullPointerException naming the id if it is absent. inflate inflates the layout detached,
 * attaches it only on request, then binds it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ScrollViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout passengersLayout;

  private ScrollViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout passengersLayout) {
    this.rootView = rootView;
    this.passengersLayout = passengersLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.my_trip_details_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_trip_deails_passengers_layout;
      // On failure, id keeps this value and is turned into the resource name in the exception
      // below.
      LinearLayout passengersLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengersLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView, otherwise it throws
      // ClassCastException.
      return new ScrollViewBinding((ScrollView) rootView, passengersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
