/*
 * Binds the layout for linking an Avios account: a title, a username view, a password view, a link
 * button, a text view and a confirmation group, all inside a LinearLayout. The inflate overloads
 * funnel into bind, which looks up the six children by id one at a time. It builds the binding
 * only after all six are found, and otherwise throws naming the first missing id. The username and
 * password fields use the app's own FloatLabelView types, which the lookup returns through a
 * generic cast.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PasswordFloatLabelView;
import com.ixtabex.mobile.R;

public final class LinkAviosDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aviosConfirmationGroup;

  @NonNull
  public final Button aviosLinkButton;

  @NonNull
  public final TextView aviosLinkText;

  @NonNull
  public final PasswordFloatLabelView aviosPasswordView;

  @NonNull
  public final FloatLabelView aviosUsernameView;

  @NonNull
  public final TextView linkAviosDetailsTitle;

  private LinkAviosDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aviosConfirmationGroup, @NonNull Button aviosLinkButton,
      @NonNull TextView aviosLinkText, @NonNull PasswordFloatLabelView aviosPasswordView,
      @NonNull FloatLabelView aviosUsernameView, @NonNull TextView linkAviosDetailsTitle) {
    this.rootView = rootView;
    this.aviosConfirmationGroup = aviosConfirmationGroup;
    this.aviosLinkButton = aviosLinkButton;
    this.aviosLinkText = aviosLinkText;
    this.aviosPasswordView = aviosPasswordView;
    this.aviosUsernameView = aviosUsernameView;
    this.linkAviosDetailsTitle = linkAviosDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkAviosDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkAviosDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout root
    // and bind can search under it.
    View root = inflater.inflate(R.layout.link_avios_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkAviosDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and update id first, so an early break reports the first
    // absent view, for example avios_link_text when the button exists but the text does not.
    missingId: {
      id = R.id.avios_confirmation_group;
      LinearLayout aviosConfirmationGroup = ViewBindings.findChildViewById(rootView, id);
      if (aviosConfirmationGroup == null) {
        break missingId;
      }

      id = R.id.avios_link_button;
      Button aviosLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (aviosLinkButton == null) {
        break missingId;
      }

      id = R.id.avios_link_text;
      TextView aviosLinkText = ViewBindings.findChildViewById(rootView, id);
      if (aviosLinkText == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view at this id that is not a PasswordFloatLabelView
      // throws ClassCastException here rather than being reported as missing.
      id = R.id.avios_password_view;
      PasswordFloatLabelView aviosPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (aviosPasswordView == null) {
        break missingId;
      }

      id = R.id.avios_username_view;
      FloatLabelView aviosUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (aviosUsernameView == null) {
        break missingId;
      }

      id = R.id.link_avios_details_title;
      TextView linkAviosDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkAviosDetailsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LinkAviosDetailsBinding((LinearLayout) rootView, aviosConfirmationGroup,
          aviosLinkButton, aviosLinkText, aviosPasswordView, aviosUsernameView,
          linkAviosDetailsTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
