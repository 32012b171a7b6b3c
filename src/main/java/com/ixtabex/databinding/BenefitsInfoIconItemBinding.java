package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.domain.data.BenefitInfoIconData;

/**
 * Data-binding base for the benefits_info_icon_item layout. The icon data is the only bindable
 * variable, and the subclass applies it to benefitItemText.
 */
public abstract class BenefitsInfoIconItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView benefitItemText;
    /**
     * Stays null until setIconData is called, so any read of mIconData before binding must handle
     * null.
     */
    @Bindable
    protected BenefitInfoIconData mIconData;

    protected BenefitsInfoIconItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView benefitItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitItemText = benefitItemText;
    }

    @Deprecated
    @NonNull
    public static BenefitsInfoIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads name the same layout. That layout must keep mapping to
        // this class, or the return fails at runtime.
        return ViewDataBinding.inflateInternal(inflater, R.layout.benefits_info_icon_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BenefitsInfoIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.benefits_info_icon_item, null, false, component);
    }

    /**
     * Single-argument bind falls back to the default binding component, which is null if none has
     * been set.
     */
    public static BenefitsInfoIconItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BenefitsInfoIconItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BenefitsInfoIconItemBinding) ViewDataBinding.bind(component, view, R.layout.benefits_info_icon_item);
    }

    @NonNull
    public static BenefitsInfoIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BenefitsInfoIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public BenefitInfoIconData getIconData() {
        return this.mIconData;
    }

    /**
     * The subclass owns storing the value in mIconData and scheduling the rebind. Null is allowed
     * and clears the data.
     */
    public abstract void setIconData(@Nullable BenefitInfoIconData mIconData);
}
