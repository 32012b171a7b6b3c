/*
 * Gives typed access to the views of the advance passenger info layout. inflate builds the view
 * tree without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * looks up the one required child, wraps it in its own OptionalLayoutBinding and stores it with
 * the LinearLayout root. A missing child ends in a NullPointerException that names its resource.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class AdvancePassengerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final OptionalLayoutBinding optionalLayout;

  private AdvancePassengerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull OptionalLayoutBinding optionalLayout) {
    this.root = rootView;
    this.optionalLayout = optionalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdvancePassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancePassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.advance_passenger_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancePassengerInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of the labelled block while id still holds its resource id, so the
    // code after the block can report it by name.
    missingId: {
      id = R.id.optional_layout;
      View optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }
      OptionalLayoutBinding binding_optionalLayout = OptionalLayoutBinding.bind(optionalLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdvancePassengerInfoBinding((LinearLayout) rootView, binding_optionalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
