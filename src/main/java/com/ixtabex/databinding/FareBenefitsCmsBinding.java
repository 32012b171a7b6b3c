/*
 * Binds fare_benefits_cms_layout, whose RelativeLayout root holds a single PDFFriendlyWebView, so
 * callers reach the web view through compareFareBenefitsWebview instead of a lookup. inflate
 * creates the tree, optionally attaches it, then hands it to bind, which checks and wraps it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.PDFFriendlyWebView;
import com.ixtabex.mobile.R;

public final class FareBenefitsCmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFFriendlyWebView compareFareBenefitsWebview;

  private FareBenefitsCmsBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFFriendlyWebView compareFareBenefitsWebview) {
    this.rootView = rootView;
    this.compareFareBenefitsWebview = compareFareBenefitsWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareBenefitsCmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareBenefitsCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_benefits_cms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareBenefitsCmsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.compare_fare_benefits_webview;
      // The assigned type drives the generic lookup, so a view with this ID but of another class
      // fails with ClassCastException, not null.
      PDFFriendlyWebView compareFareBenefitsWebview = ViewBindings.findChildViewById(rootView, id);
      if (compareFareBenefitsWebview == null) {
        break missingId;
      }

      return new FareBenefitsCmsBinding((RelativeLayout) rootView, compareFareBenefitsWebview);
    }
    // Reached only through break, so id still holds the ID that was not found, here
    // compare_fare_benefits_webview. getResourceName turns it into the package:id/name form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
