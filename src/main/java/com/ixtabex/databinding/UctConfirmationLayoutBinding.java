/*
 * Gives typed access to a confirmation layout with a LinearLayout root, a CheckBox and three
 * TextView fields for title, text and error. inflate builds the view tree and passes the root to
 * bind. bind looks up the four children by ID in a fixed order. It constructs the binding only
 * when every lookup succeeds, and otherwise throws an exception naming the first missing ID. The
 * fields are final and set once in the private constructor.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

public final class UctConfirmationLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final CheckBox uctCheckbox;

  @androidx.annotation.NonNull
  public final TextView uctError;

  @androidx.annotation.NonNull
  public final TextView uctText;

  @androidx.annotation.NonNull
  public final TextView uctTitle;

  private UctConfirmationLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CheckBox uctCheckbox,
      @androidx.annotation.NonNull TextView uctError, @androidx.annotation.NonNull TextView uctText,
      @androidx.annotation.NonNull TextView uctTitle) {
    this.rootView = rootView;
    this.uctCheckbox = uctCheckbox;
    this.uctError = uctError;
    this.uctText = uctText;
    this.uctTitle = uctTitle;
  }

  @androidx.annotation.NonNull
  public static UctConfirmationLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the one named if it fails.
    int id;
    missingId: {
    // The checkbox is searched first, then the error, text and title views; with uct_error and
    // uct_title both missing, uct_error is reported.
    id = R.id.uct_checkbox;
      CheckBox uctCheckbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uctCheckbox == null) {
        break missingId;
      }

    id = R.id.uct_error;
      TextView uctError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uctError == null) {
        break missingId;
      }

    id = R.id.uct_text;
      TextView uctText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uctText == null) {
        break missingId;
      }

    id = R.id.uct_title;
      TextView uctTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uctTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new UctConfirmationLayoutBinding((LinearLayout) rootView, uctCheckbox, uctError,
          uctText, uctTitle);
    }
    // Turns the failed int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static UctConfirmationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UctConfirmationLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is left to addView so the layout's own
    // root reaches bind; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.uct_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootLinearLayout() {
    // Returns the same object as getRoot, typed as LinearLayout.
    return rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
