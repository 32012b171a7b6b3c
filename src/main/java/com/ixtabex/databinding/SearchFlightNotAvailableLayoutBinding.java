/*
 * Binds search_flight_not_available_layout, a RelativeLayout root with two TextViews and an
 * ImageView located by id. Both inflate overloads build the tree detached, attach it only when
 * asked, and finish in bind. bind resolves the three children in a fixed order and either returns
 * a binding holding all of them or throws, naming the first id not found.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SearchFlightNotAvailableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchFlightNotAvailableDescription;

  @NonNull
  public final TextView searchFlightNotAvailableDetails;

  @NonNull
  public final ImageView searchFlightNotAvailableImage;

  private SearchFlightNotAvailableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchFlightNotAvailableDescription,
      @NonNull TextView searchFlightNotAvailableDetails,
      @NonNull ImageView searchFlightNotAvailableImage) {
    this.rootView = rootView;
    this.searchFlightNotAvailableDescription = searchFlightNotAvailableDescription;
    this.searchFlightNotAvailableDetails = searchFlightNotAvailableDetails;
    this.searchFlightNotAvailableImage = searchFlightNotAvailableImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlightNotAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlightNotAvailableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; addView then
    // attaches, so a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.search_flight_not_available_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlightNotAvailableLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. With both the details TextView and the image
    // absent, the break after the details lookup fires first, so the message names
    // search_flight_not_available_details.
    missingId: {
      id = R.id.search_flight_not_available_description;
      TextView searchFlightNotAvailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightNotAvailableDescription == null) {
        break missingId;
      }

      id = R.id.search_flight_not_available_details;
      TextView searchFlightNotAvailableDetails = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightNotAvailableDetails == null) {
        break missingId;
      }

      id = R.id.search_flight_not_available_image;
      ImageView searchFlightNotAvailableImage = ViewBindings.findChildViewById(rootView, id);
      if (searchFlightNotAvailableImage == null) {
        break missingId;
      }

      return new SearchFlightNotAvailableLayoutBinding((RelativeLayout) rootView,
          searchFlightNotAvailableDescription, searchFlightNotAvailableDetails,
          searchFlightNotAvailableImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/search_flight_not_available_image, so the exception message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
