/*
 * Connects the bag flight item layout to a JourneyTitleItem view model through one title TextView.
 * The inflate overloads create the view tree and its binding together through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view that already exists. The
 * shorter overloads fill in DataBindingUtil's default component.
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

import com.ixtabex.core.viewmodel.JourneyTitleItem;
import com.ixtabex.mobile.R;

/**
 * Data-binding base for R.layout.bag_flight_item. The concrete subclass supplies setViewModel and
 * pushes viewModel into the views.
 */
public abstract class BagFlightItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bagFlightTitle;

  /**
   * The Bindable annotation lets data binding observe this field. It is null until setViewModel
   * runs, so getViewModel returns null before then.
   */
  @Bindable
  protected JourneyTitleItem viewModel;

  protected BagFlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bagFlightTitle) {
    // The first three arguments pass unchanged to ViewDataBinding; only the title view is kept
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bagFlightTitle = bagFlightTitle;
  }

  @Nullable
  public JourneyTitleItem getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable JourneyTitleItem viewModel);

  @NonNull
  public static BagFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BagFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BagFlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BagFlightItemBinding>inflateInternal(inflater, R.layout.bag_flight_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BagFlightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<BagFlightItemBinding>inflateInternal(inflater, R.layout.bag_flight_item, null, false, component);
  }

  public static BagFlightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BagFlightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the
    // R.layout.bag_flight_item layout ID.
    return (BagFlightItemBinding)bind(component, view, R.layout.bag_flight_item);
  }
}
