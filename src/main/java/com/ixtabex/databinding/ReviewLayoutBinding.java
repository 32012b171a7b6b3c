/*
 * Gives typed access to a layout whose root is itself a RecyclerView. bind does no child lookup:
 * it checks the root for null and casts it. Both fields therefore refer to the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

public final class ReviewLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RecyclerView rootView;

  @androidx.annotation.NonNull
  public final RecyclerView reviewLayoutRecycler;

  private ReviewLayoutBinding(@androidx.annotation.NonNull RecyclerView rootView,
      @androidx.annotation.NonNull RecyclerView reviewLayoutRecycler) {
    this.rootView = rootView;
    this.reviewLayoutRecycler = reviewLayoutRecycler;
  }

  @androidx.annotation.NonNull
  public static ReviewLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // An explicit check, because no ID lookup would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a RecyclerView.
    RecyclerView reviewLayoutRecycler = (RecyclerView) rootView;

    return new ReviewLayoutBinding((RecyclerView) rootView, reviewLayoutRecycler);
  }

  @androidx.annotation.NonNull
  public static ReviewLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ReviewLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public RecyclerView getRootRecyclerView() {
    return rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
