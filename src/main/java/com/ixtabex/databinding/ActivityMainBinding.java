/*
 * Wraps the main activity layout so callers can reach its logo, content frame, drawer, drawer list
 * and toolbar through typed fields instead of repeated view lookups. Instances come only from
 * bind, either called directly on an existing view or through inflate, which inflates the layout
 * and then hands its root to bind. bind checks that each required child exists before it builds
 * the object, so every public field is non-null once an instance exists.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.RelativeLayoutWithKeyboardListener;
import com.ixtabex.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayoutWithKeyboardListener rootView;

  @androidx.annotation.NonNull
  public final ImageView activityLogo;

  @androidx.annotation.NonNull
  public final RelativeLayoutWithKeyboardListener activityRootView;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final DrawerLayout drawerLayout;

  @androidx.annotation.NonNull
  public final ListView leftDrawer;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@androidx.annotation.NonNull RelativeLayoutWithKeyboardListener rootView,
      @androidx.annotation.NonNull ImageView activityLogo,
      @androidx.annotation.NonNull RelativeLayoutWithKeyboardListener activityRootView,
      @androidx.annotation.NonNull FrameLayout contentFrame,
      @androidx.annotation.NonNull DrawerLayout drawerLayout, @androidx.annotation.NonNull ListView leftDrawer,
      @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityLogo = activityLogo;
    this.activityRootView = activityRootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.leftDrawer = leftDrawer;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  public RelativeLayoutWithKeyboardListener getRootView() {
    return rootView;
  }

  /**
   * Returns the same root as getRootView, typed as View to meet the ViewBinding interface.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false, so a given parent only supplies layout params
   * and does not receive the view yet. The view is added only when attachToParent is true, and
   * that case needs a non-null parent or addView fails. Either way, bind then checks the children.
   */
  @androidx.annotation.NonNull
  public static ActivityMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMainBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id always holds the last id tried, so breaking out lets the code after the block report
    // exactly which lookup failed. Lookups run in field order: if activity_logo is found but
    // content_frame is not, id is R.id.content_frame at the break, and drawer_layout is never
    // checked.
    missingId: {
      id = R.id.activity_logo;
      ImageView activityLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityLogo == null) {
        break missingId;
      }

      // The root itself serves as the activity root view. A root of any other type fails here with
      // a ClassCastException, not with the missing-view error.
      RelativeLayoutWithKeyboardListener activityRootView = (RelativeLayoutWithKeyboardListener) rootView;

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayoutWithKeyboardListener) rootView, activityLogo,
          activityRootView, contentFrame, drawerLayout, leftDrawer, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id of the failed lookup into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
