/*
 * Binds my_trips_upcoming, a LinearLayout root holding a RecyclerView for the list and an
 * empty-state group made of a CardView, a description TextView, a ConstraintLayout and two
 * Buttons. bind resolves all six children before creating the binding, so every public field is
 * non-null once an instance exists. inflate only produces the tree and forwards it to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripsUpcomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView emptyViewCard;

  @NonNull
  public final TextView emptyViewDescription;

  @NonNull
  public final ConstraintLayout myTripsEmptyUpcomingContent;

  @NonNull
  public final Button myTripsFindBtnEmptyUpcoming;

  @NonNull
  public final RecyclerView myTripsList;

  @NonNull
  public final Button myTripsLogInEmptyUpcoming;

  private MyTripsUpcomingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView emptyViewCard, @NonNull TextView emptyViewDescription,
      @NonNull ConstraintLayout myTripsEmptyUpcomingContent,
      @NonNull Button myTripsFindBtnEmptyUpcoming, @NonNull RecyclerView myTripsList,
      @NonNull Button myTripsLogInEmptyUpcoming) {
    this.rootView = rootView;
    this.emptyViewCard = emptyViewCard;
    this.emptyViewDescription = emptyViewDescription;
    this.myTripsEmptyUpcomingContent = myTripsEmptyUpcomingContent;
    this.myTripsFindBtnEmptyUpcoming = myTripsFindBtnEmptyUpcoming;
    this.myTripsList = myTripsList;
    this.myTripsLogInEmptyUpcoming = myTripsLogInEmptyUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripsUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripsUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached here, so the inflater returns the inflated
    // root and bind receives it.
    View root = inflater.inflate(R.layout.my_trips_upcoming, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsUpcomingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in the order the fields are declared. A null from any of them skips the
    // constructor and the rest of the chain.
    missingId: {
      id = R.id.empty_view_card;
      CardView emptyViewCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCard == null) {
        break missingId;
      }

      id = R.id.empty_view_description;
      TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDescription == null) {
        break missingId;
      }

      id = R.id.my_trips_empty_upcoming_content;
      ConstraintLayout myTripsEmptyUpcomingContent = ViewBindings.findChildViewById(rootView, id);
      if (myTripsEmptyUpcomingContent == null) {
        break missingId;
      }

      id = R.id.my_trips_find_btn_empty_upcoming;
      Button myTripsFindBtnEmptyUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (myTripsFindBtnEmptyUpcoming == null) {
        break missingId;
      }

      // my_trips_list must resolve to a RecyclerView; a view of another class under this ID throws
      // ClassCastException at this assignment.
      id = R.id.my_trips_list;
      RecyclerView myTripsList = ViewBindings.findChildViewById(rootView, id);
      if (myTripsList == null) {
        break missingId;
      }

      id = R.id.my_trips_log_in_empty_upcoming;
      Button myTripsLogInEmptyUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (myTripsLogInEmptyUpcoming == null) {
        break missingId;
      }

      // Both trailing Button arguments share one type, so their positions must match the
      // constructor or the find and log-in fields would swap without any error.
      return new MyTripsUpcomingBinding((LinearLayout) rootView, emptyViewCard,
          emptyViewDescription, myTripsEmptyUpcomingContent, myTripsFindBtnEmptyUpcoming,
          myTripsList, myTripsLogInEmptyUpcoming);
    }
    // id holds the last ID tried. For example, a missing my_trips_list leaves id at
    // R.id.my_trips_list even though the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
