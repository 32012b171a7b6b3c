/*
 * Declares the data-binding contract for the destination address section: its container, a nested
 * address binding, a title, a same-address check box and a bindable view model. All inflate and
 * bind overloads go to ViewDataBinding with this layout's resource id, and the protected
 * constructor fills the final fields. Overloads without a component pass DataBindingUtil's default
 * component. setViewModel is left to subclasses, while getViewModel reads the viewModel field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class DestinationAddressInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout destinationAddress;

  /**
   * The binding of an included layout, which exposes that layout's views through its own fields.
   */
  @NonNull
  public final CheckInPassengerAddressInfoBinding destinationAddressContent;

  @NonNull
  public final TextView destinationAddressTitle;

  @NonNull
  public final CheckBox passengerDetailsSameAddressCheckBox;

  /**
   * Null until a value is stored in it. Marked Bindable so data binding can observe changes to it.
   */
  @Bindable
  protected CheckInPassengerDetailsItemViewModel viewModel;

  protected DestinationAddressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout destinationAddress,
      CheckInPassengerAddressInfoBinding destinationAddressContent,
      TextView destinationAddressTitle, CheckBox passengerDetailsSameAddressCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationAddress = destinationAddress;
    this.destinationAddressContent = destinationAddressContent;
    this.destinationAddressTitle = destinationAddressTitle;
    this.passengerDetailsSameAddressCheckBox = passengerDetailsSameAddressCheckBox;
  }

  public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DestinationAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DestinationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_destination_address_info, null, false, component);
  }

  @NonNull
  public static DestinationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DestinationAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_destination_address_info, root, attachToRoot, component);
  }

  public static DestinationAddressInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DestinationAddressInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind gets the binding for this layout id on the view. The cast
    // assumes that layout maps to this class.
    return (DestinationAddressInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_destination_address_info);
  }
}
