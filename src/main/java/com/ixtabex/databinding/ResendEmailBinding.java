/*
 * Binds R.layout.resend_email_layout, whose LinearLayout root holds two TextViews and a
 * FloatLabelView, and exposes them as final fields. Both inflate overloads inflate that layout and
 * pass the root to bind. bind resolves the three children by id and builds the binding only when
 * all are present. Otherwise it throws with the name of the first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class ResendEmailBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView resendEmailCancel;

  @androidx.annotation.NonNull
  public final FloatLabelView resendEmailEmail;

  @androidx.annotation.NonNull
  public final TextView resendEmailResend;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ResendEmailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView resendEmailCancel,
      @androidx.annotation.NonNull FloatLabelView resendEmailEmail,
      @androidx.annotation.NonNull TextView resendEmailResend) {
    this.rootView = rootView;
    this.resendEmailCancel = resendEmailCancel;
    this.resendEmailEmail = resendEmailEmail;
    this.resendEmailResend = resendEmailResend;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ResendEmailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ResendEmailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, addView attaches the
    // root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.resend_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ResendEmailBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in the order cancel, email, resend. That order decides which id the error
      // names when several views are absent.
      id = R.id.resend_email_cancel;
      TextView resendEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailCancel == null) {
        break missingId;
      }

      id = R.id.resend_email_email;
      FloatLabelView resendEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailEmail == null) {
        break missingId;
      }

      id = R.id.resend_email_resend;
      TextView resendEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailResend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ResendEmailBinding((LinearLayout) rootView, resendEmailCancel, resendEmailEmail,
          resendEmailResend);
    }
    // getResourceName turns the int id into its resource name for the message, for example the
    // resend_email_email entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
