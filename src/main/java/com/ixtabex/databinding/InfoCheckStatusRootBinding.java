/*
 * Gives typed access to a screen whose LinearLayout root holds a ViewPager and a
 * PagerSlidingTabStrip. Both inflate variants finish in bind, which requires the pager and then
 * the tab strip and throws a NullPointerException naming the first absent id. The binding only
 * holds references; nothing here connects the strip to the pager.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;

public final class InfoCheckStatusRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager infoCheckStatusRootPager;

  @NonNull
  public final PagerSlidingTabStrip infoCheckStatusRootTabs;

  private InfoCheckStatusRootBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager infoCheckStatusRootPager,
      @NonNull PagerSlidingTabStrip infoCheckStatusRootTabs) {
    this.rootView = rootView;
    this.infoCheckStatusRootPager = infoCheckStatusRootPager;
    this.infoCheckStatusRootTabs = infoCheckStatusRootTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCheckStatusRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCheckStatusRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are applied here; attaching waits for the check below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.info_check_status_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCheckStatusRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.info_check_status_root_pager;
      // The pager is checked first, so if both views are missing the message names the pager id.
      ViewPager infoCheckStatusRootPager = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusRootPager == null) {
        break missingId;
      }

      id = R.id.info_check_status_root_tabs;
      PagerSlidingTabStrip infoCheckStatusRootTabs = ViewBindings.findChildViewById(rootView, id);
      if (infoCheckStatusRootTabs == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new InfoCheckStatusRootBinding((LinearLayout) rootView, infoCheckStatusRootPager,
          infoCheckStatusRootTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
