/*
 * Wraps the benefit_item layout so callers get its check image and text view as typed fields
 * instead of looking them up by id. Both inflate methods end in bind, which also accepts a root
 * that is already inflated, checks that both children exist and casts the root to
 * ConstraintLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class BenefitItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView benefitItemCheck;

  @androidx.annotation.NonNull
  public final TextView benefitItemText;

  private BenefitItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView benefitItemCheck,
      @androidx.annotation.NonNull TextView benefitItemText) {
    this.rootView = rootView;
    this.benefitItemCheck = benefitItemCheck;
    this.benefitItemText = benefitItemText;
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BenefitItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BenefitItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards still lets the inflater build layout
    // params from parent, and it returns the layout's own root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BenefitItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.benefit_item_check;
      ImageView benefitItemCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (benefitItemCheck == null) {
        break missingId;
      }

      id = R.id.benefit_item_text;
      TextView benefitItemText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (benefitItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new BenefitItemBinding((ConstraintLayout) rootView, benefitItemCheck, benefitItemText);
    }
    // getResourceName turns the integer id of the missing view into its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
