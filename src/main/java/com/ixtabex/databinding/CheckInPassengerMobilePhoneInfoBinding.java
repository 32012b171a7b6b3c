/*
 * Exposes the mobile phone section of a check-in passenger details item as typed fields: a country
 * access code picker, an area or city code field, a phone number field and an error text. It also
 * holds the CheckInPassengerDetailsItemViewModel the layout is bound to. The static factories pass
 * the layout id to the data binding library, which builds the concrete subclass. The caller then
 * supplies the view model through setViewModel so the layout can read from it.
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

public abstract class CheckInPassengerMobilePhoneInfoBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView areaCityCodeEt;

  @NonNull
  public final FloatLabelView countryAccessCodeSpinner;

  /**
   * A plain TextView rather than a FloatLabelView; it carries the phone number error message shown
   * beside the input fields.
   */
  @NonNull
  public final TextView phoneNumberErrorTv;

  @NonNull
  public final FloatLabelView phoneNumberEt;

  @Bindable
  protected CheckInPassengerDetailsItemViewModel mViewModel;

  protected CheckInPassengerMobilePhoneInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatLabelView areaCityCodeEt, FloatLabelView countryAccessCodeSpinner,
      TextView phoneNumberErrorTv, FloatLabelView phoneNumberEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCityCodeEt = areaCityCodeEt;
    this.countryAccessCodeSpinner = countryAccessCodeSpinner;
    this.phoneNumberErrorTv = phoneNumberErrorTv;
    this.phoneNumberEt = phoneNumberEt;
  }

  /**
   * Implemented by the concrete subclass; this base class declares the field but never assigns it.
   */
  public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckInPassengerMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerMobilePhoneInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attach false, so the root is created detached and without parent
    // layout params.
    return ViewDataBinding.<CheckInPassengerMobilePhoneInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_mobile_phone_info, null, false, component);
  }

  @NonNull
  public static CheckInPassengerMobilePhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
    // deprecated ones that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerMobilePhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckInPassengerMobilePhoneInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_mobile_phone_info, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id is passed so the library can
   * build the matching binding.
   */
  public static CheckInPassengerMobilePhoneInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerMobilePhoneInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CheckInPassengerMobilePhoneInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_mobile_phone_info);
  }
}
