/*
 * Wraps a layout whose root is itself one ImageView, so the binding holds no child references and
 * getRoot is the only view it exposes. inflate builds the view tree and hands it to bind, which
 * checks it for null and casts it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class BlueBlueTickLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BlueBlueTickLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueBlueTickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueBlueTickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; addView then
    // attaches, so a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.blue_blue_tick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueBlueTickLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not an ImageView.
    return new BlueBlueTickLayoutBinding((ImageView) rootView);
  }
}
