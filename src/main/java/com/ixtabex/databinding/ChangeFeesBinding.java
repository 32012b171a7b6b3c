/*
 * Wraps the view tree of the item_change_fees layout and exposes its one required child, the
 * LinearLayout with id change_fees_container, as a field. Both inflate overloads inflate the
 * layout detached, add it to the parent when asked, and pass the root to bind. bind looks up the
 * child and casts the root to LinearLayout. A missing child ends in a NullPointerException naming
 * the resource id, and a root of another type fails the cast.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtabex.mobile.R;

public final class ChangeFeesBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout changeFeesContainer;

  private ChangeFeesBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout changeFeesContainer) {
    this.rootView = rootView;
    this.changeFeesContainer = changeFeesContainer;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChangeFeesBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The labeled block lets each failed lookup leave with id still set to the view being sought,
    // so the message after the block names exactly that view.
    missingId: {
      id = R.id.change_fees_container;
      LinearLayout changeFeesContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeFeesContainer == null) {
        break missingId;
      }

      return new ChangeFeesBinding((LinearLayout) rootView, changeFeesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ChangeFeesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChangeFeesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only for layout parameters. Attaching is
    // done separately so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_change_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
