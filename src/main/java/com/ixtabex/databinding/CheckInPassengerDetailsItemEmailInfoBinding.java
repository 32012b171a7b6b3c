/*
 * Data-binding wrapper for the check_in_passenger_details_item_email_info layout, holding its
 * container, email input field and label, plus a CheckInPassengerDetailsItemViewModel variable.
 * The inflate overloads route to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind. All of them use the same layout id and default the component from
 * DataBindingUtil. setViewModel is abstract, so a concrete subclass implements it.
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

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsItemEmailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final FloatLabelView emailField;

  @NonNull
  public final TextView emailLabel;

  /**
   * Backing field read by getViewModel; it stays null until the subclass's setViewModel assigns
   * it.
   */
  @Bindable
  protected CheckInPassengerDetailsItemViewModel mViewModel;

  protected CheckInPassengerDetailsItemEmailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emailContainer, FloatLabelView emailField,
      TextView emailLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailContainer = emailContainer;
    this.emailField = emailField;
    this.emailLabel = emailLabel;
  }

  public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel mViewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckInPassengerDetailsItemEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_email_info, root, attachToRoot, component);
  }

  @NonNull
  public static CheckInPassengerDetailsItemEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and its XML layout params are not
    // resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_email_info, null, false, component);
  }

  public static CheckInPassengerDetailsItemEmailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerDetailsItemEmailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so view must be the root of
    // check_in_passenger_details_item_email_info.
    return (CheckInPassengerDetailsItemEmailInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_email_info);
  }
}
