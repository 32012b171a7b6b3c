/*
 * Wraps the green_tick_layout layout, whose root is itself an ImageView with no child views to
 * look up. inflate builds the view detached, adds it to the parent when asked, and hands it to
 * bind, which checks only for null and casts the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtabex.mobile.R;

public final class GreenTickBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ImageView rootView;

  private GreenTickBinding(@androidx.annotation.NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  public ImageView getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GreenTickBinding bind(@androidx.annotation.NonNull View rootView) {
    // A null view is rejected here with a NullPointerException whose message is rootView. A
    // non-null view that is not an ImageView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GreenTickBinding((ImageView) rootView);
  }

  @androidx.annotation.NonNull
  public static GreenTickBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GreenTickBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is the inflated ImageView itself, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.green_tick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
