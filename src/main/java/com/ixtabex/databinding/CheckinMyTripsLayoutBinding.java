/*
 * View binding for checkin_my_trips_layout, whose LinearLayout root holds one ListView. inflate
 * builds the tree, and bind finds the list by id. If the list is absent, bind throws with the id's
 * resource name, so any binding it returns has both views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixtabex.mobile.R;

public final class CheckinMyTripsLayoutBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout root must be of that type.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ListView myTripsList;

  private CheckinMyTripsLayoutBinding(
      @androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ListView myTripsList
  ) {
    this.rootLayout = rootLayout;
    this.myTripsList = myTripsList;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CheckinMyTripsLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CheckinMyTripsLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent is only used for layout
    // params here. With attachToParent true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.checkin_my_trips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CheckinMyTripsLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id is stored first, so a missing view is reported by its resource name.
    int id;
    // The block is left early only when the list is missing, in which case id still holds
    // my_trips_list for the message.
    missingId: {
      id = R.id.my_trips_list;
      ListView myTripsList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myTripsList == null) {
        break missingId;
      }

      return new CheckinMyTripsLayoutBinding((LinearLayout) rootView, myTripsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
