/*
 * Holds references to the views of dorvotia_weight_fragment together with a bindable
 * DorvoTiaWeightViewModel. There are fifteen views: eight breadcrumb fields typed as plain View,
 * two TextViews, three AppCompatImageViews, a ProgressBar and a ScrollView. The inflate and bind
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated variants. Those call ViewDataBinding.inflateInternal or the layout-checked bind
 * with R.layout.dorvotia_weight_fragment. getViewModel only returns a model after setViewModel has
 * stored one.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel;

/**
 * Abstract data binding for dorvotia_weight_fragment; the concrete subclass created through
 * inflateInternal or bind fills every view field and implements setViewModel.
 */
public abstract class DorvoTiaWeightFragmentBinding extends ViewDataBinding {
  /**
   * The eight breadcrumb fields are declared as plain View, so callers get only View methods such
   * as visibility or background changes unless they cast.
   */
  @NonNull
  public final View dorvotiaWeighBreadcrumbPath;

  @NonNull
  public final View dorvotiaWeighBreadcrumbPathEnabled;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep1;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep2;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep3;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep4;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep5;

  @NonNull
  public final View dorvotiaWeighBreadcrumbStep6;

  @NonNull
  public final TextView dorvotiaWeighDescriptionStep;

  @NonNull
  public final AppCompatImageView dorvotiaWeighIcon;

  @NonNull
  public final AppCompatImageView dorvotiaWeighIconWeighError;

  @NonNull
  public final AppCompatImageView dorvotiaWeighIconWeighed;

  @NonNull
  public final ProgressBar dorvotiaWeighLoadingProgress;

  @NonNull
  public final ScrollView dorvotiaWeighScroll;

  @NonNull
  public final TextView dorvotiaWeighTitleStep;

  @Bindable
  protected DorvoTiaWeightViewModel dorvoTiaWeightViewModel;

  /**
   * The fifteen view arguments follow the field order. Thirteen share a type with another
   * argument: eight View, three AppCompatImageView and two TextView. Swapping two of the same type
   * would compile yet store the wrong view in a field.
   */
  protected DorvoTiaWeightFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dorvotiaWeighBreadcrumbPath, View dorvotiaWeighBreadcrumbPathEnabled,
      View dorvotiaWeighBreadcrumbStep1, View dorvotiaWeighBreadcrumbStep2,
      View dorvotiaWeighBreadcrumbStep3, View dorvotiaWeighBreadcrumbStep4,
      View dorvotiaWeighBreadcrumbStep5, View dorvotiaWeighBreadcrumbStep6,
      TextView dorvotiaWeighDescriptionStep, AppCompatImageView dorvotiaWeighIcon,
      AppCompatImageView dorvotiaWeighIconWeighError, AppCompatImageView dorvotiaWeighIconWeighed,
      ProgressBar dorvotiaWeighLoadingProgress, ScrollView dorvotiaWeighScroll,
      TextView dorvotiaWeighTitleStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dorvotiaWeighBreadcrumbPath = dorvotiaWeighBreadcrumbPath;
    this.dorvotiaWeighBreadcrumbPathEnabled = dorvotiaWeighBreadcrumbPathEnabled;
    this.dorvotiaWeighBreadcrumbStep1 = dorvotiaWeighBreadcrumbStep1;
    this.dorvotiaWeighBreadcrumbStep2 = dorvotiaWeighBreadcrumbStep2;
    this.dorvotiaWeighBreadcrumbStep3 = dorvotiaWeighBreadcrumbStep3;
    this.dorvotiaWeighBreadcrumbStep4 = dorvotiaWeighBreadcrumbStep4;
    this.dorvotiaWeighBreadcrumbStep5 = dorvotiaWeighBreadcrumbStep5;
    this.dorvotiaWeighBreadcrumbStep6 = dorvotiaWeighBreadcrumbStep6;
    this.dorvotiaWeighDescriptionStep = dorvotiaWeighDescriptionStep;
    this.dorvotiaWeighIcon = dorvotiaWeighIcon;
    this.dorvotiaWeighIconWeighError = dorvotiaWeighIconWeighError;
    this.dorvotiaWeighIconWeighed = dorvotiaWeighIconWeighed;
    this.dorvotiaWeighLoadingProgress = dorvotiaWeighLoadingProgress;
    this.dorvotiaWeighScroll = dorvotiaWeighScroll;
    this.dorvotiaWeighTitleStep = dorvotiaWeighTitleStep;
  }

  /**
   * Implemented by the concrete binding; getViewModel reflects whatever this call last stored.
   */
  public abstract void setViewModel(@Nullable DorvoTiaWeightViewModel viewModel);

  @Nullable
  public DorvoTiaWeightViewModel getViewModel() {
    // Returns null before any setViewModel call.
    return dorvoTiaWeightViewModel;
  }

  @NonNull
  public static DorvoTiaWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DorvoTiaWeightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument deprecated overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorvoTiaWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dorvotia_weight_fragment and returns its binding, typed to
    // this class by the explicit type argument.
    return ViewDataBinding.<DorvoTiaWeightFragmentBinding>inflateInternal(inflater, R.layout.dorvotia_weight_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DorvoTiaWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DorvoTiaWeightFragmentBinding>inflateInternal(inflater, R.layout.dorvotia_weight_fragment, null, false, component);
  }

  public static DorvoTiaWeightFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvoTiaWeightFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from dorvotia_weight_fragment, since the cast depends on
    // the layout id matching.
    return (DorvoTiaWeightFragmentBinding)bind(component, view, R.layout.dorvotia_weight_fragment);
  }
}
