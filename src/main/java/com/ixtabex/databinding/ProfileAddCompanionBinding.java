/*
 * Wraps the profile_add_companion layout, a LinearLayout root with two required children: a
 * delete-companion TextView and a ScrollView. inflate creates the view detached, attaches it on
 * request and passes it to bind. bind looks the children up in a fixed order and builds the
 * binding only when both are found. The first missing child ends the lookups and is named in a
 * NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class ProfileAddCompanionBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView deleteCompanion;

  @androidx.annotation.NonNull
  public final ScrollView scrollViewDetails;

  private ProfileAddCompanionBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView profileAboutMeDeleteCompanion,
      @androidx.annotation.NonNull ScrollView scrollViewDetails) {
    this.rootView = rootView;
    // The field drops the profile_about_me prefix of the view id it comes from,
    // R.id.profile_about_me_delete_companion.
    this.deleteCompanion = profileAboutMeDeleteCompanion;
    this.scrollViewDetails = scrollViewDetails;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProfileAddCompanionBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in this order. If both views are missing, the exception names only the
      // delete-companion id, because the second lookup is never reached.
      id = R.id.profile_about_me_delete_companion;
      TextView profileAboutMeDeleteCompanion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileAboutMeDeleteCompanion == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the view just searched for, so
      // after a break it holds the missing one.
      id = R.id.scrollViewDetails;
      ScrollView scrollViewDetails = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetails == null) {
        break missingId;
      }

      return new ProfileAddCompanionBinding((LinearLayout) rootView, profileAboutMeDeleteCompanion,
          scrollViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ProfileAddCompanionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProfileAddCompanionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflated here must be a LinearLayout for the cast in bind, which runs only after
    // both children are found.
    View root = inflater.inflate(R.layout.profile_add_companion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
