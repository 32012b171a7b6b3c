/*
 * Binds the check-in passenger optional-information layout to a
 * CheckInPassengerDetailsItemViewModel through the data binding library, exposing seven views of
 * that layout as final fields and holding the bound view model. Callers either inflate the layout
 * through one of the inflate overloads or wrap an already inflated view with bind. The
 * non-deprecated forms fill in the default binding component from DataBindingUtil and forward to
 * the deprecated overloads that take the component explicitly. The class is abstract and
 * setViewModel has no body here, so assigning the view model goes through a concrete subclass.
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
import com.ixtabex.core.view.custom.view.PrefixFloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsItemOptionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView assistanceNeededSpinner;

  @NonNull
  public final PrefixFloatLabelView goldNumberEt;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final FloatLabelView program;

  @NonNull
  public final TextView programError;

  @NonNull
  public final FloatLabelView redressNumberEt;

  @NonNull
  public final TextView redressNumberHelp;

  /**
   * Bindable lets the data binding library raise change notifications for this property;
   * getViewModel reads it back, and it stays null until a view model is assigned.
   */
  @Bindable
  protected CheckInPassengerDetailsItemViewModel viewModel;

  protected CheckInPassengerDetailsItemOptionalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatLabelView assistanceNeededSpinner,
      PrefixFloatLabelView goldNumberEt, TextView optionalTv, FloatLabelView program,
      TextView programError, FloatLabelView redressNumberEt, TextView redressNumberHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistanceNeededSpinner = assistanceNeededSpinner;
    this.goldNumberEt = goldNumberEt;
    this.optionalTv = optionalTv;
    this.program = program;
    this.programError = programError;
    this.redressNumberEt = redressNumberEt;
    this.redressNumberHelp = redressNumberHelp;
  }

  public abstract void setViewModel(
      @Nullable CheckInPassengerDetailsItemViewModel viewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CheckInPassengerDetailsItemOptionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered as the default with DataBindingUtil, which is null
    // when none was set, and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckInPassengerDetailsItemOptionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemOptionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds the same
    // check_in_passenger_details_item_optional_info resource whatever the caller passes.
    return ViewDataBinding.<CheckInPassengerDetailsItemOptionalInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_optional_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemOptionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckInPassengerDetailsItemOptionalInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_optional_info, null, false, component);
  }

  public static CheckInPassengerDetailsItemOptionalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerDetailsItemOptionalInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout resource, since the result of the generic bind is
    // cast to this binding type.
    return (CheckInPassengerDetailsItemOptionalInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_optional_info);
  }
}
