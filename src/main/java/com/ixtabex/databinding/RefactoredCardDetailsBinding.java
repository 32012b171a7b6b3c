/*
 * Binds the card-details layout to Kotlin callbacks and a CardInformationState. It exposes the
 * layout's views as final fields, keeps three bindable values and offers static inflate and bind
 * factories. The overloads without a component fetch DataBindingUtil's default component and pass
 * it on, so every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * refactored_card_details_layout. Writing the bindable values is left to the abstract setters,
 * which a concrete subclass implements; the getters here only read the protected fields, which
 * nothing in this class assigns.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.CardExpirationLabelView;
import com.ixtabex.core.view.custom.view.CardNumberView;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.purchase.presentation.CardInformationState;

import kotlin.Unit;

public abstract class RefactoredCardDetailsBinding extends ViewDataBinding {
    /**
     * Binding of a nested cardholder-address layout, so that layout's own views are reached
     * through this object rather than as fields here.
     */
    @NonNull
    public final RefactoredCardholderAddressDetailsBinding cardholderAddressDetails;

    @NonNull
    public final CardExpirationLabelView expDateSpinner;
    @NonNull
    public final LinearLayout cardHolderDetailsGroup;
    @NonNull
    public final TextView cardHolderDetailsTitle;
    @NonNull
    public final CardNumberView cardNumberText;
    @NonNull
    public final FloatLabelView cardTypeSpinner;
    @NonNull
    public final FloatLabelView cvvText;
    @NonNull
    public final FloatLabelView familyNameText;
    @NonNull
    public final FloatLabelView firstNameText;
    @NonNull
    public final TextView paymentInfoHeader;
    @Bindable
    protected kotlin.jvm.functions.Function2<View, Boolean, Unit> cardFocusListener;
    @Bindable
    protected kotlin.jvm.functions.Function1<String, Unit> cardNumberChangeListener;
    @Bindable
    protected CardInformationState cardInformationState;
    
    /**
     * Parameters arrive with base-prefixed names and are stored under shorter field names; for
     * example, baseCheckoutCvv becomes cvvText. The super call passes the count of observed local
     * fields that the subclass tracks.
     */
    protected RefactoredCardDetailsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout baseCheckoutCardHolderDetailsGroup, final TextView baseCheckoutCardHolderDetailsTitle, final CardNumberView baseCheckoutCardNumberText, final FloatLabelView baseCheckoutCardTypeSpinner, final FloatLabelView baseCheckoutCvv, final FloatLabelView baseCheckoutFamilyNameText, final FloatLabelView baseCheckoutFirstNameText, final TextView baseCheckoutPaymentInfoHeader, final RefactoredCardholderAddressDetailsBinding cardholderAddressDetails, final CardExpirationLabelView expDateSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHolderDetailsGroup = baseCheckoutCardHolderDetailsGroup;
        this.cardHolderDetailsTitle = baseCheckoutCardHolderDetailsTitle;
        this.cardNumberText = baseCheckoutCardNumberText;
        this.cardTypeSpinner = baseCheckoutCardTypeSpinner;
        this.cvvText = baseCheckoutCvv;
        this.familyNameText = baseCheckoutFamilyNameText;
        this.firstNameText = baseCheckoutFirstNameText;
        this.paymentInfoHeader = baseCheckoutPaymentInfoHeader;
        this.cardholderAddressDetails = cardholderAddressDetails;
        this.expDateSpinner = expDateSpinner;
    }
    
    @NonNull
    public static RefactoredCardDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the root gets no layout
        // params from a container and stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static RefactoredCardDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; only the component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static RefactoredCardDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The result has this type, so the inflated layout must be
        // refactored_card_details_layout, which produces a subclass of this binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.refactored_card_details_layout, root, attachToRoot, component);
    }
    
    @Deprecated
    @NonNull
    public static RefactoredCardDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.refactored_card_details_layout, null, false, component);
    }
    
    /**
     * The view must be the root of an inflated refactored_card_details_layout, because the
     * library's result is cast to this type.
     */
    public static RefactoredCardDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static RefactoredCardDetailsBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (RefactoredCardDetailsBinding)ViewDataBinding.bind(component, view, R.layout.refactored_card_details_layout);
    }

    /**
     * Returns the stored focus callback, or null if none has been written yet.
     */
    public @Nullable kotlin.jvm.functions.Function2<View, Boolean, Unit> getCardFocusListener() {
        return cardFocusListener;
    }

    public @Nullable kotlin.jvm.functions.Function1<String, Unit> getCardNumberChangeListener() {
        return cardNumberChangeListener;
    }

    public @Nullable CardInformationState getCardInformationState() {
        return cardInformationState;
    }

    /**
     * Each setter is abstract; the subclass decides how the value is stored and how the rebind is
     * triggered.
     */
    public abstract void setAnalyticsFocusChangedCallback(@Nullable final kotlin.jvm.functions.Function1<String, Unit> viewModel);
    
    public abstract void setCardInputFocusChangedCallback(@Nullable final kotlin.jvm.functions.Function2<View, Boolean, Unit> viewModel);
    
    public abstract void setCardInformationState(@Nullable final CardInformationState viewModel);
}
