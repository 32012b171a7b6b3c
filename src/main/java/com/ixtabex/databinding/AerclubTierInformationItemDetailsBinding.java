/*
 * Wraps a row whose LinearLayout root holds a background container and three date text views, so
 * callers get typed references instead of repeated id lookups. Both inflate methods build the view
 * tree and end in bind, which also accepts an already inflated view. bind looks up each required
 * child by id and stops at the first one missing with an exception, so a binding exists only when
 * all four children were found.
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

public final class AerclubTierInformationItemDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aerclubTierInformationBackground;

  @NonNull
  public final TextView aerclubTierInformationStartDate;

  @NonNull
  public final TextView aerclubTierInformationTierExpireDate;

  @NonNull
  public final TextView aerclubTierInformationTierStartDate;

  private AerclubTierInformationItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aerclubTierInformationBackground,
      @NonNull TextView aerclubTierInformationStartDate,
      @NonNull TextView aerclubTierInformationTierExpireDate,
      @NonNull TextView aerclubTierInformationTierStartDate) {
    this.rootView = rootView;
    this.aerclubTierInformationBackground = aerclubTierInformationBackground;
    this.aerclubTierInformationStartDate = aerclubTierInformationStartDate;
    this.aerclubTierInformationTierExpireDate = aerclubTierInformationTierExpireDate;
    this.aerclubTierInformationTierStartDate = aerclubTierInformationTierStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AerclubTierInformationItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached;
    // the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AerclubTierInformationItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and attaching happens below
    // on request; when attachToParent is true the parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.aerclub_tier_information_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AerclubTierInformationItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aerclub_tier_information_background;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      LinearLayout aerclubTierInformationBackground = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationBackground == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_start_date;
      TextView aerclubTierInformationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationStartDate == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_tier_expire_date;
      TextView aerclubTierInformationTierExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationTierExpireDate == null) {
        break missingId;
      }

      id = R.id.aerclub_tier_information_tier_start_date;
      TextView aerclubTierInformationTierStartDate = ViewBindings.findChildViewById(rootView, id);
      if (aerclubTierInformationTierStartDate == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new AerclubTierInformationItemDetailsBinding((LinearLayout) rootView,
          aerclubTierInformationBackground, aerclubTierInformationStartDate,
          aerclubTierInformationTierExpireDate, aerclubTierInformationTierStartDate);
    }
    // getResourceName turns the numeric id into its full type/name form, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
