/*
 * Wraps an inflated Avios payment row, a ConstraintLayout root, so callers can reach its logo,
 * loader, points text, list of choices and three nested layouts through typed fields instead of
 * repeated id lookups. The inflate methods build the view tree and then hand it to bind. bind
 * resolves every child by id and wraps each nested layout in its own binding. It then builds the
 * object or throws naming the first id it could not find. All fields are final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was made from.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AviosRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aviosLogo;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ReviewPurchaseLoginBinding loginView;

  @NonNull
  public final InfoMessageBinding messageDetails;

  @NonNull
  public final TextView points;

  @NonNull
  public final RecyclerView radioGroup;

  @NonNull
  public final PayWithAviosTitleBinding titleAvios;

  private AviosRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aviosLogo, @NonNull ProgressBar loader,
      @NonNull ReviewPurchaseLoginBinding loginView, @NonNull InfoMessageBinding messageDetails,
      @NonNull TextView points, @NonNull RecyclerView radioGroup,
      @NonNull PayWithAviosTitleBinding titleAvios) {
    this.rootView = rootView;
    this.aviosLogo = aviosLogo;
    this.loader = loader;
    this.loginView = loginView;
    this.messageDetails = messageDetails;
    this.points = points;
    this.radioGroup = radioGroup;
    this.titleAvios = titleAvios;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AviosRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AviosRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToRoot false, so parent is used only for layout
    // parameters and the root returned here is the new view itself, never the parent.
    View root = inflater.inflate(R.layout.layout_avios_radio_button, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AviosRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the resource id that was being looked up when it failed.
    missingId: {
      id = R.id.aviosLogo;
      AppCompatImageView aviosLogo = ViewBindings.findChildViewById(rootView, id);
      if (aviosLogo == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loginView;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Nested layouts are found as plain Views and then wrapped by their own binding's bind,
      // which runs that binding's own required-id checks on the nested subtree.
      ReviewPurchaseLoginBinding binding_loginView = ReviewPurchaseLoginBinding.bind(loginView);

      id = R.id.message_details;
      View messageDetails = ViewBindings.findChildViewById(rootView, id);
      if (messageDetails == null) {
        break missingId;
      }
      InfoMessageBinding binding_messageDetails = InfoMessageBinding.bind(messageDetails);

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RecyclerView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.title_avios;
      View titleAvios = ViewBindings.findChildViewById(rootView, id);
      if (titleAvios == null) {
        break missingId;
      }
      PayWithAviosTitleBinding binding_titleAvios = PayWithAviosTitleBinding.bind(titleAvios);

      // The root is cast to ConstraintLayout, so binding a view tree whose root is a different
      // type fails here with a ClassCastException even when all ids are present.
      return new AviosRadioButtonBinding((ConstraintLayout) rootView, aviosLogo, loader,
          binding_loginView, binding_messageDetails, points, radioGroup, binding_titleAvios);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
