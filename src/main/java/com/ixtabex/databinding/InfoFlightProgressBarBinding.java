/*
 * Gives typed access to a flight progress bar layout rooted at a RelativeLayout: a duration text
 * view, two line views and a plane image. inflate builds the layout unattached and hands it to
 * bind, which finds the four ids in order. The first id that is absent aborts with a
 * NullPointerException carrying its resource name; otherwise the binding is built with all four
 * views.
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

public final class InfoFlightProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoFlightStatusProgressBarDurationTextView;

  /**
   * Declared as a plain View, so only View methods such as layout params or visibility are
   * available without a cast.
   */
  @NonNull
  public final View infoFlightStatusProgressBarLoadedLine;

  /**
   * Also a plain View, held apart from the loaded line so the two can be changed independently.
   */
  @NonNull
  public final View infoFlightStatusProgressBarOtherLine;

  @NonNull
  public final ImageView infoFlightStatusProgressBarPlaneImage;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private InfoFlightProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoFlightStatusProgressBarDurationTextView,
      @NonNull View infoFlightStatusProgressBarLoadedLine,
      @NonNull View infoFlightStatusProgressBarOtherLine,
      @NonNull ImageView infoFlightStatusProgressBarPlaneImage) {
    this.rootView = rootView;
    this.infoFlightStatusProgressBarDurationTextView = infoFlightStatusProgressBarDurationTextView;
    this.infoFlightStatusProgressBarLoadedLine = infoFlightStatusProgressBarLoadedLine;
    this.infoFlightStatusProgressBarOtherLine = infoFlightStatusProgressBarOtherLine;
    this.infoFlightStatusProgressBarPlaneImage = infoFlightStatusProgressBarPlaneImage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static InfoFlightProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlightProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching is done separately below
    // so the returned root is always the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.info_flight_progress_bar, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the final cast, and the ids are searched among its
   * descendants.
   */
  @NonNull
  public static InfoFlightProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failed lookups break here with id unchanged; for example, a missing plane image leaves id at
    // R.id.info_flight_status_progress_bar_plane_image after three successes.
    missingId: {
      id = R.id.info_flight_status_progress_bar_duration_text_view;
      TextView infoFlightStatusProgressBarDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusProgressBarDurationTextView == null) {
        break missingId;
      }

      id = R.id.info_flight_status_progress_bar_loaded_line;
      View infoFlightStatusProgressBarLoadedLine = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusProgressBarLoadedLine == null) {
        break missingId;
      }

      id = R.id.info_flight_status_progress_bar_other_line;
      View infoFlightStatusProgressBarOtherLine = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusProgressBarOtherLine == null) {
        break missingId;
      }

      id = R.id.info_flight_status_progress_bar_plane_image;
      ImageView infoFlightStatusProgressBarPlaneImage = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusProgressBarPlaneImage == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed.
      return new InfoFlightProgressBarBinding((RelativeLayout) rootView,
          infoFlightStatusProgressBarDurationTextView, infoFlightStatusProgressBarLoadedLine,
          infoFlightStatusProgressBarOtherLine, infoFlightStatusProgressBarPlaneImage);
    }
    // Resource name of the failing id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
