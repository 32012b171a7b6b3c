/*
 * Wraps the inflated travel_incident_info tree in an object with two final TextView fields under a
 * LinearLayout root. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the description view before the title view and throws on the first one missing. Only
 * bind calls the private constructor, so both fields are non-null on any instance.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TravelIncidentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeIncidentDescription;

  @NonNull
  public final TextView homeIncidentTitle;

  private TravelIncidentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeIncidentDescription, @NonNull TextView homeIncidentTitle) {
    this.rootView = rootView;
    this.homeIncidentDescription = homeIncidentDescription;
    this.homeIncidentTitle = homeIncidentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelIncidentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelIncidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching is done afterwards by hand so that root
    // is the layout's own root when it reaches bind. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.travel_incident_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelIncidentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The description is looked up before the title. If only home_incident_title is missing, the
      // break runs after the second lookup with id holding that id.
      id = R.id.home_incident_description;
      TextView homeIncidentDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeIncidentDescription == null) {
        break missingId;
      }

      id = R.id.home_incident_title;
      TextView homeIncidentTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeIncidentTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown here.
      return new TravelIncidentInfoBinding((LinearLayout) rootView, homeIncidentDescription,
          homeIncidentTitle);
    }
    // The message names the missing view by its full resource name, for example one ending in
    // id/home_incident_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
