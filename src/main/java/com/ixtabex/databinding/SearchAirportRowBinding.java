/*
 * Wraps the search_airport_row_section layout, whose root is itself a single TextView, so rootView
 * and searchAirportItem refer to the same view. bind makes no child lookups; it only checks for
 * null and casts the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class SearchAirportRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchAirportItem;

  private SearchAirportRowBinding(@NonNull TextView rootView,
      @NonNull TextView searchAirportItem) {
    this.rootView = rootView;
    this.searchAirportItem = searchAirportItem;
  }

  /**
   * Returns the root typed as TextView; getRoot returns the same object as a View.
   */
  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAirportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SearchAirportRowBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_airport_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAirportRowBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would otherwise fail on a null; the result is a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    TextView searchAirportItem = (TextView) rootView;

    return new SearchAirportRowBinding((TextView) rootView, searchAirportItem);
  }
}
