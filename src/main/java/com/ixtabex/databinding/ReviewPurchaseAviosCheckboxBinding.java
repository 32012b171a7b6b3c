/*
 * Binds a layout whose only view is a ToggleableRadioButton root, so no children are looked up.
 * inflate creates it unattached and optionally adds it to the parent. bind checks for null and
 * wraps the view, and getRoot is the single way to reach the button.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.core.view.custom.view.ToggleableRadioButton;
import com.ixtabex.mobile.R;

public final class ReviewPurchaseAviosCheckboxBinding implements ViewBinding {
  @NonNull
  private final ToggleableRadioButton root;

  private ReviewPurchaseAviosCheckboxBinding(@NonNull ToggleableRadioButton rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public ToggleableRadioButton getRoot() {
    return root;
  }

  @NonNull
  public static ReviewPurchaseAviosCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPurchaseAviosCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ToggleableRadioButton itself instead of the
    // parent.
    View root = inflater.inflate(R.layout.review_purchase_avios_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPurchaseAviosCheckboxBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is what reports a null view by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ReviewPurchaseAviosCheckboxBinding((ToggleableRadioButton) rootView);
  }
}
