/*
 * Wraps the LinearLayout root of aerclub_migrate_link_layout. No child views are bound, so bind
 * only rejects null and casts. Both inflate overloads end in bind, which is the single place an
 * instance is built.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class AerclubMigrateLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AerclubMigrateLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AerclubMigrateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AerclubMigrateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params for it. Attachment happens below, so
    // the inflater returns root itself rather than parent.
    View root = inflater.inflate(R.layout.aerclub_migrate_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AerclubMigrateLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new AerclubMigrateLinkBinding((LinearLayout) rootView);
  }
}
