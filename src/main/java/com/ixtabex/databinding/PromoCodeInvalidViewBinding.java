/*
 * Binds promo_code_invalid_view, a ConstraintLayout with an ImageView and a TextView, so callers
 * reach both through fields instead of findViewById. Every instance comes from bind, called
 * directly or through either inflate overload, and holds non-null views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class PromoCodeInvalidViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromoInvalid;

  @NonNull
  public final TextView tvPromoCodeInvalid;

  private PromoCodeInvalidViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPromoInvalid, @NonNull TextView tvPromoCodeInvalid) {
    this.rootView = rootView;
    this.ivPromoInvalid = ivPromoInvalid;
    this.tvPromoCodeInvalid = tvPromoCodeInvalid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeInvalidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached, and its layout_ attributes from the XML
    // have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeInvalidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so it returns root, not parent; when attachToParent is
    // true, root is then added by hand.
    View root = inflater.inflate(R.layout.promo_code_invalid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeInvalidViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_promo_invalid;
      // If the ID exists but its view is not an ImageView, this assignment throws
      // ClassCastException instead of reaching the break.
      ImageView ivPromoInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoInvalid == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_invalid;
      TextView tvPromoCodeInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeInvalid == null) {
        break missingId;
      }

      return new PromoCodeInvalidViewBinding((ConstraintLayout) rootView, ivPromoInvalid,
          tvPromoCodeInvalid);
    }
    // id is whichever lookup failed: iv_promo_invalid if the image is absent, otherwise
    // tv_promo_code_invalid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
