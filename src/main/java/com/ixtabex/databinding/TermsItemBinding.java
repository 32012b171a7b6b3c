/*
 * Declares the abstract data binding base for the terms_item layout: three view fields for a
 * checkbox, body text and title, and three bindable inputs (the terms texts, a SpannableString and
 * a no-argument callback). Subclasses must implement the setters; the getters here only return the
 * stored field. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the terms_item layout id, using DataBindingUtil's default component
 * when none is given.
 */
package com.ixtabex.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.travelExtrasInsurance.domain.data.TermsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TermsItemBinding extends ViewDataBinding {

    /**
     * Bindable fields are protected so the concrete subclass can assign them in its setters; the
     * getters read them back unchanged.
     */
    @androidx.databinding.Bindable
    protected TermsData.TermsTexts termsTexts;
    @androidx.databinding.Bindable
    protected SpannableString termsSpannableString;
    /**
     * The callback takes no arguments, so it does not receive the checkbox's checked state.
     */
    @androidx.databinding.Bindable
    protected Function0<Unit> onCheckedChange;

    @androidx.annotation.NonNull
    public final CheckBox termsCheckbox;

    @androidx.annotation.NonNull
    public final TextView termsText;

    @androidx.annotation.NonNull
    public final TextView termsTitle;

    /**
     * Parameters fill fields with other names: checkbox goes to termsCheckbox, tcText to termsText
     * and tcTitle to termsTitle.
     */
    protected TermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, TextView tcText, TextView tcTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsCheckbox = checkbox;
        this.termsText = tcText;
        this.termsTitle = tcTitle;
    }

    public abstract void setOnCheckedChange(@androidx.annotation.Nullable Function0<Unit> onCheckedChange);

    @androidx.annotation.Nullable
    public Function0<Unit> getOnCheckedChange() {
        return onCheckedChange;
    }

    public abstract void setTermsSpannableString(@androidx.annotation.Nullable SpannableString termsSpannableString);

    @androidx.annotation.Nullable
    public SpannableString getTermsSpannableString() {
        return termsSpannableString;
    }

    public abstract void setTermsTexts(@androidx.annotation.Nullable TermsData.TermsTexts termsTexts);

    @androidx.annotation.Nullable
    public TermsData.TermsTexts getTermsTexts() {
        return termsTexts;
    }

    @androidx.annotation.NonNull
    public static TermsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the view is neither attached nor
        // given parent layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TermsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TermsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates via the data binding registry, so the type holds only for the terms_item
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.terms_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TermsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.terms_item, null, false, component);
    }

    /**
     * Uses the default component; the two-argument overload asks for the binding registered for
     * terms_item and casts it to this type.
     */
    public static TermsItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TermsItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TermsItemBinding)ViewDataBinding.bind(component, view, R.layout.terms_item);
    }
}
