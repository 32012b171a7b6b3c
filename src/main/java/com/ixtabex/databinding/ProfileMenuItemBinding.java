/*
 * Binds a LinearLayout menu row with one required icon and one required text child. inflate builds
 * the layout and passes its root to bind, which looks up the icon first, then the text. If either
 * is missing, bind throws a NullPointerException naming that id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Immutable holder of the root and its two children.
 */
public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ProfileMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileMenuItemIcon, @NonNull TextView profileMenuItemText) {
    this.rootView = rootView;
    this.icon = profileMenuItemIcon;
    this.text = profileMenuItemText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // On a missing icon, the text lookup never runs and id stays R.id.profile_menu_item_icon for
    // the message below.
    missingId: {
      id = R.id.profile_menu_item_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
        id = R.id.profile_menu_item_text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
          // The root cast throws ClassCastException when the layout's root is not a LinearLayout.
          return new ProfileMenuItemBinding((LinearLayout) rootView, icon, text);
        }
      }
      break missingId;
    }
    // Reached after the break; the id is turned into its resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; attaching, if asked for, is done
    // by hand just after, and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
