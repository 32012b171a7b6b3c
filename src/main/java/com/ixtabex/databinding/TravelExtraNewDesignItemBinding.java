/*
 * Binds the travel extra item layout, whose CardView root holds two image views and four text
 * views looked up by ID. The inflate overloads create the tree and hand its root to bind, which
 * either builds the binding or throws a NullPointerException naming the first missing ID. The root
 * is exposed twice, through getRoot() and as travelExtraItemContainer, and both are the same
 * CardView.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TravelExtraNewDesignItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView heroCardImage;

  @NonNull
  public final AppCompatImageView heroCardLogo;

  @NonNull
  public final AppCompatTextView travelExtraDetails;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final CardView travelExtraItemContainer;

  @NonNull
  public final AppCompatTextView travelExtraLearnMore;

  @NonNull
  public final AppCompatTextView travelExtraPrice;

  @NonNull
  public final AppCompatTextView travelExtraTitle;

  private TravelExtraNewDesignItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView heroCardImage, @NonNull AppCompatImageView heroCardLogo,
      @NonNull AppCompatTextView travelExtraDetails, @NonNull CardView travelExtraItemContainer,
      @NonNull AppCompatTextView travelExtraLearnMore, @NonNull AppCompatTextView travelExtraPrice,
      @NonNull AppCompatTextView travelExtraTitle) {
    this.rootView = rootView;
    this.heroCardImage = heroCardImage;
    this.heroCardLogo = heroCardLogo;
    this.travelExtraDetails = travelExtraDetails;
    this.travelExtraItemContainer = travelExtraItemContainer;
    this.travelExtraLearnMore = travelExtraLearnMore;
    this.travelExtraPrice = travelExtraPrice;
    this.travelExtraTitle = travelExtraTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelExtraNewDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelExtraNewDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card itself rather than parent. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.travel_extra_new_design_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelExtraNewDesignItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Lookups run in the constructor's parameter order, so when several views are missing only the
    // first one's ID is reported.
    missingId: {
      id = R.id.hero_card_image;
      AppCompatImageView heroCardImage = ViewBindings.findChildViewById(rootView, id);
      if (heroCardImage == null) {
        break missingId;
      }

      id = R.id.hero_card_logo;
      AppCompatImageView heroCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (heroCardLogo == null) {
        break missingId;
      }

      id = R.id.travel_extra_details;
      AppCompatTextView travelExtraDetails = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraDetails == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so there is no lookup or null check
      // here and id is left unchanged. The cast runs at this point, so a root that is not a
      // CardView fails with ClassCastException before the last three IDs are searched.
      CardView travelExtraItemContainer = (CardView) rootView;

      id = R.id.travel_extra_learn_more;
      AppCompatTextView travelExtraLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraLearnMore == null) {
        break missingId;
      }

      id = R.id.travel_extra_price;
      AppCompatTextView travelExtraPrice = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraPrice == null) {
        break missingId;
      }

      id = R.id.travel_extra_title;
      AppCompatTextView travelExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraTitle == null) {
        break missingId;
      }

      return new TravelExtraNewDesignItemBinding((CardView) rootView, heroCardImage, heroCardLogo,
          travelExtraDetails, travelExtraItemContainer, travelExtraLearnMore, travelExtraPrice,
          travelExtraTitle);
    }
    // For example, a missing travel_extra_price leaves id at R.id.travel_extra_price after
    // heroCardImage, heroCardLogo, travelExtraDetails and travelExtraLearnMore are found, so the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
