/*
 * Holds typed references to the chevron image and the title and description text of the seats
 * message layout, whose root is a FrameLayout. inflate creates the layout and passes its root to
 * bind. bind finds the three children in order and fails with the id of the first one that is
 * absent, so an instance always has all three.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class CheckInSeatsMessageForResBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView checkInSeatsMessageForResChevron;

  @androidx.annotation.NonNull
  public final TextView checkInSeatsMessageForResDescription;

  @androidx.annotation.NonNull
  public final TextView checkInSeatsMessageForResTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private CheckInSeatsMessageForResBinding(
      @androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView checkInSeatsMessageForResChevron,
      @androidx.annotation.NonNull TextView checkInSeatsMessageForResDescription,
      @androidx.annotation.NonNull TextView checkInSeatsMessageForResTitle) {
    this.rootView = rootView;
    this.checkInSeatsMessageForResChevron = checkInSeatsMessageForResChevron;
    this.checkInSeatsMessageForResDescription = checkInSeatsMessageForResDescription;
    this.checkInSeatsMessageForResTitle = checkInSeatsMessageForResTitle;
  }

  @androidx.annotation.NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CheckInSeatsMessageForResBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent only supplies layout params. When
   * attachToParent is true the view is added afterwards, which needs a non-null parent.
   */
  @androidx.annotation.NonNull
  public static CheckInSeatsMessageForResBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_seats_message_for_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CheckInSeatsMessageForResBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to that lookup. With the
    // chevron and description present but the title absent, id ends as
    // R.id.check_in_seats_message_for_res_title, and that name is reported.
    missingId: {
      id = R.id.check_in_seats_message_for_res_chevron;
      ImageView checkInSeatsMessageForResChevron = ViewBindings.findChildViewById(rootView, id);
      if (checkInSeatsMessageForResChevron == null) {
        break missingId;
      }

      id = R.id.check_in_seats_message_for_res_description;
      TextView checkInSeatsMessageForResDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkInSeatsMessageForResDescription == null) {
        break missingId;
      }

      id = R.id.check_in_seats_message_for_res_title;
      TextView checkInSeatsMessageForResTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkInSeatsMessageForResTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // the children were found.
      return new CheckInSeatsMessageForResBinding((FrameLayout) rootView,
          checkInSeatsMessageForResChevron, checkInSeatsMessageForResDescription,
          checkInSeatsMessageForResTitle);
    }
    // Reached only by a break, so id names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
