/*
 * Binds mobile_layout_single_field, a ConstraintLayout holding a FloatLabelView for the phone
 * number, a TextView for its error and a TextView prefix. bind looks up those three children in
 * field order and either returns a binding holding all of them or throws. inflate only builds the
 * tree and delegates to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class MobileLayoutSingleFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatLabelView phoneNumber;

  @NonNull
  public final TextView phoneNumberSingleFieldErrorTv;

  @NonNull
  public final TextView plusSignPrefix;

  private MobileLayoutSingleFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLabelView phoneNumber, @NonNull TextView phoneNumberSingleFieldErrorTv,
      @NonNull TextView plusSignPrefix) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberSingleFieldErrorTv = phoneNumberSingleFieldErrorTv;
    this.plusSignPrefix = plusSignPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLayoutSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLayoutSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mobile_layout_single_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLayoutSingleFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.phone_number;
      // The generic lookup takes its type from this declaration, so a child with this ID but of
      // another view class throws ClassCastException rather than returning null.
      FloatLabelView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_single_field_error_tv;
      TextView phoneNumberSingleFieldErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberSingleFieldErrorTv == null) {
        break missingId;
      }

      id = R.id.plus_sign_prefix;
      TextView plusSignPrefix = ViewBindings.findChildViewById(rootView, id);
      if (plusSignPrefix == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MobileLayoutSingleFieldBinding((ConstraintLayout) rootView, phoneNumber,
          phoneNumberSingleFieldErrorTv, plusSignPrefix);
    }
    // If plus_sign_prefix alone is missing, the first two lookups succeed, id ends as
    // R.id.plus_sign_prefix, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
