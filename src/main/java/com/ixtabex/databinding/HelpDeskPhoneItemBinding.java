/*
 * Declares the typed fields and factory methods for the help_desk_phone_item row: one image view,
 * two text views and a bindable phoneItem variable. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which let ViewDataBinding inflate
 * the layout and return the concrete binding. bind wraps an existing view in the same way.
 * getPhoneItem reads back whatever the subclass stored through setPhoneItem.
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
import com.ixtabex.profile.HelpDeskPhone;

/**
 * Abstract binding for the help desk phone row; the subclass that implements setPhoneItem
 * decides how the bound phone reaches the three views.
 */
public abstract class HelpDeskPhoneItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView helpDeskPhoneBtn;

    @NonNull
    public final TextView helpDeskPhoneDescription;

    @NonNull
    public final TextView helpDeskPhoneNumber;

    /**
     * Stays null until setPhoneItem is called, and the getter returns null until then.
     */
    @Bindable
    protected HelpDeskPhone phoneItem;

    /**
     * The parameter order is button, description, number. A subclass that passes the two text
     * views the other way round would swap those fields without any error.
     */
    protected HelpDeskPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView helpDeskPhoneBtn2, TextView helpDeskPhoneDescription2, TextView helpDeskPhoneNumber2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpDeskPhoneBtn = helpDeskPhoneBtn2;
        this.helpDeskPhoneDescription = helpDeskPhoneDescription2;
        this.helpDeskPhoneNumber = helpDeskPhoneNumber2;
    }

    @Deprecated
    @NonNull
    public static HelpDeskPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded, so the view is added to root only when it is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.help_desk_phone_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HelpDeskPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.help_desk_phone_item, null, false, component);
    }

    public static HelpDeskPhoneItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpDeskPhoneItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (HelpDeskPhoneItemBinding) ViewDataBinding.bind(component, view, R.layout.help_desk_phone_item);
    }

    @NonNull
    public static HelpDeskPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HelpDeskPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public HelpDeskPhone getPhoneItem() {
        // Returns the field as the last setPhoneItem left it.
        return this.phoneItem;
    }

    /**
     * The parameter may be null; in the shown implementation a null simply replaces the stored
     * item.
     */
    public abstract void setPhoneItem(@Nullable HelpDeskPhone phoneItem);
}
