/*
 * Binds the passenger bag layout into typed fields: a passenger name, float-label items for bag,
 * sport, infant buggy and infant seat, and a table row for the infant section. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind looks up all six children and throws naming the first one it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class PassengerBagLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root view to LinearLayout, and both getRoot and
   * getRootLayout return this same object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FloatLabelView bagItem;

  @NonNull
  public final FloatLabelView infantBuggyItem;

  @NonNull
  public final FloatLabelView infantSeatItem;

  /**
   * Typed as TableRow, so bind throws ClassCastException if the view with this id is of another
   * type.
   */
  @NonNull
  public final TableRow infantSection;

  @NonNull
  public final FloatLabelView sportItem;

  @NonNull
  public final TextView passengerName;

  private PassengerBagLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull FloatLabelView passengerBagLayoutBagItem,
      @NonNull FloatLabelView passengerBagLayoutInfantBuggyItem,
      @NonNull FloatLabelView passengerBagLayoutInfantSeatItem,
      @NonNull TableRow passengerBagLayoutInfantSection,
      @NonNull FloatLabelView passengerBagLayoutSportItem, @NonNull TextView passengerBagPassengerName) {
    this.rootLayout = rootLayout;
    this.bagItem = passengerBagLayoutBagItem;
    this.infantBuggyItem = passengerBagLayoutInfantBuggyItem;
    this.infantSeatItem = passengerBagLayoutInfantSeatItem;
    this.infantSection = passengerBagLayoutInfantSection;
    this.sportItem = passengerBagLayoutSportItem;
    this.passengerName = passengerBagPassengerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static PassengerBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it shape the root's layout params; addView then
    // attaches only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.passenger_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerBagLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each lookup that comes back null breaks out here with id naming that view; if the sport item
    // and name are both absent, the sport item id is reported since it is checked first.
    missingId: {
      id = R.id.passenger_bag_layout_bag_item;
      FloatLabelView bagItem = ViewBindings.findChildViewById(rootView, id);
      if (bagItem == null) {
        break missingId;
      }

      id = R.id.passenger_bag_layout_infant_buggy_item;
      FloatLabelView infantBuggyItem = ViewBindings.findChildViewById(rootView, id);
      if (infantBuggyItem == null) {
        break missingId;
      }

      id = R.id.passenger_bag_layout_infant_seat_item;
      FloatLabelView infantSeatItem = ViewBindings.findChildViewById(rootView, id);
      if (infantSeatItem == null) {
        break missingId;
      }

      id = R.id.passenger_bag_layout_infant_section;
      TableRow infantSection = ViewBindings.findChildViewById(rootView, id);
      if (infantSection == null) {
        break missingId;
      }

      id = R.id.passenger_bag_layout_sport_item;
      FloatLabelView sportItem = ViewBindings.findChildViewById(rootView, id);
      if (sportItem == null) {
        break missingId;
      }

      id = R.id.passenger_bag_passenger_name;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PassengerBagLayoutBinding((LinearLayout) rootView, bagItem, infantBuggyItem,
          infantSeatItem, infantSection, sportItem, passengerName);
    }
    // The resource name is resolved only on this failure path, after the block has been left by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
