/*
 * Data-binding holder for one selectable bag row. It holds the title, subtitle, full price, bag
 * icon and selector icon views, the ConstraintLayout row root, and a SelectableBagItem slot. Rows
 * come from the inflate and bind factories, which pass R.layout.sh_bag_item to ViewDataBinding;
 * overloads without a component fill in DataBindingUtil's default one and forward to the
 * deprecated overloads. setViewModel is abstract, so a concrete subclass decides how an item
 * reaches the views.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.viewmodel.SelectableBagItem;
import com.ixtabex.mobile.R;

public abstract class ShBagItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView bagItemFullPrice;

    @NonNull
    public final ImageView bagItemIcon;

    @NonNull
    public final ImageView bagItemSelectorIcon;

    @NonNull
    public final TextView bagItemSubTitle;

    @NonNull
    public final TextView bagItemTitle;

    /**
     * Stored as its own field, while the constructor's _root argument goes only to the base class.
     */
    @NonNull
    public final ConstraintLayout shcbCheckedBagsItemRoot;

    /**
     * Nothing in this class assigns mViewModel, so getViewModel returns null until a subclass
     * stores an item.
     */
    @Bindable
    protected SelectableBagItem mViewModel;

    /**
     * The two ImageViews and the three TextViews each share a type, so their argument order must
     * match the fields. A swap would compile and bind the wrong views.
     */
    protected ShBagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView bagItemFullPrice, ImageView bagItemIcon, ImageView bagItemSelectorIcon,
                               TextView bagItemSubTitle, TextView bagItemTitle,
                               ConstraintLayout shcbCheckedBagsItemRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bagItemFullPrice = bagItemFullPrice;
        this.bagItemIcon = bagItemIcon;
        this.bagItemSelectorIcon = bagItemSelectorIcon;
        this.bagItemSubTitle = bagItemSubTitle;
        this.bagItemTitle = bagItemTitle;
        this.shcbCheckedBagsItemRoot = shcbCheckedBagsItemRoot;
    }

    public abstract void setViewModel(@Nullable SelectableBagItem viewModel);

    @Nullable
    public SelectableBagItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShBagItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The type holds because R.layout.sh_bag_item is the layout this binding type is generated
     * for; inflating another layout id here would fail on return.
     */
    @NonNull
    @Deprecated
    public static ShBagItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot,
                                           @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sh_bag_item, root,
                attachToRoot, component);
    }

    @NonNull
    public static ShBagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row detached, with no layout parameters from a parent; the three-argument
        // overload takes a parent for that.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShBagItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.sh_bag_item, null, false,
                component);
    }

    public static ShBagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShBagItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only narrows the base ViewDataBinding type. A view inflated from another layout
        // yields a binding of another class, and the cast throws.
        return (ShBagItemBinding) ViewDataBinding.bind(component, view, R.layout.sh_bag_item);
    }
}
