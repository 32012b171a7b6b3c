/*
 * Wraps the inflated contact-info layout and holds typed references to ten of its child views,
 * plus a nested binding for the included phone-number block. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind resolves every reference up front, so a missing id fails while the
 * binding is being built and no field of a finished instance is null. The mobileLayout field is
 * not a view but a MobileLayoutBinding, built by handing the found child to that class's own bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class ContactInfoBinding implements ViewBinding {
  /**
   * Layout root. bind casts the view it receives to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeEmailTv;

  @NonNull
  public final RelativeLayout contactMe;

  @NonNull
  public final CheckBox contactMeChb;

  @NonNull
  public final TextView contactMeTermsTv;

  @NonNull
  public final TextView contactMeTv;

  @NonNull
  public final FloatLabelView emailEt;

  /**
   * A binding for the included phone block, not a View. Reach its inputs through its own fields
   * and its root through its getRoot.
   */
  @NonNull
  public final MobileLayoutBinding mobileLayout;

  @NonNull
  public final CheckBox subscriptionCheckbox;

  @NonNull
  public final LinearLayout subscriptionContainer;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView tripContactTitleTv;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * parameter.
   */
  private ContactInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView changeEmailTv,
      @NonNull RelativeLayout contactMe, @NonNull CheckBox contactMeChb,
      @NonNull TextView contactMeTermsTv, @NonNull TextView contactMeTv,
      @NonNull FloatLabelView emailEt, @NonNull MobileLayoutBinding mobileLayout,
      @NonNull CheckBox subscriptionCheckbox, @NonNull LinearLayout subscriptionContainer,
      @NonNull TextView subscriptionText, @NonNull TextView tripContactTitleTv) {
    this.rootView = rootView;
    this.changeEmailTv = changeEmailTv;
    this.contactMe = contactMe;
    this.contactMeChb = contactMeChb;
    this.contactMeTermsTv = contactMeTermsTv;
    this.contactMeTv = contactMeTv;
    this.emailEt = emailEt;
    this.mobileLayout = mobileLayout;
    this.subscriptionCheckbox = subscriptionCheckbox;
    this.subscriptionContainer = subscriptionContainer;
    this.subscriptionText = subscriptionText;
    this.tripContactTitleTv = tripContactTitleTv;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container until
   * something adds it.
   */
  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout parameters; the root
   * is then added by addView when asked. attachToParent true therefore needs a non-null parent.
   * Binding always starts from the new root, never from parent.
   */
  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Labelled block: any null lookup breaks out past the return, leaving id at the failing
    // resource, and control drops to the throw below. Lookups run in the order shown, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.change_email_tv;
      TextView changeEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailTv == null) {
        break missingId;
      }

      id = R.id.contact_me;
      RelativeLayout contactMe = ViewBindings.findChildViewById(rootView, id);
      if (contactMe == null) {
        break missingId;
      }

      id = R.id.contact_me_chb;
      CheckBox contactMeChb = ViewBindings.findChildViewById(rootView, id);
      if (contactMeChb == null) {
        break missingId;
      }

      id = R.id.contact_me_terms_tv;
      TextView contactMeTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactMeTermsTv == null) {
        break missingId;
      }

      id = R.id.contact_me_tv;
      TextView contactMeTv = ViewBindings.findChildViewById(rootView, id);
      if (contactMeTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      FloatLabelView emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      // Kept as a plain View because it goes to MobileLayoutBinding.bind, which casts it to
      // ConstraintLayout and finds four inner views. A missing inner view throws from that call
      // with the inner id, not from this method's throw.
      View mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }
      MobileLayoutBinding binding_mobileLayout = MobileLayoutBinding.bind(mobileLayout);

      id = R.id.subscription_checkbox;
      CheckBox subscriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.subscription_container;
      LinearLayout subscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.trip_contact_title_tv;
      TextView tripContactTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tripContactTitleTv == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ContactInfoBinding((LinearLayout) rootView, changeEmailTv, contactMe, contactMeChb,
          contactMeTermsTv, contactMeTv, emailEt, binding_mobileLayout, subscriptionCheckbox,
          subscriptionContainer, subscriptionText, tripContactTitleTv);
    }
    // getResourceName turns the integer id into a name of the form package:type/entry. For
    // example, if contact_me is absent, the message ends with id/contact_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
