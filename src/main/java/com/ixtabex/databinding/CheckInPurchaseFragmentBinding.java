/*
 * Abstract data binding base for the check_in_purchase_fragment layout. Besides plain views such
 * as the agree checkbox, terms text, basket, continue button and scroll view, it holds two nested
 * binding objects for included layouts, and a bindable view model whose setter a subclass
 * supplies. The static factories follow one pattern: the overloads without a component pass
 * DataBindingUtil's default component, and the component-taking ones call ViewDataBinding's
 * inflateInternal or bind with the layout ID.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseViewModel;

public abstract class CheckInPurchaseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreeCheckbox;

    @NonNull
    public final TextView cardPhoneTitle;

    @NonNull
    public final TextView termsAndConditions;

    @NonNull
    public final BasketLayout reviewBasket;

    /**
     * A nested binding rather than a view, so the card detail views are reached through this
     * object's own fields.
     */
    @NonNull
    public final RefactoredCardDetailsBinding cardDetailsContainer;

    /**
     * Also a nested binding; its root and child views belong to that binding, not to this class.
     */
    @NonNull
    public final MobileRefactoredBinding checkInPurchaseLayout;

    @NonNull
    public final ContinueWithBasketComponent continueButton;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Null until set; protected so a subclass's setViewModel can assign it while getViewModel only
     * reads it.
     */
    @Bindable
    protected CheckInPurchaseViewModel viewModel;

    protected CheckInPurchaseFragmentBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, CheckBox agreeCheckbox, TextView cardPhoneTitle,
                                             TextView termsAndConditions, BasketLayout reviewBasket,
                                             RefactoredCardDetailsBinding cardDetailsContainer,
                                             MobileRefactoredBinding checkInPurchaseLayout,
                                             ContinueWithBasketComponent continueButton, ScrollView scrollView) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheckbox = agreeCheckbox;
        this.cardPhoneTitle = cardPhoneTitle;
        this.termsAndConditions = termsAndConditions;
        this.reviewBasket = reviewBasket;
        this.cardDetailsContainer = cardDetailsContainer;
        this.checkInPurchaseLayout = checkInPurchaseLayout;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable CheckInPurchaseViewModel viewModel);

    @Nullable
    public CheckInPurchaseViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static CheckInPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_purchase_fragment, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckInPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and no attach, so the root gets no container layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_purchase_fragment, null,
                false, component);
    }

    public static CheckInPurchaseFragmentBinding bind(@NonNull View view) {
        // With two arguments this resolves to this class's bind(View, Object) overload, not to
        // ViewDataBinding's static bind.
        return (CheckInPurchaseFragmentBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPurchaseFragmentBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The unqualified three-argument call resolves to the static ViewDataBinding.bind
        // inherited from the superclass, chosen by argument count; the cast depends on the layout
        // ID mapping to this class.
        return (CheckInPurchaseFragmentBinding) bind(component,
                view, R.layout.check_in_purchase_fragment);
    }

    @NonNull
    public static CheckInPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPurchaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Same delegation as above, keeping the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
