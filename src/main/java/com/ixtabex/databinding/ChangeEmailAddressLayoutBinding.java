/*
 * Declares the data-binding surface for change_email_address_layout: three FloatLabelView fields,
 * a TextView and a Button, plus a bindable ChangeEmailViewModel. Every factory ends in
 * ViewDataBinding.inflateInternal or the layout-checked bind with
 * R.layout.change_email_address_layout, and the shorter overloads only add DataBindingUtil's
 * default component. The concrete subclass returned by those calls fills the final fields through
 * the protected constructor and implements setViewModel, which writes the field that getViewModel
 * reads.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel;

public abstract class ChangeEmailAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView actualEmailEt;

  @NonNull
  public final FloatLabelView confirmNewEmailEt;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final FloatLabelView newEmailEt;

  @NonNull
  public final Button saveChangesButton;

  @Bindable
  protected ChangeEmailViewModel viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its array of local
   * field observers; the view arguments are stored unchanged.
   */
  protected ChangeEmailAddressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatLabelView actualEmailEt, FloatLabelView confirmNewEmailEt,
      TextView contactUs, FloatLabelView newEmailEt, Button saveChangesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualEmailEt = actualEmailEt;
    this.confirmNewEmailEt = confirmNewEmailEt;
    this.contactUs = contactUs;
    this.newEmailEt = newEmailEt;
    this.saveChangesButton = saveChangesButton;
  }

  public abstract void setViewModel(@Nullable ChangeEmailViewModel viewModel);

  @Nullable
  public ChangeEmailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChangeEmailAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeEmailAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeEmailAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeEmailAddressLayoutBinding>inflateInternal(inflater, R.layout.change_email_address_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChangeEmailAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ChangeEmailAddressLayoutBinding>inflateInternal(inflater, R.layout.change_email_address_layout, null, false, component);
  }

  public static ChangeEmailAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeEmailAddressLayoutBinding bind(@NonNull View view, @Nullable Object component
      ) {
    return (ChangeEmailAddressLayoutBinding)bind(component, view, R.layout.change_email_address_layout);
  }
}
