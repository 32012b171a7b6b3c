/*
 * Holds typed references to the four child views of the tier-information item layout, whose root
 * is a FrameLayout. Either inflate overload inflates the layout, adds it to the parent only when
 * asked, and passes the new root to bind. bind looks up each child by id and throws if any one is
 * absent. Callers then read the public fields instead of searching the view tree again.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class AerclubTierInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aerclubTierInformationBackground;

  @NonNull
  public final TextView aerclubTierInformationMembershipId;

  @NonNull
  public final TextView aerclubTierInformationName;

  @NonNull
  public final TextView aerclubTierInformationValidDate;

  private AerclubTierInformationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aerclubTierInformationBackground,
      @NonNull TextView aerclubTierInformationMembershipId,
      @NonNull TextView aerclubTierInformationName,
      @NonNull TextView aerclubTierInformationValidDate) {
    this.rootView = rootView;
    this.aerclubTierInformationBackground = aerclubTierInformationBackground;
    this.aerclubTierInformationMembershipId = aerclubTierInformationMembershipId;
    this.aerclubTierInformationName = aerclubTierInformationName;
    this.aerclubTierInformationValidDate = aerclubTierInformationValidDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AerclubTierInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AerclubTierInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root and
    // not the parent. It is then added by hand so bind receives the right view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.aerclub_tier_information_item_aerclub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AerclubTierInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup that returns null breaks out of this labeled block while id still holds that
    // view's id, so the code after the block can name it. Reaching the return means all four views
    // were found.
    missingId: {
      id = R.id.aerclub_tier_information_background;
      LinearLayout aerclubTierInformationBackground = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationBackground == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_membership_id;
      TextView aerclubTierInformationMembershipId = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationMembershipId == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_name;
      TextView aerclubTierInformationName = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationName == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_valid_date;
      TextView aerclubTierInformationValidDate = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationValidDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root view throws
      // ClassCastException.
      return new AerclubTierInformationBinding((FrameLayout) rootView,
          aerclubTierInformationBackground, aerclubTierInformationMembershipId,
          aerclubTierInformationName, aerclubTierInformationValidDate);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
