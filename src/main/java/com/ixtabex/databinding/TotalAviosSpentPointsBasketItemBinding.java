/*
 * Binds a layout that consists of a single TextView, exposing it both as the root and as itemName.
 * inflate builds it and calls bind, which checks for null and casts. bind looks up no children, so
 * no missing-id error can occur.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

/**
 * rootView and itemName always refer to the same TextView.
 */
public final class TotalAviosSpentPointsBasketItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemName;

  private TotalAviosSpentPointsBasketItemBinding(@NonNull TextView rootView,
      @NonNull TextView detailsBasketItemName) {
    this.rootView = rootView;
    this.itemName = detailsBasketItemName;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check throws NullPointerException with the message "rootView"; a root of
   * another view type then fails the cast with ClassCastException.
   */
  @NonNull
  public static TotalAviosSpentPointsBasketItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView detailsBasketItemName = (TextView) rootView;

    // The same view is passed twice, once as root and once as the named item.
    return new TotalAviosSpentPointsBasketItemBinding((TextView) rootView, detailsBasketItemName);
  }

  @NonNull
  public static TotalAviosSpentPointsBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAviosSpentPointsBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the TextView itself; attaching is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.total_avios_spent_points_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
