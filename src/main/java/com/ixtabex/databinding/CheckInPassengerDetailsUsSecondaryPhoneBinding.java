/*
 * Abstract data binding for the US secondary phone number section of passenger details. It exposes
 * the included secondary-number binding, a SingleFieldPhoneNumber, a title TextView, the section's
 * ConstraintLayout and a bindable view model, and subclasses implement setViewModel. Overloads
 * without a component pass DataBindingUtil's default to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with this section's layout; bind works the same way through
 * ViewDataBinding.bind and casts the result.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsUsSecondaryPhoneBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so its views are reached through this nested object rather than
   * as direct fields.
   */
  @NonNull
  public final CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding secondaryNumberInclude;

  @NonNull
  public final SingleFieldPhoneNumber secondaryNumberPhoneField;

  @NonNull
  public final TextView secondaryNumberTitle;

  @NonNull
  public final ConstraintLayout usSecondaryPhoneNumber;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected CheckInPassengerDetailsItemViewModel mViewModel;

  /**
   * Constructor parameter names differ from the fields: secondaryNumber becomes
   * secondaryNumberInclude and secondaryNumberSingleField becomes secondaryNumberPhoneField.
   */
  protected CheckInPassengerDetailsUsSecondaryPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding secondaryNumber,
      SingleFieldPhoneNumber secondaryNumberSingleField, TextView secondaryNumberTitle,
      ConstraintLayout usSecondaryPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryNumberInclude = secondaryNumber;
    this.secondaryNumberPhoneField = secondaryNumberSingleField;
    this.secondaryNumberTitle = secondaryNumberTitle;
    this.usSecondaryPhoneNumber = usSecondaryPhoneNumber;
  }

  public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckInPassengerDetailsUsSecondaryPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckInPassengerDetailsUsSecondaryPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckInPassengerDetailsUsSecondaryPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the view is returned detached and without parent layout params.
    return ViewDataBinding.<CheckInPassengerDetailsUsSecondaryPhoneBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_us_secondary_phone_number_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CheckInPassengerDetailsUsSecondaryPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument fixes the return type; if the layout inflates to another binding
    // class, ClassCastException follows at this call.
    return ViewDataBinding.<CheckInPassengerDetailsUsSecondaryPhoneBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_us_secondary_phone_number_info, root, attachToRoot, component);
  }

  public static CheckInPassengerDetailsUsSecondaryPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerDetailsUsSecondaryPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the view belongs to a different binding type.
    return (CheckInPassengerDetailsUsSecondaryPhoneBinding)bind(component, view, R.layout.check_in_passenger_details_item_us_secondary_phone_number_info);
  }
}
