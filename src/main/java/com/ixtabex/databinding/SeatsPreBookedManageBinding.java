/*
 * Wraps the seats_pre_booked_manage layout, a ConstraintLayout root with three required children:
 * an icon ImageView and two TextViews for a message and a title. inflate builds the view detached,
 * attaches it when asked and passes it to bind. bind finds the icon, message and title in that
 * order and constructs the binding only after all three are present. The first missing child stops
 * the search, and its resource name goes into a NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class SeatsPreBookedManageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields use short names while the views they hold carry change_seat_not_available ids. The
   * constructor maps each long parameter to its short field.
   */
  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final TextView message;

  @androidx.annotation.NonNull
  public final TextView title;

  private SeatsPreBookedManageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView changeSeatNotAvailableIcon,
      @androidx.annotation.NonNull TextView changeSeatNotAvailableMessage,
      @androidx.annotation.NonNull TextView changeSeatNotAvailableTitle) {
    this.rootView = rootView;
    this.icon = changeSeatNotAvailableIcon;
    this.message = changeSeatNotAvailableMessage;
    this.title = changeSeatNotAvailableTitle;
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SeatsPreBookedManageBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Order matters for the error. With both icon and title missing, id is still
      // change_seat_not_available_icon when the break happens, so only the icon is reported.
      id = R.id.change_seat_not_available_icon;
      ImageView changeSeatNotAvailableIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeSeatNotAvailableIcon == null) {
        break missingId;
      }

      id = R.id.change_seat_not_available_message;
      TextView changeSeatNotAvailableMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeSeatNotAvailableMessage == null) {
        break missingId;
      }

      id = R.id.change_seat_not_available_title;
      TextView changeSeatNotAvailableTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeSeatNotAvailableTitle == null) {
        break missingId;
      }

      // The root is cast only once all lookups succeed. A layout whose root is not a
      // ConstraintLayout but has all three children throws ClassCastException rather than the
      // missing-view error.
      return new SeatsPreBookedManageBinding((ConstraintLayout) rootView,
          changeSeatNotAvailableIcon, changeSeatNotAvailableMessage, changeSeatNotAvailableTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static SeatsPreBookedManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SeatsPreBookedManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seats_pre_booked_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
