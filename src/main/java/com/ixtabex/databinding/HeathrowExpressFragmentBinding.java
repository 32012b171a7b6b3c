/*
 * Declares the typed view fields and the view model slot for the Heathrow Express fragment layout.
 * A concrete data-binding subclass supplies setViewModel and the binding logic. The static inflate
 * and bind overloads only choose a binding component and a root, then call the shared
 * ViewDataBinding factory for this one layout. The factory builds the concrete subclass and
 * returns it as this type. All view fields are final and set once by the constructor, while
 * viewModel is the one field that changes after construction.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because setViewModel and the binding logic live in a concrete subclass made by the
 * data-binding factory; callers only see this type.
 */
public abstract class HeathrowExpressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseSubtotalGroupBinding baseSubtotalGroup;

  @NonNull
  public final ContinueComponent doneAction;

  @NonNull
  public final RadioButton heathrowExpressBusinessBtn;

  @NonNull
  public final LinearLayout heathrowExpressChangeGroup;

  @NonNull
  public final RadioButton heathrowExpressExpressBtn;

  @NonNull
  public final TabLayout heathrowExpressIndicator;

  @NonNull
  public final TextView heathrowExpressName;

  @NonNull
  public final FloatLabelView heathrowExpressOutboundDate;

  @NonNull
  public final ViewPager2 heathrowExpressPager;

  @NonNull
  public final FloatLabelView heathrowExpressPassengers;

  @NonNull
  public final TextView heathrowExpressPriceTotal;

  @NonNull
  public final RadioGroup heathrowExpressRadioGroup;

  @NonNull
  public final FloatLabelView heathrowExpressReturnDate;

  @NonNull
  public final TextView heathrowExpressTerms;

  @NonNull
  public final TextView heathrowExpressTitle;

  @NonNull
  public final TextView heathrowExpressType;

  @NonNull
  public final TextView heathrowExpressTypeDefinition;

  /**
   * Held here so getViewModel can return it; only subclasses write it. Marked bindable, so changes
   * to it can be reported under its binding id.
   */
  @Bindable
  protected HeathrowExpressViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It is passed straight
   * to ViewDataBinding, which sizes its listener slots from it.
   */
  protected HeathrowExpressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseSubtotalGroupBinding baseSubtotalGroup, ContinueComponent doneAction,
      RadioButton heathrowExpressBusinessBtn, LinearLayout heathrowExpressChangeGroup,
      RadioButton heathrowExpressExpressBtn, TabLayout heathrowExpressIndicator,
      TextView heathrowExpressName, FloatLabelView heathrowExpressOutboundDate,
      ViewPager2 heathrowExpressPager, FloatLabelView heathrowExpressPassengers,
      TextView heathrowExpressPriceTotal, RadioGroup heathrowExpressRadioGroup,
      FloatLabelView heathrowExpressReturnDate, TextView heathrowExpressTerms,
      TextView heathrowExpressTitle, TextView heathrowExpressType,
      TextView heathrowExpressTypeDefinition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSubtotalGroup = baseSubtotalGroup;
    this.doneAction = doneAction;
    this.heathrowExpressBusinessBtn = heathrowExpressBusinessBtn;
    this.heathrowExpressChangeGroup = heathrowExpressChangeGroup;
    this.heathrowExpressExpressBtn = heathrowExpressExpressBtn;
    this.heathrowExpressIndicator = heathrowExpressIndicator;
    this.heathrowExpressName = heathrowExpressName;
    this.heathrowExpressOutboundDate = heathrowExpressOutboundDate;
    this.heathrowExpressPager = heathrowExpressPager;
    this.heathrowExpressPassengers = heathrowExpressPassengers;
    this.heathrowExpressPriceTotal = heathrowExpressPriceTotal;
    this.heathrowExpressRadioGroup = heathrowExpressRadioGroup;
    this.heathrowExpressReturnDate = heathrowExpressReturnDate;
    this.heathrowExpressTerms = heathrowExpressTerms;
    this.heathrowExpressTitle = heathrowExpressTitle;
    this.heathrowExpressType = heathrowExpressType;
    this.heathrowExpressTypeDefinition = heathrowExpressTypeDefinition;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind of the views that
   * depend on it.
   */
  public abstract void setViewModel(@Nullable HeathrowExpressViewModel viewModel);

  @Nullable
  public HeathrowExpressViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeathrowExpressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component set through DataBindingUtil, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeathrowExpressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeathrowExpressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the concrete binding through the
    // data-binding factory; the generic argument only fixes the return type.
    return ViewDataBinding.<HeathrowExpressFragmentBinding>inflateInternal(inflater, R.layout.heatrow_express_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeathrowExpressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with no parent and no attaching.
    return ViewDataBinding.<HeathrowExpressFragmentBinding>inflateInternal(inflater, R.layout.heatrow_express_fragment_layout, null, false, component);
  }

  /**
   * Binds an already inflated view tree of this layout, using the default binding component.
   */
  public static HeathrowExpressFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeathrowExpressFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's id. The cast holds only
    // when the factory maps that layout to a subclass of this type.
    return (HeathrowExpressFragmentBinding)bind(component, view, R.layout.heatrow_express_fragment_layout);
  }
}
