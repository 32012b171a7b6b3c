/*
 * Binds a ConstraintLayout holding a review-and-purchase login button and an included title
 * section. bind first finds the button, then the title's root view, and wraps that view in a
 * PayWithAviosTitleBinding. The title's own children are therefore reached through the nested
 * binding rather than through this class. Both inflate overloads end in bind, and a missing button
 * or title makes bind throw NullPointerException naming that id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class LayoutAviosLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reviewAndPurchaseLoginButton;

  /**
   * Nested binding for the included title, built from the view whose id is title.
   */
  @NonNull
  public final PayWithAviosTitleBinding title;

  private LayoutAviosLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reviewAndPurchaseLoginButton, @NonNull PayWithAviosTitleBinding title) {
    this.rootView = rootView;
    this.reviewAndPurchaseLoginButton = reviewAndPurchaseLoginButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAviosLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAviosLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_avios_login, parent, false);
    // Calling with attachToParent true and a null parent makes this throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAviosLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.review_and_purchase_login_button;
      Button reviewAndPurchaseLoginButton = ViewBindings.findChildViewById(rootView, R.id.review_and_purchase_login_button);
      if (reviewAndPurchaseLoginButton == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // A failure inside the nested bind is not caught here and passes straight to the caller,
      // since the id-tracking block only covers the two lookups above.
      PayWithAviosTitleBinding titleBinding = PayWithAviosTitleBinding.bind(title);

      return new LayoutAviosLoginBinding((ConstraintLayout) rootView, reviewAndPurchaseLoginButton,
          titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
