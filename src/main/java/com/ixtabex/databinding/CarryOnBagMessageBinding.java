/*
 * Abstract data binding for the carry-on bag message layout, exposing its icon and policy message
 * views and a bindable, nullable Boolean visible variable. Concrete subclasses implement
 * setVisible and decide how the value reaches the views. Every static inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with the same layout resource. When no
 * component is passed, DataBindingUtil's default component is used.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

public abstract class CarryOnBagMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView policyMessage;

  /**
   * Read through getVisible; as a Boolean it may be null, so callers that unbox it must check for
   * null first.
   */
  @Bindable
  protected Boolean visible;

  protected CarryOnBagMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView policyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.policyMessage = policyMessage;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  /**
   * Each concrete subclass supplies this, so how a new value is stored and applied depends on that
   * subclass.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static CarryOnBagMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarryOnBagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarryOnBagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed straight through; the non-deprecated overloads reach here
    // with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shcb_carry_on_bag_message_included_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarryOnBagMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shcb_carry_on_bag_message_included_layout, null, false, component);
  }

  public static CarryOnBagMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarryOnBagMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout resource, which is why the
    // layout id is passed along with the view.
    return (CarryOnBagMessageBinding)bind(component, view, R.layout.shcb_carry_on_bag_message_included_layout);
  }
}
