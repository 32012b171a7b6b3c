/*
 * Abstract binding for the review and purchase layout that exposes its views, nested bindings for
 * four included layouts and a bindable PurchaseViewModel. The constructor only stores the
 * references it is given, so a concrete subclass must find each view, build each nested binding
 * and implement setViewModel. Every static bind and inflate overload routes to ViewDataBinding
 * with refactored_review_purchase_layout, and overloads without a component fall back to the
 * default component.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.PurchaseViewModel;

public abstract class RefactoredReviewPurchaseBinding extends ViewDataBinding {

    /**
     * The agree checkbox and the terms text beside it are plain views of this layout.
     */
    @NonNull
    public final CheckBox baseCheckoutAgreeCheckbox;
    @NonNull
    public final TextView baseCheckoutTermsAndConditions;
    @NonNull
    public final ContinueWithBasketComponent continueButton;
    /**
     * A nested binding for an included layout, whose own views are reached through this object,
     * not through fields here.
     */
    @NonNull
    public final ImportantItineraryUpdatesLayoutBinding importantItineraryUpdates;
    @NonNull
    public final TextView payWithCardTitleView;
    @NonNull
    public final TextView payWithVoucherOrAvios;
    /**
     * Nested binding for the included payment type chooser; its views belong to that binding.
     */
    @NonNull
    public final PaymentTypeChooserBinding paymentTypeChooser;
    @NonNull
    public final TextView reviewAndPurchaseUsConversionMessage;
    /**
     * Nested binding for the included card details layout, which keeps its own fields.
     */
    @NonNull
    public final RefactoredCardDetailsBinding reviewPurchaseCardDetailsContainer;
    /**
     * Nested binding for the included change fees layout.
     */
    @NonNull
    public final ChangeFeesBinding reviewPurchaseChangeFees;
    @NonNull
    public final CardView reviewPurchaseDccLayout;
    /**
     * The recycler view for flights needs its adapter and layout manager set by the caller, since
     * nothing here configures them.
     */
    @NonNull
    public final RecyclerView reviewPurchaseFlightsView;
    /**
     * Two separate radio button fields; this class does not link them, so any exclusive choice
     * comes from the layout or the caller.
     */
    @NonNull
    public final RadioButton reviewPurchaseForeignPrice;
    @NonNull
    public final TextView reviewPurchaseForeignPriceDescription;
    @NonNull
    public final RadioButton reviewPurchaseOriginalPrice;
    @NonNull
    public final LinearLayout reviewPurchasePassengersView;
    /**
     * The layout's scroll view, exposed so callers can control scrolling directly.
     */
    @NonNull
    public final ScrollView reviewPurchaseScrollView;
    @NonNull
    public final LinearLayout voucherContainer;
    /**
     * Stays null until setViewModel runs, and getViewModel returns it unchanged.
     */
    @Bindable
    protected PurchaseViewModel viewModel;

    /**
     * Argument order must match the order in which the subclass passes its views, because every
     * parameter is assigned to the same-named field with no checks.
     */
    protected RefactoredReviewPurchaseBinding(Object bindingComponent, View root, int localFieldCount, CheckBox baseCheckoutAgreeCheckbox, TextView baseCheckoutTermsAndConditions, ContinueWithBasketComponent continueButton, ImportantItineraryUpdatesLayoutBinding importantItineraryUpdates, TextView payWithCardTitleView, TextView payWithVoucherOrAvios, PaymentTypeChooserBinding paymentTypeChooser, TextView reviewAndPurchaseUsConversionMessage, RefactoredCardDetailsBinding reviewPurchaseCardDetailsContainer, ChangeFeesBinding reviewPurchaseChangeFees, CardView reviewPurchaseDccLayout, RecyclerView reviewPurchaseFlightsView, RadioButton reviewPurchaseForeignPrice, TextView reviewPurchaseForeignPriceDescription, RadioButton reviewPurchaseOriginalPrice, LinearLayout reviewPurchasePassengersView, ScrollView reviewPurchaseScrollView, LinearLayout voucherContainer) {
        super(bindingComponent, root, localFieldCount);
        this.baseCheckoutAgreeCheckbox = baseCheckoutAgreeCheckbox;
        this.baseCheckoutTermsAndConditions = baseCheckoutTermsAndConditions;
        this.continueButton = continueButton;
        this.importantItineraryUpdates = importantItineraryUpdates;
        this.payWithCardTitleView = payWithCardTitleView;
        this.payWithVoucherOrAvios = payWithVoucherOrAvios;
        this.paymentTypeChooser = paymentTypeChooser;
        this.reviewAndPurchaseUsConversionMessage = reviewAndPurchaseUsConversionMessage;
        this.reviewPurchaseCardDetailsContainer = reviewPurchaseCardDetailsContainer;
        this.reviewPurchaseChangeFees = reviewPurchaseChangeFees;
        this.reviewPurchaseDccLayout = reviewPurchaseDccLayout;
        this.reviewPurchaseFlightsView = reviewPurchaseFlightsView;
        this.reviewPurchaseForeignPrice = reviewPurchaseForeignPrice;
        this.reviewPurchaseForeignPriceDescription = reviewPurchaseForeignPriceDescription;
        this.reviewPurchaseOriginalPrice = reviewPurchaseOriginalPrice;
        this.reviewPurchasePassengersView = reviewPurchasePassengersView;
        this.reviewPurchaseScrollView = reviewPurchaseScrollView;
        this.voucherContainer = voucherContainer;
    }

    public static RefactoredReviewPurchaseBinding bind(@NonNull View view) {
        // Uses the default component, the usual choice unless a custom binding component is in
        // use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefactoredReviewPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view is the root of refactored_review_purchase_layout,
        // since the library picks the binding class by layout.
        return (RefactoredReviewPurchaseBinding) ViewDataBinding.bind(component, view, R.layout.refactored_review_purchase_layout);
    }

    @NonNull
    public static RefactoredReviewPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with the default component, returning a root not attached to any parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public PurchaseViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable PurchaseViewModel viewModel);

    @NonNull
    public static RefactoredReviewPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the parent for layout params and leaves attaching to attachToRoot.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefactoredReviewPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and builds the concrete subclass, so the abstract return
        // type always holds a subclass instance.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.refactored_review_purchase_layout, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RefactoredReviewPurchaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With no parent the root gets no layout params from a container and is returned detached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.refactored_review_purchase_layout, null, false, component);
    }
}
