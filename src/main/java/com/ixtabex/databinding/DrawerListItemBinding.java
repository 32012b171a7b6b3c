/*
 * Holds the LinearLayout root of a drawer list row together with its title text and divider view.
 * The binding is built either by inflating the layout or by binding an existing row view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class DrawerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawableListItemTitle;

  @NonNull
  public final View drawerItemDivider;

  private DrawerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawableListItemTitle, @NonNull View drawerItemDivider) {
    this.rootView = rootView;
    this.drawableListItemTitle = drawableListItemTitle;
    this.drawerItemDivider = drawerItemDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.drawer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // The title is looked up first, then the divider. The first one missing leaves its id in id
    // for the exception message; for example, a missing divider reports the resource name of
    // R.id.drawer_item_divider.
    missingId: {
      id = R.id.drawable_list_item_title;
      TextView drawableListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawableListItemTitle == null) {
        break missingId;
      }

      id = R.id.drawer_item_divider;
      View drawerItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new DrawerListItemBinding((LinearLayout) rootView, drawableListItemTitle,
          drawerItemDivider);
    }
    // Converts the missing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
