/*
 * Abstract data binding for a phone number form. It exposes the country code, area code and phone
 * number FloatLabelView fields plus an error TextView, and holds a bindable MobileNumberState. The
 * static inflate and bind methods delegate to ViewDataBinding with this layout's id and a binding
 * component, then return the result as this type.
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

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPurchase.presentation.MobileNumberState;

public abstract class MobileRefactoredBinding extends ViewDataBinding {
    @NonNull
    public final FloatLabelView areaCityCodeEt;

    @NonNull
    public final FloatLabelView countryAccessCodeSpinner;

    @NonNull
    public final TextView phoneNumberErrorTv;

    @NonNull
    public final FloatLabelView phoneNumberEt;

    @Bindable
    protected MobileNumberState mobileNumberState;

    protected MobileRefactoredBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatLabelView areaCityCodeEt, FloatLabelView countryAccessCodeSpinner,
            TextView phoneNumberErrorTv, FloatLabelView phoneNumberEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCityCodeEt = areaCityCodeEt;
        this.countryAccessCodeSpinner = countryAccessCodeSpinner;
        this.phoneNumberErrorTv = phoneNumberErrorTv;
        this.phoneNumberEt = phoneNumberEt;
    }

    /**
     * Left abstract, so a concrete subclass decides how a new state is stored and reflected in the
     * views.
     */
    public abstract void setMobileNumberState(@Nullable MobileNumberState mobileNumberState);

    @Nullable
    public MobileNumberState getMobileNumberState() {
        return mobileNumberState;
    }

    @NonNull
    public static MobileRefactoredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MobileRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, passing the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MobileRefactoredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates the binding; the type holds only if this
        // layout's binding class extends this one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mobile_refactored_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MobileRefactoredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mobile_refactored_layout, null, false, component);
    }

    public static MobileRefactoredBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MobileRefactoredBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id. The cast throws
        // ClassCastException if that binding is not a MobileRefactoredBinding.
        return (MobileRefactoredBinding) ViewDataBinding.bind(component, view, R.layout.mobile_refactored_layout);
    }
}
