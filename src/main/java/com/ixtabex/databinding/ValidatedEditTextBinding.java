/*
 * Binds float_label_view_layout into a caller-supplied parent and exposes its ValidateEditText.
 * The inflated content always joins parent, and parent itself becomes the binding's root, so
 * getRoot returns a plain View.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ValidateEditText;
import com.ixtabex.mobile.R;

public final class ValidatedEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ValidateEditText validatedEditText;

  private ValidatedEditTextBinding(@NonNull View rootView,
      @NonNull ValidateEditText validatedEditText) {
    this.rootView = rootView;
    this.validatedEditText = validatedEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidatedEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the inflated children become part of parent's
    // hierarchy.
    inflater.inflate(R.layout.float_label_view_layout, parent);
    // bind receives parent because the content now lives inside it, and the ValidateEditText is
    // searched for among parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static ValidatedEditTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.validated_edit_text;
      ValidateEditText validatedEditText = ViewBindings.findChildViewById(rootView, id);
      if (validatedEditText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view class can serve as the root.
      return new ValidatedEditTextBinding(rootView, validatedEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
