/*
 * Binds the car_hire_fragment_new_version layout through the data-binding library, exposing its
 * fifteen child views as final fields and a CarHireViewModel as the bindable variable. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in ViewDataBinding.bind. When the caller gives no component, DataBindingUtil's
 * default component is passed. The class is abstract and setViewModel has no body here, so a
 * concrete subclass supplies it; getViewModel simply returns whatever is held in mViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel;

public abstract class CarHireFragmentNewVersionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier ageBarrier;

  @NonNull
  public final CheckBox ageCheckBox;

  @NonNull
  public final TextView ageConfirmationAdditionalInfo;

  @NonNull
  public final TextView ageConfirmationText;

  @NonNull
  public final ImageView ageInfoIcon;

  @NonNull
  public final FloatLabelView carHireBirthDate;

  @NonNull
  public final ConstraintLayout carHireAgeViewGroup;

  @NonNull
  public final ContinueComponent continueButton;

  @NonNull
  public final FloatLabelView carHireDropOffTime;

  @NonNull
  public final TextView carHireErrorMessage;

  @NonNull
  public final FloatLabelView carHireLocation;

  @NonNull
  public final RecyclerView carHirePager;

  @NonNull
  public final FloatLabelView carHirePickUpTime;

  @NonNull
  public final ScrollView carHireScroll;

  @NonNull
  public final TextView termsAndConditionsText;

  @Bindable
  protected CarHireViewModel mViewModel;

  /**
   * Receives the views already located by the calling subclass; _localFieldCount is passed through
   * to ViewDataBinding unchanged.
   */
  protected CarHireFragmentNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier ageBarrier, CheckBox ageCheckBox, TextView ageConfirmationAdditionalInfo,
      TextView ageConfirmationText, ImageView ageInfoIcon, FloatLabelView carHireBirthDate,
      ConstraintLayout carHireAgeViewGroup, ContinueComponent continueButton,
      FloatLabelView carHireDropOffTime, TextView carHireErrorMessage, FloatLabelView carHireLocation,
      RecyclerView carHirePager, FloatLabelView carHirePickUpTime, ScrollView carHireScroll,
      TextView termsAndConditionsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageBarrier = ageBarrier;
    this.ageCheckBox = ageCheckBox;
    this.ageConfirmationAdditionalInfo = ageConfirmationAdditionalInfo;
    this.ageConfirmationText = ageConfirmationText;
    this.ageInfoIcon = ageInfoIcon;
    this.carHireBirthDate = carHireBirthDate;
    this.carHireAgeViewGroup = carHireAgeViewGroup;
    this.continueButton = continueButton;
    this.carHireDropOffTime = carHireDropOffTime;
    this.carHireErrorMessage = carHireErrorMessage;
    this.carHireLocation = carHireLocation;
    this.carHirePager = carHirePager;
    this.carHirePickUpTime = carHirePickUpTime;
    this.carHireScroll = carHireScroll;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  public abstract void setViewModel(@Nullable CarHireViewModel mViewModel);

  @Nullable
  public CarHireViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CarHireFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarHireFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to the library, which inflates
    // the layout and returns the binding registered for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.car_hire_fragment_new_version, root, attachToRoot, component);
  }

  @NonNull
  public static CarHireFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CarHireFragmentNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.car_hire_fragment_new_version, null, false, component);
  }

  public static CarHireFragmentNewVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarHireFragmentNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a car_hire_fragment_new_version tree, because the library picks
    // the binding by that layout id before the result is cast to this type.
    return (CarHireFragmentNewVersionBinding)bind(component, view, R.layout.car_hire_fragment_new_version);
  }
}
