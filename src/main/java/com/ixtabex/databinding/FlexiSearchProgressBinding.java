/*
 * Wraps the flexible-search progress layout, which has no views addressed by id, so the binding
 * holds only its LinearLayout root and exposes it both as a View and with its concrete type.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class FlexiSearchProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FlexiSearchProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlexiSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiSearchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent only supplies layout parameters, and attaching happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.flexi_search_progress_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexiSearchProgressBinding bind(@NonNull View rootView) {
    // The null check runs despite the annotation, so a null root fails with a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new FlexiSearchProgressBinding((LinearLayout) rootView);
  }
}
