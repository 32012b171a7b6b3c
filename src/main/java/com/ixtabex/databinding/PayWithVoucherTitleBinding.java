/*
 * Binds pay_with_voucher_title, whose ConstraintLayout root holds two ImageViews and a TextView,
 * and exposes them as final fields. inflate builds the view tree from the layout and hands it to
 * bind. bind can also wrap a tree inflated elsewhere, as long as it contains all three IDs.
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

public final class PayWithVoucherTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final ImageView imgVoucherArrow;

  @NonNull
  public final TextView payWithVoucher;

  private PayWithVoucherTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVoucher, @NonNull ImageView imgVoucherArrow,
      @NonNull TextView payWithVoucher) {
    this.rootView = rootView;
    this.imgVoucher = imgVoucher;
    this.imgVoucherArrow = imgVoucherArrow;
    this.payWithVoucher = payWithVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWithVoucherTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWithVoucherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.pay_with_voucher_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWithVoucherTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_voucher;
      ImageView imgVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucher == null) {
        break missingId;
      }

      // Both images are ImageView, so only their IDs tell them apart; the lookup order here fixes
      // which one fills which constructor argument.
      id = R.id.img_voucher_arrow;
      ImageView imgVoucherArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgVoucherArrow == null) {
        break missingId;
      }

      id = R.id.pay_with_voucher;
      TextView payWithVoucher = ViewBindings.findChildViewById(rootView, id);
      if (payWithVoucher == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast.
      return new PayWithVoucherTitleBinding((ConstraintLayout) rootView, imgVoucher, imgVoucherArrow,
          payWithVoucher);
    }
    // Runs only after a break, so id holds the first absent view. If only pay_with_voucher is
    // missing, the two images were found and the message names pay_with_voucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
