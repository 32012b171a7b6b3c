/*
 * Wraps an inflated term_and_conditional_layout and exposes its content text, cancel button and
 * PDFFriendlyWebView. The static inflate methods inflate the layout and pass its root to bind.
 * bind checks the three children by id in that order and either builds the binding or throws an
 * exception naming the first missing view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.PDFFriendlyWebView;
import com.ixtabex.mobile.R;

public final class TermAndConditionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button seatLegendCancelBtn;

  @NonNull
  public final PDFFriendlyWebView webview;

  private TermAndConditionalBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull Button seatLegendCancelBtn, @NonNull PDFFriendlyWebView webview) {
    this.rootView = rootView;
    this.content = content;
    this.seatLegendCancelBtn = seatLegendCancelBtn;
    this.webview = webview;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TermAndConditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermAndConditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. When attachToParent
    // is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.term_and_conditional_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermAndConditionalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id, so the exception below reports that view's resource name.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.seat_legend_cancel_btn;
      Button seatLegendCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (seatLegendCancelBtn == null) {
        break missingId;
      }

      id = R.id.webview;
      PDFFriendlyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another type fails with
      // ClassCastException.
      return new TermAndConditionalBinding((RelativeLayout) rootView, content, seatLegendCancelBtn,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
