/*
 * Binds the profile_travel_companions layout to typed fields: a ListView of companions, a text
 * view for adding one, and an empty-state LinearLayout. inflate and inflateWithParent inflate the
 * layout and pass its root to bind. bind looks up the three children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ProfileTravelCompanionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView profileTravelCompanionsAddView;

  @NonNull
  public final ListView profileTravelCompanionsList;

  private ProfileTravelCompanionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull TextView profileTravelCompanionsAddView,
      @NonNull ListView profileTravelCompanionsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.profileTravelCompanionsAddView = profileTravelCompanionsAddView;
    this.profileTravelCompanionsList = profileTravelCompanionsList;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTravelCompanionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ProfileTravelCompanionsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; letting inflate attach would return the parent instead
    // of the layout's root.
    View root = inflater.inflate(R.layout.profile_travel_companions, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTravelCompanionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Because this lookup uses the platform id, a miss here is reported by getResourceName as
      // android:id/empty.
      id = android.R.id.empty;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.profile_travel_companions_add_view;
      TextView profileTravelCompanionsAddView = ViewBindings.findChildViewById(rootView, id);
      if (profileTravelCompanionsAddView == null) {
        break missingId;
      }

      id = R.id.profile_travel_companions_list;
      ListView profileTravelCompanionsList = ViewBindings.findChildViewById(rootView, id);
      if (profileTravelCompanionsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ProfileTravelCompanionsBinding((LinearLayout) rootView, emptyView,
          profileTravelCompanionsAddView, profileTravelCompanionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
