/*
 * Declares the data binding for the loading layout: a FrameLayout container and a bindable loading
 * flag. Every inflate and bind overload reaches ViewDataBinding with the loading layout id, using
 * DataBindingUtil's default component when none is given. Subclasses implement setLoading, and
 * getLoading returns the stored loading field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

public abstract class LoadingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * False until setLoading runs in a subclass. Bindable lets data binding observe changes to it.
   */
  @Bindable
  protected boolean loading;

  protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return loading;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading, null, false, component);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading, root, attachToRoot, component);
  }

  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.loading is a LoadingBinding.
    return (LoadingBinding)bind(component, view, R.layout.loading);
  }
}
