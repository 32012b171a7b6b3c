/*
 * Looks up five FloatLabelView children inside a LinearLayout inflated from
 * R.layout.check_in_destination_address_layout and keeps them as final fields. Both inflate
 * overloads end in bind, which is also the only way to build an instance because the constructor
 * is private. bind checks each id in turn and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding always holds all five views.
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

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

/**
 * Implements ViewBinding directly, so there are no bindable variables or binding components; it
 * only holds the root and its views.
 */
public final class CheckInDestinationAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelView city;

  @NonNull
  public final FloatLabelView country;

  @NonNull
  public final FloatLabelView addressLine;

  @NonNull
  public final FloatLabelView postalCode;

  @NonNull
  public final FloatLabelView stateSelector;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private CheckInDestinationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelView checkInDestinationAddressCity,
      @NonNull FloatLabelView checkInDestinationAddressCountry,
      @NonNull FloatLabelView checkInDestinationAddressLine,
      @NonNull FloatLabelView checkInDestinationAddressPostal,
      @NonNull FloatLabelView checkInDestinationAddressStateSelector) {
    this.rootView = rootView;
    this.city = checkInDestinationAddressCity;
    this.country = checkInDestinationAddressCountry;
    this.addressLine = checkInDestinationAddressLine;
    this.postalCode = checkInDestinationAddressPostal;
    this.stateSelector = checkInDestinationAddressStateSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInDestinationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInDestinationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the root still gets layout params from
    // parent; it is then added by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.check_in_destination_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInDestinationAddressBinding bind(@NonNull View rootView) {
    // Any missing child view ends the lookup and reports the id that was not found.
    int id;
    // The labeled block lets any failed lookup break past the return to the error path; id always
    // holds the id last tried, so if city is found but country is not, the message names the
    // country id.
    missingId: {
      id = R.id.check_in_destination_address_city;
      FloatLabelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.check_in_destination_address_country;
      FloatLabelView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.check_in_destination_address_line;
      FloatLabelView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.check_in_destination_address_postal;
      FloatLabelView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.check_in_destination_address_state_selector;
      FloatLabelView stateSelector = ViewBindings.findChildViewById(rootView, id);
      if (stateSelector == null) {
        break missingId;
      }

      // The cast requires the root of the view passed in to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CheckInDestinationAddressBinding((LinearLayout) rootView, city, country,
          addressLine, postalCode, stateSelector);
    }
    // Converts the numeric id into its resource name so the exception message reads as a named
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
