/*
 * Holds the five views of the applied-voucher layout, whose root is a ConstraintLayout. inflate
 * inflates the layout, optionally adds it to a parent and passes the new root to bind. bind finds
 * each id in order and throws an exception naming the first one that is missing.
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

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoucherAppliedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView removeVoucher;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView voucherAmount;

  @NonNull
  public final TextView voucherNumber;

  /**
   * Private, so it is reached only through bind after all five views were found.
   */
  private VoucherAppliedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView removeVoucher, @NonNull TextView tvAmount,
      @NonNull TextView voucherAmount, @NonNull TextView voucherNumber) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.removeVoucher = removeVoucher;
    this.tvAmount = tvAmount;
    this.voucherAmount = voucherAmount;
    this.voucherNumber = voucherNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherAppliedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break leaves this block with id naming the absent view and falls through to the exception
    // below.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.remove_voucher;
      TextView removeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucher == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      TextView voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_number;
      TextView voucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (voucherNumber == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws ClassCastException
      // here.
      return new VoucherAppliedBinding((ConstraintLayout) rootView, imgCheck, removeVoucher,
          tvAmount, voucherAmount, voucherNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoucherAppliedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherAppliedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent only supplies layout parameters; adding the root to it is done
    // separately below.
    View root = inflater.inflate(R.layout.voucher_applied, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Binding root rather than parent keeps the lookups inside this layout.
    return bind(root);
  }
}
