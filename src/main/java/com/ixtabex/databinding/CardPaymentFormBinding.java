/*
 * Binds a card payment form layout to a CardInformationState. Six text and spinner fields show the
 * values of the state's MutableStateFlows, and inverse listeners write user edits back into those
 * same flows. Setters and flow observers record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, refreshes only the affected views
 * and then runs the included cardholder-address binding. Focus and source callbacks, created in
 * the constructor with numeric ids, route back into onFocusChanged and onSourceChanged, which call
 * the injected Kotlin callbacks or notify the state.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.ixtabex.BR;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FloatLabelViewBindingAdaptersKt;
import com.ixtabex.module.purchase.presentation.CardInformationState;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.purchase.PaymentOption;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CardPaymentFormBinding extends RefactoredCardDetailsBinding implements com.ixtabex.generated.callback.SourceCallback.SourceListener, com.ixtabex.generated.callback.FocusCallback.FocusListener {

    /**
     * Describes the single included layout: the view at binding index 5 hosts
     * refactored_cardholder_address_details, and that layout's binding lands at index 8 of the
     * 11-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no bound expressions; mapBindings stores them at indices 9 and 10
     * so the constructor can pass them to the superclass as TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 5 is cast to the LinearLayout cardHolderDetailsGroup in the constructor, so the
        // address form is nested inside that group.
        sIncludes.setIncludes(5, new String[]{"refactored_cardholder_address_details"}, new int[]{8}, new int[]{R.layout.refactored_cardholder_address_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_checkout_payment_info_header, 9);
        sViewsWithIds.put(R.id.base_checkout_card_holder_details_title, 10);
    }


    // views
    @NonNull
    private final LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        // Reads the card number field's current text and pushes it into cardNumberFormatted.
        // Nothing is stored when no state is set or the state returns a null flow, so edits made
        // before setCardInformationState are lost. A StateFlow ignores a value equal to the one it
        // holds, so writing back text the flow already has emits nothing.
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getCardNumberFormatted().getValue()
            //         is cardNumberText.getFloatLabelViewText()
            String fieldtextFieldTextGetFloatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(cardNumberText);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<String> viewModelCardInformationStateCardNumberFormatted = viewModel.getCardNumberFormatted();

                boolean CardInformationStateCardNumberFormattedJavaLangObjectNull = (viewModelCardInformationStateCardNumberFormatted) != (null);
                if (CardInformationStateCardNumberFormattedJavaLangObjectNull) {
                    viewModelCardInformationStateCardNumberFormatted.setValue((fieldtextFieldTextGetFloatLabelViewText));
                }
            }
        }
    };
    /**
     * Follows the same write-back as the card number listener, but the spinner reports an Object
     * that is cast to PaymentOption. A null selection stores null, and a value of any other type
     * fails the cast with ClassCastException.
     */
    private InverseBindingListener cardTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getCardType().getValue()
            //         is cardTypeSpinner's spinner text
            Object cardTypeSpinnerviewModelGetCardInformationStateCardTypeGetValue = FloatLabelViewBindingAdaptersKt.getSpinnerText(cardTypeSpinner);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<PaymentOption> viewModelCardInformationStateCardType = viewModel.getCardType();

                boolean CardInformationStateCardTypeJavaLangObjectNull = (viewModelCardInformationStateCardType) != (null);
                if (CardInformationStateCardTypeJavaLangObjectNull) {
                    viewModelCardInformationStateCardType.setValue(((PaymentOption) cardTypeSpinnerviewModelGetCardInformationStateCardTypeGetValue));
                }
            }
        }
    };
    /**
     * Writes the CVV field text into cardCvv under the same null rules as the other inverse
     * listeners.
     */
    private InverseBindingListener cardCvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getCardCvv().getValue()
            //         is cvvText.getFloatLabelViewText()
            String fieldText2FieldTextGetFloatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(cvvText);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<String> viewModelCardInformationStateCardCvv = viewModel.getCardCvv();

                boolean CardInformationStateCardCvvJavaLangObjectNull = (viewModelCardInformationStateCardCvv) != (null);
                if (CardInformationStateCardCvvJavaLangObjectNull) {
                    viewModelCardInformationStateCardCvv.setValue((fieldText2FieldTextGetFloatLabelViewText));
                }
            }
        }
    };
    /**
     * familyNameText feeds holderLastName, and firstNameText in the next listener feeds
     * holderFirstName.
     */
    private InverseBindingListener holderLastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getHolderLastName().getValue()
            //         is familyNameText.getFloatLabelViewText()
            String fieldText4FieldTextGetFloatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(familyNameText);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<String> viewModelCardInformationStateHolderLastName = viewModel.getHolderLastName();

                boolean CardInformationStateHolderLastNameJavaLangObjectNull = (viewModelCardInformationStateHolderLastName) != (null);
                if (CardInformationStateHolderLastNameJavaLangObjectNull) {
                    viewModelCardInformationStateHolderLastName.setValue((fieldText4FieldTextGetFloatLabelViewText));
                }
            }
        }
    };
    private InverseBindingListener holderFirstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getHolderFirstName().getValue()
            //         is firstNameText.getFloatLabelViewText()
            String fieldText5FieldTextGetFloatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(firstNameText);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<String> viewModelCardInformationStateHolderFirstName = viewModel.getHolderFirstName();

                boolean CardInformationStateHolderFirstNameJavaLangObjectNull = (viewModelCardInformationStateHolderFirstName) != (null);
                if (CardInformationStateHolderFirstNameJavaLangObjectNull) {
                    viewModelCardInformationStateHolderFirstName.setValue((fieldText5FieldTextGetFloatLabelViewText));
                }
            }
        }
    };
    /**
     * The expiry date view is read as text through the field-text adapters, not the spinner
     * adapters used for card type, and is stored as a String in cardDate.
     */
    private InverseBindingListener cardDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInformationState.getCardDate().getValue()
            //         is expDateSpinner.getFloatLabelViewText()
            String fieldText3FieldTextGetFloatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(expDateSpinner);
            CardInformationState viewModel = cardInformationState;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableStateFlow<String> viewModelCardInformationStateCardDate = viewModel.getCardDate();

                boolean CardInformationStateCardDateJavaLangObjectNull = (viewModelCardInformationStateCardDate) != (null);
                if (CardInformationStateCardDateJavaLangObjectNull) {
                    viewModelCardInformationStateCardDate.setValue((fieldText3FieldTextGetFloatLabelViewText));
                }
            }
        }
    };

    /**
     * Holds one bit per input, as listed in the flag mapping, and is read or written only under
     * synchronized(this). It starts with every bit set, so the binding reports pending work from
     * construction. invalidateAll then narrows it to 0x400, which still selects every refresh
     * branch in executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback wraps this binding together with a source id that onSourceChanged and
     * onFocusChanged switch on: 1 card type, 2 card number, 3 expiry date, 4 CVV, 5 first name, 6
     * last name.
     */
    @Nullable
    private final InverseBindingListener cardDateClickCallback;
    @Nullable
    private final InverseBindingListener cardTypeClickCallback;
    @Nullable
    private final android.view.View.OnFocusChangeListener holderLastNameFocusListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener cvvFocusListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener cardNumberFocusListener;
    @Nullable
    private final android.view.View.OnFocusChangeListener holderFirstNameFocusListener;

    /**
     * Locates the layout's 11 bound or identified views under root, using sIncludes and
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public CardPaymentFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardPaymentFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots the superclass reserves; local field ids 0 to 6
        // in onFieldChange index those slots.
        super(bindingComponent, root, 7
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (com.ixtabex.core.view.custom.view.CardNumberView) bindings[2]
                , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
                , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[4]
                , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[7]
                , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (com.ixtabex.databinding.RefactoredCardholderAddressDetailsBinding) bindings[8]
                , (com.ixtabex.core.view.custom.view.CardExpirationLabelView) bindings[3]
        );
        // Resets the layout tags that mapBindings used to find these views.
        this.cardHolderDetailsGroup.setTag(null);
        this.cardNumberText.setTag(null);
        this.cardTypeSpinner.setTag(null);
        this.cvvText.setTag(null);
        this.familyNameText.setTag(null);
        this.firstNameText.setTag(null);
        // Registers the included address binding as a child of this binding, so its rebind
        // requests are routed through this one.
        setContainedBinding(this.cardholderAddressDetails);
        this.expDateSpinner.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids must stay in step with the cases in onSourceChanged (1, 3) and onFocusChanged
        // (2, 4, 5, 6); an id with no case is ignored.
        this.cardDateClickCallback = new com.ixtabex.generated.callback.SourceCallback(this, 3);
        this.cardTypeClickCallback = new com.ixtabex.generated.callback.SourceCallback(this, 1);
        this.holderLastNameFocusListener = new com.ixtabex.generated.callback.FocusCallback(this, 6);
        this.cvvFocusListener = new com.ixtabex.generated.callback.FocusCallback(this, 4);
        this.cardNumberFocusListener = new com.ixtabex.generated.callback.FocusCallback(this, 2);
        this.holderFirstNameFocusListener = new com.ixtabex.generated.callback.FocusCallback(this, 5);
        // Schedules the first full bind. Without it the views would show no state and have no
        // listeners, because listeners are only installed under flag 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: a full invalidation replaces any partial flags,
                // since 0x400 alone already satisfies every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so its views are refreshed along with this
        // form.
        this.cardholderAddressDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for the form as a whole.
        if (this.cardholderAddressDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids BR.analyticsFocusChangedCallback, BR.cardInputFocusChangedCallback and
        // BR.state must match the ids passed to notifyPropertyChanged in the matching setters.
        // Other ids are rejected by returning false.
        boolean variableSet = true;
        if (BR.analyticsFocusChangedCallback == variableId) {
                // An argument of the wrong type for its id fails the cast with ClassCastException
                // rather than making this method return false.
                setAnalyticsFocusChangedCallback((kotlin.jvm.functions.Function1<String, kotlin.Unit>) variable);
        }
        else if (BR.cardInputFocusChangedCallback == variableId) {
                setCardInputFocusChangedCallback((kotlin.jvm.functions.Function2<android.view.View, java.lang.Boolean, kotlin.Unit>) variable);
        }
        else if (BR.state == variableId) {
                setCardInformationState((CardInformationState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnalyticsFocusChangedCallback(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> AnalyticsFocusChangedCallback) {
        // The analytics callback is stored in the field named cardNumberChangeListener.
        // executeBindings passes it to the address binding, and onFocusChanged invokes it for the
        // two name fields.
        this.cardNumberChangeListener = AnalyticsFocusChangedCallback;
        synchronized(this) {
            // Bit 0x80 selects only the address binding's country callback update in
            // executeBindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.analyticsFocusChangedCallback);
        super.requestRebind();
    }
    @Override
    public void setCardInputFocusChangedCallback(@Nullable kotlin.jvm.functions.Function2<android.view.View, java.lang.Boolean, kotlin.Unit> CardInputFocusChangedCallback) {
        this.cardFocusListener = CardInputFocusChangedCallback;
        synchronized(this) {
            // Bit 0x100 matches no branch in executeBindings, because cardFocusListener is read
            // each time a focus event arrives; the bit only makes hasPendingBindings report work.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.cardInputFocusChangedCallback);
        super.requestRebind();
    }
    @Override
    public void setCardInformationState(@Nullable CardInformationState CardInformationState) {
        this.cardInformationState = CardInformationState;
        synchronized(this) {
            // Bit 0x200 is part of every state-related mask (0x601, 0x602, 0x608, 0x610, 0x620,
            // 0x640, 0x600). Replacing the state therefore rereads all six flows, moves the flow
            // observers to the new flows and passes the state to the address binding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own flows against the same lifecycle.
        this.cardholderAddressDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match those given to updateStateFlowRegistration in executeBindings (0,
        // 1, 3, 4, 5, 6), and id 2 is the included address binding. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onCardNumberChanged((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onCardCvvChanged((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onCardholderAddressChanged((com.ixtabex.databinding.RefactoredCardholderAddressDetailsBinding) object, fieldId);
            case 3 :
                return onCardDateChanged((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onHolderFirstNameChanged((MutableStateFlow<String>) object, fieldId);
            case 5 :
                return onHolderLastNameChanged((MutableStateFlow<String>) object, fieldId);
            case 6 :
                return onCardTypeChanged((MutableStateFlow<PaymentOption>) object, fieldId);
        }
        return false;
    }
    private boolean onCardholderAddressChanged(com.ixtabex.databinding.RefactoredCardholderAddressDetailsBinding CardholderAddress, int fieldId) {
        // fieldId BR._all means the whole observed object changed. Other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x4 appears in no mask read by executeBindings. It only marks the form
                    // as pending, because executeBindingsOn refreshes the address binding on every
                    // pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each flow handler sets its own bit and returns true so that a rebind is scheduled. For
     * example, a new cardNumberFormatted value sets 0x1, which later satisfies the 0x601 mask and
     * rewrites only the card number view.
     */
    private boolean onCardNumberChanged(MutableStateFlow<String> viewModelCardNumberFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardCvvChanged(MutableStateFlow<String> viewModelCardCvv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardDateChanged(MutableStateFlow<String> viewModelCardDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHolderFirstNameChanged(MutableStateFlow<String> viewModelHolderFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHolderLastNameChanged(MutableStateFlow<String> viewModelHolderLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardTypeChanged(MutableStateFlow<PaymentOption> viewModelCardType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so flags raised while the views are being
            // updated are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        kotlin.jvm.functions.Function1<String, kotlin.Unit> analyticsCallback = this.cardNumberChangeListener;
        CardInformationState viewModel = this.cardInformationState;
        // 0x480 combines the analytics callback bit 0x80 with the full-invalidation bit 0x400.
        long analyticsDirtyFlags = 0x480L & dirtyFlags;
        PaymentOption cardTypeValue = null;
        String cardNumberValue;
        String holderFirstNameValue;
        String holderLastNameValue;
        String cardDateValue;
        String cardCvvValue;
        // 0x67b is the union of the six per-flow masks; when none of its bits is set, the flows
        // are not touched at all. After invalidateAll the flags are 0x400, which lies in 0x67b and
        // in every per-flow mask, so all six flows are read.
        if ((0x67bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                MutableStateFlow<String> cardNumberFormatted;
                if (viewModel != null) {
                    cardNumberFormatted = viewModel.getCardNumberFormatted();
                } else {
                    cardNumberFormatted = null;
                }
                // Registering again on each pass moves observation to the flow of the current
                // state, and a null flow drops the observer for slot 0. The same pattern repeats
                // below for slots 1, 3, 4, 5 and 6.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, cardNumberFormatted);
                if (cardNumberFormatted != null) {
                    cardNumberValue = cardNumberFormatted.getValue();
                } else {
                    cardNumberValue = null;
                }
            } else {
                // A null left here is never applied, because the same 0x601 mask guards the setter
                // further down.
                cardNumberValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                MutableStateFlow<String> cardCvv;
                if (viewModel != null) {
                    cardCvv = viewModel.getCardCvv();
                } else {
                    cardCvv = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cardCvv);
                if (cardCvv != null) {
                    cardCvvValue = cardCvv.getValue();
                } else {
                    cardCvvValue = null;
                }
            } else {
                cardCvvValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                MutableStateFlow<String> cardDate;
                if (viewModel != null) {
                    cardDate = viewModel.getCardDate();
                } else {
                    cardDate = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, cardDate);
                if (cardDate != null) {
                    cardDateValue = cardDate.getValue();
                } else {
                    cardDateValue = null;
                }
            } else {
                cardDateValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                MutableStateFlow<String> holderFirstName;
                if (viewModel != null) {
                    holderFirstName = viewModel.getHolderFirstName();
                } else {
                    holderFirstName = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, holderFirstName);
                if (holderFirstName != null) {
                    holderFirstNameValue = holderFirstName.getValue();
                } else {
                    holderFirstNameValue = null;
                }
            } else {
                holderFirstNameValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                MutableStateFlow<String> holderLastName;
                if (viewModel != null) {
                    holderLastName = viewModel.getHolderLastName();
                } else {
                    holderLastName = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, holderLastName);
                if (holderLastName != null) {
                    holderLastNameValue = holderLastName.getValue();
                } else {
                    holderLastNameValue = null;
                }
            } else {
                holderLastNameValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                MutableStateFlow<PaymentOption> cardType;
                if (viewModel != null) {
                    cardType = viewModel.getCardType();
                } else {
                    cardType = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, cardType);
                // cardTypeValue already starts as null, so a null flow leaves it null without an
                // else branch.
                if (cardType != null) {
                    cardTypeValue = cardType.getValue();
                }
            }
        } else {
            cardNumberValue = null;
            cardTypeValue = null;
            cardCvvValue = null;
            holderLastNameValue = null;
            cardDateValue = null;
            holderFirstNameValue = null;
        }
        // Only a full invalidation attaches the focus listeners, the inverse write-back listeners
        // and the source callbacks for card type and expiry date, and enables the first validator
        // on both name fields. Ordinary value changes leave all of these in place.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.cardNumberText.setOnFocusChangeListener(cardNumberFocusListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.cardNumberText, cardNumberListener);
            FloatLabelViewBindingAdaptersKt.setSpinnerTextListener(this.cardTypeSpinner, cardTypeListener);
            FloatLabelViewBindingAdaptersKt.setSpinnerTextListener(this.cardTypeSpinner, cardTypeClickCallback);
            this.cvvText.setOnFocusChangeListener(cvvFocusListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.cvvText, cardCvvListener);
            this.familyNameText.setOnFocusChangeListener(holderLastNameFocusListener);
            FieldCommonBindingAdaptersKt.setFirstValidator(this.familyNameText, true);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.familyNameText, holderLastNameListener);
            this.firstNameText.setOnFocusChangeListener(holderFirstNameFocusListener);
            FieldCommonBindingAdaptersKt.setFirstValidator(this.firstNameText, true);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.firstNameText, holderFirstNameListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.expDateSpinner, cardDateListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.expDateSpinner, cardDateClickCallback);
        }
        // Each view is written only when its own flow bit, the state bit 0x200 or 0x400 is set.
        // For example, flags 0x10 from a first-name change match 0x610 but not 0x620, so only
        // firstNameText is rewritten.
        if ((dirtyFlags & 0x601L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.cardNumberText, cardNumberValue);
        }
        if ((0x640L & dirtyFlags) != 0L) {
            FloatLabelViewBindingAdaptersKt.setSpinnerText(this.cardTypeSpinner, cardTypeValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.cvvText, cardCvvValue);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.familyNameText, holderLastNameValue);
        }
        if ((0x610L & dirtyFlags) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.firstNameText, holderFirstNameValue);
        }
        // The analytics callback is handed to the address binding as its country callback.
        if (analyticsDirtyFlags != 0L) {
            this.cardholderAddressDetails.setCountryCallback(analyticsCallback);
        }
        // The address binding receives the state object itself only when the state is replaced or
        // everything is invalidated; changes inside individual flows do not pass it again.
        if ((0x600L & dirtyFlags) != 0L) {
            this.cardholderAddressDetails.setCardInformationState(viewModel);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.expDateSpinner, cardDateValue);
        }
        // Runs the included binding's pending updates last, after it has received the current
        // state and callback.
        ViewDataBinding.executeBindingsOn(this.cardholderAddressDetails);
    }

    @Override
    public final void onFocusChanged(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // Card number (2) and CVV (4) forward every focus change, gained or lost, to
        // cardFocusListener. First name (5) and last name (6) call the analytics callback only
        // when focus is gained, passing a fixed field key. A null callback is skipped, and the
        // callbacks' results are discarded.
        switch(sourceId) {
            case 2: {
                kotlin.jvm.functions.Function2<android.view.View, java.lang.Boolean, kotlin.Unit> CardFocusListener = this.cardFocusListener;
                if (CardFocusListener != null) {
                    kotlin.Unit cardFocusListenerCallbackArg_0CallbackArg_1 = CardFocusListener.invoke(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                kotlin.jvm.functions.Function2<android.view.View, java.lang.Boolean, kotlin.Unit> CardFocusListener = this.cardFocusListener;
                if (CardFocusListener != null) {
                    kotlin.Unit cardFocusListenerCallbackArg_0CallbackArg_1 = CardFocusListener.invoke(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 5: {
                kotlin.jvm.functions.Function1<String, kotlin.Unit> CardNumberChangeListener = this.cardNumberChangeListener;
                if (callbackArg_1 && CardNumberChangeListener != null) {
                    kotlin.Unit cardNumberChangeListenerFirstNameResult = CardNumberChangeListener.invoke("pform_firstNameText");
                }
                break;
            }
            case 6: {
                kotlin.jvm.functions.Function1<String, kotlin.Unit> CardNumberChangeListener = this.cardNumberChangeListener;
                if (callbackArg_1 && CardNumberChangeListener != null) {
                    kotlin.Unit cardNumberChangeListenerLastNameResult = CardNumberChangeListener.invoke("pform_lastNameText");
                }
                break;
            }
        }
    }


    @Override
    public final void onSourceChanged(int sourceId) {
        // Source 1 fires from the card type spinner and source 3 from the expiry date view, and
        // each tells the state to react through its own method. With no state set, the event is
        // dropped.
        switch(sourceId) {
            case 1: {
                CardInformationState viewModel = cardInformationState;
                if (viewModel != null) {
                    viewModel.cardTypeChanged();
                }
                break;
            }
            case 3: {
                CardInformationState viewModel = cardInformationState;
                if (viewModel != null) {
                    viewModel.cardExpirationDateChanged();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): cardInformationState.cardNumberFormatted
        flag 1 (0x2L): cardInformationState.cardCvv
        flag 2 (0x4L): cardholderAddress
        flag 3 (0x8L): cardInformationState.cardDate
        flag 4 (0x10L): cardInformationState.holderFirstName
        flag 5 (0x20L): cardInformationState.holderLastName
        flag 6 (0x40L): cardInformationState.cardType
        flag 7 (0x80L): analyticsFocusChangedCallback
        flag 8 (0x100L): cardInputFocusChangedCallback
        flag 9 (0x200L): cardInformationState
        flag 10 (0x400L): null
    flag mapping end*/
}
