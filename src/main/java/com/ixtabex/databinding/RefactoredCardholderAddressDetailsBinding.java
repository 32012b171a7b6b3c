/*
 * Declares the data binding for the refactored_cardholder_address_details layout. It has six
 * FloatLabelView fields for address, city, state or country, postal code and country picker, and
 * two bindable variables: a Kotlin callback taking a String and a CardInformationState. Reading a
 * variable goes through a plain getter of its protected field, while setting it is left abstract
 * for the concrete binding. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach the inherited bind. Both use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.CardInformationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class RefactoredCardholderAddressDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FloatLabelView addressLine1;

  @NonNull
  public final FloatLabelView addressLine2;

  @NonNull
  public final FloatLabelView city;

  @NonNull
  public final FloatLabelView stateCountry;

  @NonNull
  public final FloatLabelView zip;

  @NonNull
  public final FloatLabelView countrySpinner;

  /**
   * The field keeps an m prefix while the setter and getter are named after CountryCallback.
   * Function1<String, Unit> is a Kotlin function taking a String and returning Unit.
   */
  @Bindable
  protected Function1<String, Unit> mCountryCallback;

  @Bindable
  protected CardInformationState cardInformationState;

  /**
   * Parameter names follow the cardholderAboutMe views while the fields use short names. city and
   * zip come from the parameters ending in Et, and countrySpinner keeps its name.
   */
  protected RefactoredCardholderAddressDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatLabelView cardholderAboutMeAddressLine1,
      FloatLabelView cardholderAboutMeAddressLine2, FloatLabelView cardholderAboutMeCityEt,
      FloatLabelView cardholderAboutMeStateCountry, FloatLabelView cardholderAboutMeZipEt,
      FloatLabelView countrySpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLine1 = cardholderAboutMeAddressLine1;
    this.addressLine2 = cardholderAboutMeAddressLine2;
    this.city = cardholderAboutMeCityEt;
    this.stateCountry = cardholderAboutMeStateCountry;
    this.zip = cardholderAboutMeZipEt;
    this.countrySpinner = countrySpinner;
  }

  /**
   * Abstract, so the concrete binding decides how the callback is stored and applied to the views.
   * null is accepted.
   */
  public abstract void setCountryCallback(@Nullable Function1<String, Unit> countryCallback);

  @Nullable
  public Function1<String, Unit> getCountryCallback() {
    return mCountryCallback;
  }

  public abstract void setCardInformationState(
      @Nullable CardInformationState cardInformationState);

  @Nullable
  public CardInformationState getCardInformationState() {
    return cardInformationState;
  }

  @NonNull
  public static RefactoredCardholderAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload, which calls
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefactoredCardholderAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefactoredCardholderAddressDetailsBinding>inflateInternal(inflater, R.layout.refactored_cardholder_address_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefactoredCardholderAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no parent layout parameters and is never
    // attached.
    return ViewDataBinding.<RefactoredCardholderAddressDetailsBinding>inflateInternal(inflater, R.layout.refactored_cardholder_address_details, null, false, component);
  }

  public static RefactoredCardholderAddressDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefactoredCardholderAddressDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the inherited bind producing the binding registered for this layout id.
    return (RefactoredCardholderAddressDetailsBinding)bind(component, view, R.layout.refactored_cardholder_address_details);
  }

  @NonNull
  public static RefactoredCardholderAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
