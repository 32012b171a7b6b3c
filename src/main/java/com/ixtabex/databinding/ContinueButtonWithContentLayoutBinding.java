package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;

/**
 * Holds the continue_button_with_content_layout views; its root doubles as continueButtonLayout.
 */
public final class ContinueButtonWithContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContinueComponent baseTitledContinueButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout continueButtonLayout;

  private ContinueButtonWithContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ContinueComponent baseTitledContinueButton, @NonNull LinearLayout content,
      @NonNull RelativeLayout continueButtonLayout) {
    this.rootView = rootView;
    this.baseTitledContinueButton = baseTitledContinueButton;
    this.content = content;
    this.continueButtonLayout = continueButtonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueButtonWithContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueButtonWithContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continue_button_with_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueButtonWithContentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The continue button is checked before content, so only the first missing id is reported.
    missingId: {
      id = R.id.base_titled_continue_button;
      ContinueComponent baseTitledContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (baseTitledContinueButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup is done for continueButtonLayout; the root is reused, so this field and getRoot
      // return the same view.
      RelativeLayout continueButtonLayout = (RelativeLayout) rootView;

      // The root must be a RelativeLayout or the casts throw ClassCastException.
      return new ContinueButtonWithContentLayoutBinding((RelativeLayout) rootView,
          baseTitledContinueButton, content, continueButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
