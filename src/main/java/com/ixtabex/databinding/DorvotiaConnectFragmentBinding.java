/*
 * Abstract data binding base for the dorvotia_connect_fragment layout with fifteen views: a
 * breadcrumb path and its enabled variant, six breadcrumb steps, title and description text, three
 * image views, a progress bar and a scroll view. It declares no bindable variable, so there is
 * nothing to set after creation. The constructor assigns each prefixed parameter to a shorter
 * field name, and the static factories pass the layout ID to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, filling in DataBindingUtil's default component where none is given.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding holder for the dorvotia connect layout; every field is fixed at construction and
 * annotated as never null.
 */
public abstract class DorvotiaConnectFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods such as visibility and background unless
   * they cast.
   */
  @androidx.annotation.NonNull
  public final View breadcrumbPath;

  @androidx.annotation.NonNull
  public final View breadcrumbPathEnabled;

  @androidx.annotation.NonNull
  public final View breadcrumbStep1;

  @androidx.annotation.NonNull
  public final View breadcrumbStep2;

  @androidx.annotation.NonNull
  public final View breadcrumbStep3;

  @androidx.annotation.NonNull
  public final View breadcrumbStep4;

  @androidx.annotation.NonNull
  public final View breadcrumbStep5;

  @androidx.annotation.NonNull
  public final View breadcrumbStep6;

  @androidx.annotation.NonNull
  public final TextView descriptionStep;

  /**
   * error, icon and iconConnected share the type AppCompatImageView and differ only by the view
   * each was bound to.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView error;

  @androidx.annotation.NonNull
  public final AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconConnected;

  @androidx.annotation.NonNull
  public final ProgressBar loadingProgress;

  @androidx.annotation.NonNull
  public final ScrollView scroll;

  @androidx.annotation.NonNull
  public final TextView titleStep;

  /**
   * Arguments are assigned strictly by position; eight of them are plain View, so swapping two
   * breadcrumb arguments would still compile and quietly bind the wrong views.
   */
  protected DorvotiaConnectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dorvotiaConnectBreadcrumbPath, View dorvotiaConnectBreadcrumbPathEnabled,
      View dorvotiaConnectBreadcrumbStep1, View dorvotiaConnectBreadcrumbStep2,
      View dorvotiaConnectBreadcrumbStep3, View dorvotiaConnectBreadcrumbStep4,
      View dorvotiaConnectBreadcrumbStep5, View dorvotiaConnectBreadcrumbStep6,
      TextView dorvotiaConnectDescriptionStep, AppCompatImageView dorvotiaConnectError,
      AppCompatImageView dorvotiaConnectIcon, AppCompatImageView dorvotiaConnectIconConnected,
      ProgressBar dorvotiaConnectLoadingProgress, ScrollView dorvotiaConnectScroll,
      TextView dorvotiaConnectTitleStep) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.breadcrumbPath = dorvotiaConnectBreadcrumbPath;
    this.breadcrumbPathEnabled = dorvotiaConnectBreadcrumbPathEnabled;
    this.breadcrumbStep1 = dorvotiaConnectBreadcrumbStep1;
    this.breadcrumbStep2 = dorvotiaConnectBreadcrumbStep2;
    this.breadcrumbStep3 = dorvotiaConnectBreadcrumbStep3;
    this.breadcrumbStep4 = dorvotiaConnectBreadcrumbStep4;
    this.breadcrumbStep5 = dorvotiaConnectBreadcrumbStep5;
    this.breadcrumbStep6 = dorvotiaConnectBreadcrumbStep6;
    this.descriptionStep = dorvotiaConnectDescriptionStep;
    this.error = dorvotiaConnectError;
    this.icon = dorvotiaConnectIcon;
    this.iconConnected = dorvotiaConnectIconConnected;
    this.loadingProgress = dorvotiaConnectLoadingProgress;
    this.scroll = dorvotiaConnectScroll;
    this.titleStep = dorvotiaConnectTitleStep;
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DorvotiaConnectFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given container layout params.
    return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.dorvotia_connect_fragment, null, false, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DorvotiaConnectFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // root and attachToRoot are forwarded unchanged; with attachToRoot false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.dorvotia_connect_fragment, root, attachToRoot, component);
  }

  /**
   * Uses the default binding component; the cast inside the overload depends on the view having
   * been inflated from dorvotia_connect_fragment.
   */
  public static DorvotiaConnectFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvotiaConnectFragmentBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Calls the static three-argument ViewDataBinding.bind, which returns the binding created for
    // this layout ID.
    return (DorvotiaConnectFragmentBinding)ViewDataBinding.bind(component, view, com.ixtabex.mobile.R.layout.dorvotia_connect_fragment);
  }

  @androidx.annotation.NonNull
  public static DorvotiaConnectFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DorvotiaConnectFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same delegation, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
