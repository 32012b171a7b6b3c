/*
 * Binds the custom snackbar content layout's action button and text view into typed fields. The
 * inflate overloads inflate the layout unattached, add it to the parent only on request and pass
 * the root to bind, which finds both children or throws naming the first one missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.snackbar.IxtabexSnackbarContentLayout;
import com.ixtabex.mobile.R;

public final class IxtabexSnackbarBinding implements ViewBinding {
  /**
   * Exposed as a View through getRoot and as its own type through getRootLayout; both return this
   * same object.
   */
  @NonNull
  private final IxtabexSnackbarContentLayout rootLayout;

  @NonNull
  public final Button action;

  @NonNull
  public final TextView text;

  private IxtabexSnackbarBinding(@NonNull IxtabexSnackbarContentLayout rootLayout,
      @NonNull Button snackbarAction, @NonNull TextView snackbarText) {
    this.rootLayout = rootLayout;
    this.action = snackbarAction;
    this.text = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public IxtabexSnackbarContentLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static IxtabexSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxtabexSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; false leaves
    // the root detached for the caller to place.
    View root = inflater.inflate(R.layout.ixtabex_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxtabexSnackbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // If the action button is missing the text view is never looked up, and the error names the
    // action id.
    missingId: {
      id = R.id.snackbar_action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not an
      // IxtabexSnackbarContentLayout.
      return new IxtabexSnackbarBinding((IxtabexSnackbarContentLayout) rootView, action, text);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
