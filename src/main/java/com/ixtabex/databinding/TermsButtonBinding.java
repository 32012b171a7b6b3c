/*
 * Declares the data binding for the terms_button layout, exposing its single Button and two
 * bindable variables: a click callback taking a Boolean and a TermsData.TermsButton model. Getters
 * read the protected fields directly while setters are abstract, so changing a variable goes
 * through the concrete binding. Inflation ends in ViewDataBinding.inflateInternal and binding in
 * the inherited bind. Both are keyed by R.layout.terms_button and take their default component
 * from DataBindingUtil.getDefaultComponent().
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TermsButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button addTravelProtection;

  /**
   * Bindable Kotlin callback taking a Boolean; it stays null until setOnAddRemoveButtonClick is
   * called.
   */
  @Bindable
  protected Function1<Boolean, Unit> mOnAddRemoveButtonClick;

  /**
   * Bindable model returned as is by getTermsButton. Java leaves it null until a value is
   * assigned.
   */
  @Bindable
  protected TermsData.TermsButton termsButton;

  protected TermsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addTravelProtection) {
    // The base constructor takes the component, the layout root and the number of observable
    // locals that the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addTravelProtection = addTravelProtection;
  }

  /**
   * Abstract, so the concrete binding decides how the callback is stored and wired to
   * addTravelProtection. null is accepted.
   */
  public abstract void setOnAddRemoveButtonClick(@Nullable Function1<Boolean, Unit> onAddRemoveButtonClick);

  @Nullable
  public Function1<Boolean, Unit> getOnAddRemoveButtonClick() {
    return mOnAddRemoveButtonClick;
  }

  /**
   * The concrete subclass stores the value in termsButton and schedules the binding refresh.
   */
  public abstract void setTermsButton(@Nullable TermsData.TermsButton termsButton);

  @Nullable
  public TermsData.TermsButton getTermsButton() {
    return termsButton;
  }

  @NonNull
  public static TermsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflation path reaches inflateInternal with
    // the terms_button layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated view to root before returning
    // the binding.
    return ViewDataBinding.<TermsButtonBinding>inflateInternal(inflater, R.layout.terms_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TermsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TermsButtonBinding>inflateInternal(inflater, R.layout.terms_button, null, false, component);
  }

  public static TermsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TermsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is keyed by R.layout.terms_button, and its result is cast to this type.
    return (TermsButtonBinding)bind(component, view, R.layout.terms_button);
  }

  @NonNull
  public static TermsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
