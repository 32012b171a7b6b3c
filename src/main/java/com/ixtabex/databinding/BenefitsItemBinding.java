/*
 * Gives typed access to the benefits_item layout's single text view and holds the BenefitData the
 * layout is bound to. The static inflate and bind methods pass the layout id to the data binding
 * library, which creates the concrete subclass. Callers then supply data through setBenefitData,
 * which that subclass implements.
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

import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitData;

public abstract class BenefitsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView benefitItemText;

  @Bindable
  protected BenefitData benefitData;

  protected BenefitsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefitItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitItemText = benefitItemText;
  }

  /**
   * Implemented by the concrete subclass the library instantiates; this is the only write path for
   * benefitData that the class declares.
   */
  public abstract void setBenefitData(@Nullable BenefitData benefitData);

  @Nullable
  public BenefitData getBenefitData() {
    return benefitData;
  }

  /**
   * Uses the default binding component and no parent, so the root is created detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static BenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BenefitsItemBinding>inflateInternal(inflater, R.layout.benefits_item, null, false, component);
  }

  @NonNull
  public static BenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BenefitsItemBinding>inflateInternal(inflater, R.layout.benefits_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from benefits_item instead of inflating a new one; the layout id
   * goes along so the library builds the matching binding.
   */
  public static BenefitsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BenefitsItemBinding)bind(component, view, R.layout.benefits_item);
  }
}
