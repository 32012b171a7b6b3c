/*
 * Declares the view fields and the view-model slot for a phone-number entry layout, with area
 * code, country access code, number and error text. Every inflate and bind path goes to the
 * data-binding library with this layout's resource id. The overloads that take no component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads that take it
 * explicitly. setViewModel is abstract, so storing the view model and requesting a rebind are left
 * to a subclass.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView areaCityCodeEt;

  @NonNull
  public final FloatLabelView countryAccessCodeSpinner;

  @NonNull
  public final TextView phoneNumberErrorTv;

  @NonNull
  public final FloatLabelView phoneNumberEt;

  @Bindable
  protected CheckInPassengerDetailsItemViewModel mViewModel;

  protected CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FloatLabelView areaCityCodeEt,
      FloatLabelView countryAccessCodeSpinner, TextView phoneNumberErrorTv,
      FloatLabelView phoneNumberEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCityCodeEt = areaCityCodeEt;
    this.countryAccessCodeSpinner = countryAccessCodeSpinner;
    this.phoneNumberErrorTv = phoneNumberErrorTv;
    this.phoneNumberEt = phoneNumberEt;
  }

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel mViewModel);

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, the
    // parent, if given, only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_secondary_mobile_phone_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_secondary_mobile_phone_info, null, false, component);
  }

  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the layout id is passed so the library builds the
    // matching binding, which is then cast to this type.
    return (CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding) ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_secondary_mobile_phone_info);
  }

  @NonNull
  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
