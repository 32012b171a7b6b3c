/*
 * Declares the data binding for the partner redirect layout. It holds the button, image and text
 * views as final fields, plus a bindable CtaViewModel that a concrete subclass applies to them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal on partner_redirect_layout, and
 * bind casts the result of ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

import viewmodel.CtaViewModel;

public abstract class PartnerRedirectBinding extends ViewDataBinding {
  @NonNull
  public final Button partnerCancel;

  @NonNull
  public final Button partnerContinue;

  @NonNull
  public final ImageView partnerIagLogo;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView partnerMessage;

  @NonNull
  public final TextView partnerTitle;

  /**
   * This class never writes it, so it stays null until a subclass sets it.
   */
  @Bindable
  protected CtaViewModel partner;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  protected PartnerRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button partnerCancel, Button partnerContinue, ImageView partnerIagLogo,
      ImageView partnerLogo, TextView partnerMessage, TextView partnerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerCancel = partnerCancel;
    this.partnerContinue = partnerContinue;
    this.partnerIagLogo = partnerIagLogo;
    this.partnerLogo = partnerLogo;
    this.partnerMessage = partnerMessage;
    this.partnerTitle = partnerTitle;
  }

  /**
   * Abstract: how the model reaches the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable CtaViewModel partner);

  @Nullable
  public CtaViewModel getPartner() {
    return partner;
  }

  @NonNull
  public static PartnerRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so its result is returned as this type without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.partner_redirect_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PartnerRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.partner_redirect_layout, null, false, component);
  }

  public static PartnerRedirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerRedirectBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit cast narrows the general ViewDataBinding that bind returns to this layout's
    // binding type.
    return (PartnerRedirectBinding) ViewDataBinding.bind(component, view, R.layout.partner_redirect_layout);
  }
}
