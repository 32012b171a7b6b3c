/*
 * Wraps an inflated seats_not_available layout and exposes its description text and icon. The
 * static inflate methods inflate the layout and hand its root to bind. bind looks up each required
 * child by id and either builds the binding or throws an exception naming the first missing view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SeatsNotAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatsNotAvailableDescriptionTextView;

  @NonNull
  public final AppCompatImageView seatsNotAvailableIcon;

  private SeatsNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seatsNotAvailableDescriptionTextView,
      @NonNull AppCompatImageView seatsNotAvailableIcon) {
    this.rootView = rootView;
    this.seatsNotAvailableDescriptionTextView = seatsNotAvailableDescriptionTextView;
    this.seatsNotAvailableIcon = seatsNotAvailableIcon;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatsNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatsNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root itself. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.seats_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatsNotAvailableBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the missing view's
    // id, so the exception below can name it by resource name.
    missingId: {
      id = R.id.seats_not_available_description_text_view;
      TextView seatsNotAvailableDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsNotAvailableDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.seats_not_available_icon;
      AppCompatImageView seatsNotAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatsNotAvailableIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException.
      return new SeatsNotAvailableBinding((LinearLayout) rootView,
          seatsNotAvailableDescriptionTextView, seatsNotAvailableIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
