/*
 * Data-binding wrapper for dorvotia_print_fragment. It exposes the layout's breadcrumb views,
 * continue button, step description, error and printed icons, progress bar, scroll view and title,
 * with a DorvoTiaPrintViewModel as the bindable variable. Each inflate overload passes this layout
 * id to ViewDataBinding.inflateInternal, and each bind overload passes it to ViewDataBinding.bind.
 * DataBindingUtil's default component is supplied when none is given. The type is abstract and
 * setViewModel has no body here, so a concrete subclass implements it; getViewModel only returns
 * mViewModel.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel;

public abstract class DorvotiaPrintFragmentBinding extends ViewDataBinding {
  /**
   * The eight breadcrumb references are typed as plain View, so callers can use only View methods
   * on them.
   */
  @NonNull
  public final View breadcrumbPath;

  @NonNull
  public final View breadcrumbPathEnabled;

  @NonNull
  public final View breadcrumbStep1;

  @NonNull
  public final View breadcrumbStep2;

  @NonNull
  public final View breadcrumbStep3;

  @NonNull
  public final View breadcrumbStep4;

  @NonNull
  public final View breadcrumbStep5;

  @NonNull
  public final View breadcrumbStep6;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView descriptionStep;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final AppCompatImageView printedIcon;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable variable that backs getViewModel; it is null until a model is assigned.
   */
  @Bindable
  protected DorvoTiaPrintViewModel mViewModel;

  /**
   * Receives the views already found by the calling subclass. Argument order must match the
   * parameter list: ten of them share the View type, so the compiler would not catch a swap among
   * those.
   */
  protected DorvotiaPrintFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View breadcrumbPath, View breadcrumbPathEnabled, View breadcrumbStep1, View breadcrumbStep2,
      View breadcrumbStep3, View breadcrumbStep4, View breadcrumbStep5, View breadcrumbStep6,
      AppCompatButton continueButton, TextView descriptionStep, AppCompatImageView errorIcon,
      AppCompatImageView printedIcon, ProgressBar loadingProgress, ScrollView scrollView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadcrumbPath = breadcrumbPath;
    this.breadcrumbPathEnabled = breadcrumbPathEnabled;
    this.breadcrumbStep1 = breadcrumbStep1;
    this.breadcrumbStep2 = breadcrumbStep2;
    this.breadcrumbStep3 = breadcrumbStep3;
    this.breadcrumbStep4 = breadcrumbStep4;
    this.breadcrumbStep5 = breadcrumbStep5;
    this.breadcrumbStep6 = breadcrumbStep6;
    this.continueButton = continueButton;
    this.descriptionStep = descriptionStep;
    this.errorIcon = errorIcon;
    this.printedIcon = printedIcon;
    this.loadingProgress = loadingProgress;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable DorvoTiaPrintViewModel mViewModel);

  @Nullable
  public DorvoTiaPrintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DorvotiaPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorvotiaPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvotia_print_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DorvotiaPrintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorvotiaPrintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvotia_print_fragment, null, false, component);
  }

  public static DorvotiaPrintFragmentBinding bind(@NonNull View view) {
    // Default-component form of the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvotiaPrintFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding registered for this layout id, so the view has to come from
    // dorvotia_print_fragment.
    return (DorvotiaPrintFragmentBinding)bind(component, view, R.layout.dorvotia_print_fragment);
  }
}
