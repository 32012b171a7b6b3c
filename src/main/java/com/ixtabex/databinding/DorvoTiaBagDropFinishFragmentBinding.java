/*
 * Declares the data binding for the dorvotia_bag_drop_finish_fragment layout, with seven view
 * fields and one bindable view model slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the
 * inherited bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). getViewModel returns the protected viewModel field
 * directly, which Java leaves null until something assigns it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel;

/**
 * Data binding class for dorvotia_bag_drop_finish_fragment; the concrete subclass supplies the
 * setViewModel body and the expression updates.
 */
public abstract class DorvoTiaBagDropFinishFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView bagWeight;

  @NonNull
  public final AppCompatButton buttonFinish;

  @NonNull
  public final Button fragmentNextBag;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconFinished;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView titleStep;

  @Bindable
  protected DorvoTiaBagDropFinishViewModel viewModel;

  /**
   * The constructor names carry an dorvotiaBagDropFinish prefix while the public fields drop it;
   * each argument is stored in the matching shorter field.
   */
  protected DorvoTiaBagDropFinishFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dorvotiaBagDropFinishBagWeight,
      AppCompatButton dorvotiaBagDropFinishButtonFinish, Button dorvotiaBagDropFinishFragmentNextBag,
      AppCompatImageView dorvotiaBagDropFinishIcon,
      AppCompatImageView dorvotiaBagDropFinishIconFinished,
      ProgressBar dorvotiaBagDropFinishLoadingProgress, TextView dorvotiaBagDropFinishTitleStep) {
    // The base constructor receives the binding component, the root view and the count of
    // observable local fields that the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bagWeight = dorvotiaBagDropFinishBagWeight;
    this.buttonFinish = dorvotiaBagDropFinishButtonFinish;
    this.fragmentNextBag = dorvotiaBagDropFinishFragmentNextBag;
    this.icon = dorvotiaBagDropFinishIcon;
    this.iconFinished = dorvotiaBagDropFinishIconFinished;
    this.loadingProgress = dorvotiaBagDropFinishLoadingProgress;
    this.titleStep = dorvotiaBagDropFinishTitleStep;
  }

  public abstract void setViewModel(@Nullable DorvoTiaBagDropFinishViewModel viewModel);

  @Nullable
  public DorvoTiaBagDropFinishViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DorvoTiaBagDropFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so every
    // inflation reaches inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DorvoTiaBagDropFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<DorvoTiaBagDropFinishFragmentBinding>inflateInternal(inflater, R.layout.dorvotia_bag_drop_finish_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DorvoTiaBagDropFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<DorvoTiaBagDropFinishFragmentBinding>inflateInternal(inflater, R.layout.dorvotia_bag_drop_finish_fragment, null, false, component);
  }

  public static DorvoTiaBagDropFinishFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvoTiaBagDropFinishFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the given view. The cast
    // expects the view to come from dorvotia_bag_drop_finish_fragment.
    return (DorvoTiaBagDropFinishFragmentBinding)bind(component, view, R.layout.dorvotia_bag_drop_finish_fragment);
  }

  @NonNull
  public static DorvoTiaBagDropFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
