/*
 * Exposes the nine views of check_in_passenger_details_item_nationality_info as public final
 * fields, six typed FloatLabelView and three TextView, next to a bindable
 * CheckInPassengerDetailsItemViewModel. The no-component inflate and bind overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated variants. Those call
 * ViewDataBinding.inflateInternal or the layout-checked bind with this layout's id. The concrete
 * binding they return fills the fields through the protected constructor and implements
 * setViewModel.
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

public abstract class CheckInPassengerDetailsItemNationalityInfoBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView birthDateTv;

  @NonNull
  public final FloatLabelView countyOfNationality;

  @NonNull
  public final FloatLabelView countyOfNationalityWithoutApis;

  /**
   * Typed as FloatLabelView rather than as a spinner widget, so callers work with FloatLabelView's
   * API on it.
   */
  @NonNull
  public final FloatLabelView genderSpinner;

  @NonNull
  public final TextView nationalityLabel;

  @NonNull
  public final FloatLabelView passportExpiryTv;

  @NonNull
  public final FloatLabelView passportNumberEt;

  @NonNull
  public final TextView secureFlightPrivacy;

  @NonNull
  public final TextView tovLabel;

  /**
   * Bindable field behind the getter; it stays null until setViewModel
   * is called.
   */
  @Bindable
  protected CheckInPassengerDetailsItemViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields. Because six share the type FloatLabelView and
   * three share TextView, passing two of the same type in swapped order would compile but store
   * the wrong view in each field.
   */
  protected CheckInPassengerDetailsItemNationalityInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatLabelView birthDateTv, FloatLabelView countyOfNationality,
      FloatLabelView countyOfNationalityWithoutApis, FloatLabelView genderSpinner,
      TextView nationalityLabel, FloatLabelView passportExpiryTv, FloatLabelView passportNumberEt,
      TextView secureFlightPrivacy, TextView tovLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDateTv = birthDateTv;
    this.countyOfNationality = countyOfNationality;
    this.countyOfNationalityWithoutApis = countyOfNationalityWithoutApis;
    this.genderSpinner = genderSpinner;
    this.nationalityLabel = nationalityLabel;
    this.passportExpiryTv = passportExpiryTv;
    this.passportNumberEt = passportNumberEt;
    this.secureFlightPrivacy = secureFlightPrivacy;
    this.tovLabel = tovLabel;
  }

  /**
   * Abstract, so the concrete binding implements it; nothing in this class assigns mViewModel.
   */
  public abstract void setViewModel(
      @Nullable CheckInPassengerDetailsItemViewModel viewModel);

  @Nullable
  public CheckInPassengerDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CheckInPassengerDetailsItemNationalityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckInPassengerDetailsItemNationalityInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemNationalityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id and the generic type argument must stay paired, since another layout id would
    // yield a binding of a different class.
    return ViewDataBinding.<CheckInPassengerDetailsItemNationalityInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_nationality_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckInPassengerDetailsItemNationalityInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckInPassengerDetailsItemNationalityInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_nationality_info, null, false, component);
  }

  public static CheckInPassengerDetailsItemNationalityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInPassengerDetailsItemNationalityInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Routes through DataBindingUtil with the layout id; the cast holds because that id maps to a
    // subclass of this type.
    return (CheckInPassengerDetailsItemNationalityInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_nationality_info);
  }
}
