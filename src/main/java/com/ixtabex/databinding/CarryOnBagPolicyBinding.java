/*
 * Gives typed access to the four views of the carry-on bag policy layout and to its one bindable
 * Boolean, building on ViewDataBinding. Callers get an instance in one of two ways: the inflate
 * overloads inflate the layout, and bind wraps a view tree already inflated from it. Both paths go
 * through ViewDataBinding with this layout's id. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

/**
 * Data binding class for the carry-on bag policy layout. The generated subclass implements
 * setVisible and updates the views from the bound value.
 */
public abstract class CarryOnBagPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView policyIconChevron;

  @NonNull
  public final TextView policyMessage;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setVisible is called, so getVisible may return null.
   */
  @Bindable
  protected Boolean visible;

  /**
   * Only subclasses call this. The views arrive already found, and the base constructor takes the
   * binding component, the root view and the count of observed local fields.
   */
  protected CarryOnBagPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView policyIconChevron, TextView policyMessage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.policyIconChevron = policyIconChevron;
    this.policyMessage = policyMessage;
    this.title = title;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static CarryOnBagPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload that takes an Object component, so the layout is inflated without a
    // parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarryOnBagPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarryOnBagPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true. The returned binding comes from ViewDataBinding for this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shcb_carry_on_bag_policy_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CarryOnBagPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shcb_carry_on_bag_policy_layout, null, false, component);
  }

  public static CarryOnBagPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarryOnBagPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding creating a binding of this type for this layout id.
    return (CarryOnBagPolicyBinding)ViewDataBinding.bind(component, view, R.layout.shcb_carry_on_bag_policy_layout);
  }
}
