/*
 * Declares the views and the view-model slot for a lounge extras screen: segment tabs over a
 * ViewPager2, infant and terms texts, a subtotal section and a continue action. Every inflate and
 * bind path goes to the data-binding library with this layout's resource id. The overloads that
 * take no component pass DataBindingUtil's default component to the deprecated overloads that take
 * it explicitly. setViewModel is abstract, so storing viewModel and requesting a rebind are left
 * to a subclass.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TravelExtrasLoungeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseLoungeInfantsTextView;

  @NonNull
  public final TabLayout baseLoungeSegmentTabs;

  @NonNull
  public final TextView baseLoungeTermsAndConditionTextView;

  @NonNull
  public final ViewPager2 baseLoungeViewPager;

  @NonNull
  public final ContinueComponent doneAction;

  /**
   * The subtotal is an included layout kept as its own binding object, so its views are reached
   * through that binding rather than directly on this class.
   */
  @NonNull
  public final SubtotalLayoutBinding subtotal;

  @Bindable
  protected TravelExtrasLoungeViewModel viewModel;

  protected TravelExtrasLoungeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseLoungeInfantsTextView, TabLayout baseLoungeSegmentTabs,
      TextView baseLoungeTermsAndConditionTextView, ViewPager2 baseLoungeViewPager,
      ContinueComponent doneAction, SubtotalLayoutBinding subtotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoungeInfantsTextView = baseLoungeInfantsTextView;
    this.baseLoungeSegmentTabs = baseLoungeSegmentTabs;
    this.baseLoungeTermsAndConditionTextView = baseLoungeTermsAndConditionTextView;
    this.baseLoungeViewPager = baseLoungeViewPager;
    this.doneAction = doneAction;
    this.subtotal = subtotal;
  }

  @Nullable
  public TravelExtrasLoungeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable TravelExtrasLoungeViewModel viewModel);

  @Deprecated
  @NonNull
  public static TravelExtrasLoungeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TravelExtrasLoungeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_fragment, null, false, component);
  }

  public static TravelExtrasLoungeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TravelExtrasLoungeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from travel_extras_lounge_fragment; the layout id tells the library which
    // binding to build before the cast.
    return (TravelExtrasLoungeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.travel_extras_lounge_fragment);
  }

  @NonNull
  public static TravelExtrasLoungeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and has no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TravelExtrasLoungeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so inflating with and without a parent both end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
