/*
 * Binds five text FloatLabelViews and a country spinner to six MutableStateFlows of a
 * CardInformationState, in both directions. Setters and flow-change handlers set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, re-registers
 * only the flows whose bits are set, and writes their current values into the matching views. On
 * the first pass it also attaches inverse listeners, which copy view text back into the same
 * flows, and focus and spinner callbacks. Those callbacks reach onFocusChanged and onSourceChanged
 * through numbered source ids, and from there the country callback or the state is called.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixtabex.BR;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.generated.callback.FocusCallback;
import com.ixtabex.generated.callback.SourceCallback;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FloatLabelViewBindingAdaptersKt;
import com.ixtabex.module.purchase.presentation.CardInformationState;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public class RefactoredCardholderAddressDetailsBindingImpl extends RefactoredCardholderAddressDetailsBinding implements FocusCallback.FocusListener, SourceCallback.SourceListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view through its binding tag and not through a
        // separate id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private InverseBindingListener addressLine1Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String AddressLine1Value = FieldTextBindingAdaptersKt.getFloatLabelViewText(addressLine1);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<String> StateAddressLine1 = State.getAddressLine1();
                ConditionValue = false;
                ConditionValue = ((StateAddressLine1 != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    StateAddressLine1.setValue(AddressLine1Value);
                }
            }
        }
    };
    /**
     * Same pattern for addressLine2, writing into getAddressLine2().
     */
    private InverseBindingListener addressLine2Listener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String AddressLine2Value = FieldTextBindingAdaptersKt.getFloatLabelViewText(addressLine2);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<String> StateAddressLine2 = State.getAddressLine2();
                ConditionValue = false;
                ConditionValue = ((StateAddressLine2 != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    StateAddressLine2.setValue(AddressLine2Value);
                }
            }
        }
    };
    /**
     * Same pattern for the city view, writing into getHolderCity().
     */
    private InverseBindingListener holderCityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String HolderCityValue = FieldTextBindingAdaptersKt.getFloatLabelViewText(city);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<String> StateHolderCity = State.getHolderCity();
                ConditionValue = false;
                ConditionValue = ((StateHolderCity != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    StateHolderCity.setValue(HolderCityValue);
                }
            }
        }
    };
    /**
     * Same pattern for the stateCountry view, writing into getHolderState().
     */
    private InverseBindingListener holderStateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String HolderStateValue = FieldTextBindingAdaptersKt.getFloatLabelViewText(stateCountry);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<String> StateHolderState = State.getHolderState();
                ConditionValue = false;
                ConditionValue = ((StateHolderState != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    StateHolderState.setValue(HolderStateValue);
                }
            }
        }
    };
    /**
     * Same pattern for the zip view, writing into getHolderZip().
     */
    private InverseBindingListener holderZipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String HolderZipValue = FieldTextBindingAdaptersKt.getFloatLabelViewText(zip);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<String> StateHolderZip = State.getHolderZip();
                ConditionValue = false;
                ConditionValue = ((StateHolderZip != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    StateHolderZip.setValue(HolderZipValue);
                }
            }
        }
    };
    /**
     * Same pattern for the spinner, but the value comes back as an Object and goes into the
     * Country flow.
     */
    private InverseBindingListener holderCountryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object HolderCountryValue = FloatLabelViewBindingAdaptersKt.getSpinnerText(countrySpinner);
            CardInformationState State = cardInformationState;
            boolean ConditionValue = false;
            ConditionValue = ((State != null) ? true : ConditionValue);
            if (ConditionValue != false) {
                MutableStateFlow<Country> StateHolderCountry = State.getHolderCountry();
                ConditionValue = false;
                ConditionValue = ((StateHolderCountry != null) ? true : ConditionValue);
                if (ConditionValue != false) {
                    // The cast assumes getSpinnerText returns a Country or null; any other type
                    // throws ClassCastException here.
                    StateHolderCountry.setValue((Country) HolderCountryValue);
                }
            }
        }
    };
    // dirty flags: 0x1-0x20 state flows, 0x40 focus callback, 0x80 state, 0x100 initial binding
    private long mDirtyFlags = -1L;
    // holder listeners
    @Nullable
    private final View.OnFocusChangeListener holderCityFocusListener;
    @Nullable
    private final View.OnFocusChangeListener addressLine1FocusListener;
    /**
     * A SourceCallback stored as an InverseBindingListener, so a spinner change reaches
     * onSourceChanged and not a flow write.
     */
    @Nullable
    private final InverseBindingListener spinnerTextListener;
    @Nullable
    private final View.OnFocusChangeListener holderZipFocusListener;
    @Nullable
    private final View.OnFocusChangeListener addressLine2FocusListener;
    @Nullable
    private final View.OnFocusChangeListener holderStateFocusListener;

    public RefactoredCardholderAddressDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus the six field views, which mapBindings collects into
        // the bindings array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefactoredCardholderAddressDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields, matching localFieldId 0 to 5 in
        // onFieldChange and the ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 6
            , (FloatLabelView) bindings[1]
            , (FloatLabelView) bindings[2]
            , (FloatLabelView) bindings[3]
            , (FloatLabelView) bindings[5]
            , (FloatLabelView) bindings[4]
            , (FloatLabelView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view, now that the views are held
        // in fields.
        this.addressLine1.setTag(null);
        this.addressLine2.setTag(null);
        this.city.setTag(null);
        this.stateCountry.setTag(null);
        this.zip.setTag(null);
        this.countrySpinner.setTag(null);


        // Index 0 is the root LinearLayout, which has no field in the base class.
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        holderCityFocusListener = new FocusCallback(this, 3);
        addressLine1FocusListener = new FocusCallback(this, 1);
        spinnerTextListener = new SourceCallback(this, 6);
        holderZipFocusListener = new FocusCallback(this, 4);
        addressLine2FocusListener = new FocusCallback(this, 2);
        holderStateFocusListener = new FocusCallback(this, 5);
        // Replaces the -1 start value with 0x100. Every mask in executeBindings includes 0x100, so
        // the first pass reads every flow and attaches all listeners.
        invalidateAll();
    }
@Override
public void setCountryCallback(@Nullable Function1<String, kotlin.Unit> FocusChangedCallback) {
        this.mCountryCallback = FocusChangedCallback;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, so this bit only makes hasPendingBindings
            // true. The callback itself is read at focus time in onFocusChanged.
            mDirtyFlags |= 0x40L;
        }
        // The BR.focusChangedCallback here is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(BR.focusChangedCallback);
        super.requestRebind();
        }
    @Override
    public void setCardInformationState(@Nullable CardInformationState State) {
        this.cardInformationState = State;
        synchronized(this) {
            // 0x80 is in every flow mask (for example 0x182 for zip), so the next pass reads all
            // six flows from the new state. With a null state, every registration is cleared and
            // every view is given null.
            mDirtyFlags |= 0x80L;
        }
        // The BR.state here is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x40, which causes no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x100 alone already passes every mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHolderCountryStateChanged((MutableStateFlow<Country>) object, fieldId);
            case 1 :
                return onHolderZipStateChanged((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onHolderCityStateChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onAddressLine2StateChanged((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onAddressLine1StateChanged((MutableStateFlow<String>) object, fieldId);
            case 5 :
                return onHolderStateStateChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId (0x1 for country up to 0x20 for state) and returns
     * true, so the base class requests a rebind.
     */
    private boolean onHolderCountryStateChanged(MutableStateFlow<Country> StateHolderCountry, int fieldId) {
        // Only fieldId BR._all, a change to the whole value, marks the flag. Any other id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHolderZipStateChanged(MutableStateFlow<String> StateHolderZip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHolderCityStateChanged(MutableStateFlow<String> StateHolderCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressLine2StateChanged(MutableStateFlow<String> StateAddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressLine1StateChanged(MutableStateFlow<String> StateAddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHolderStateStateChanged(MutableStateFlow<String> StateHolderState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.focusChangedCallback or BR.state, so the
     * caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.focusChangedCallback == variableId) {
            setCountryCallback((Function1<String, kotlin.Unit>) variable);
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
    public final void onFocusChanged(int sourceId, View view, boolean FocusChangedValue) {
        // The callback is read once, so every case in this call sees the same value even if
        // setCountryCallback runs at the same time.
        Function1<String, kotlin.Unit> countryCallback = this.mCountryCallback;

        // Ids outside 1 to 5, including the spinner's 6, match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // is binding.countryCallback != null
                boolean countryCallbackJavaLangObjectNull = false;
                // is binding.countryCallback != null
                boolean callbackIsNotNull = false;

                // is binding.countryCallback != null
                countryCallbackJavaLangObjectNull = (countryCallback) != (null);

                // is binding.countryCallback != null
                callbackIsNotNull = countryCallbackJavaLangObjectNull;
                // Only gaining focus calls back; losing focus is ignored. The string passed
                // identifies which field took focus.
                if (FocusChangedValue && callbackIsNotNull) {
                    countryCallback.invoke("pform_addressLine1Text");
                }
                break;
            }
            case 2: {
                // is binding.countryCallback != null
                boolean countryCallbackJavaLangObjectNull = false;
                // is binding.countryCallback != null
                boolean callbackIsNotNull = false;

                // is binding.countryCallback != null
                countryCallbackJavaLangObjectNull = (countryCallback) != (null);

                // is binding.countryCallback != null
                callbackIsNotNull = countryCallbackJavaLangObjectNull;
                if (FocusChangedValue && callbackIsNotNull) {
                    countryCallback.invoke("pform_addressLine2Text");
                }
                break;
            }
            case 3: {
                // is binding.countryCallback != null
                boolean countryCallbackJavaLangObjectNull = false;
                // is binding.countryCallback != null
                boolean callbackIsNotNull = false;

                // is binding.countryCallback != null
                countryCallbackJavaLangObjectNull = (countryCallback) != (null);

                // is binding.countryCallback != null
                callbackIsNotNull = countryCallbackJavaLangObjectNull;
                if (FocusChangedValue && callbackIsNotNull) {
                    countryCallback.invoke("pform_cityTownText");
                }
                break;
            }
            case 4: {
                // is binding.countryCallback != null
                boolean countryCallbackJavaLangObjectNull = false;
                // is binding.countryCallback != null
                boolean callbackIsNotNull = false;

                // is binding.countryCallback != null
                countryCallbackJavaLangObjectNull = (countryCallback) != (null);

                // is binding.countryCallback != null
                callbackIsNotNull = countryCallbackJavaLangObjectNull;
                if (FocusChangedValue && callbackIsNotNull) {
                    countryCallback.invoke("pform_postCodeText");
                }
                break;
            }
            case 5: {
                // is binding.countryCallback != null
                boolean countryCallbackJavaLangObjectNull = false;
                // is binding.countryCallback != null
                boolean callbackIsNotNull = false;

                // is binding.countryCallback != null
                countryCallbackJavaLangObjectNull = (countryCallback) != (null);

                // is binding.countryCallback != null
                callbackIsNotNull = countryCallbackJavaLangObjectNull;
                if (FocusChangedValue && callbackIsNotNull) {
                    countryCallback.invoke("pform_stateProvinceText");
                }
                break;
            }
        }
    }
    @Override
    public final void onSourceChanged(int sourceId) {
        // sourceId is not checked, because only the spinner callback (id 6) is wired here. With no
        // state set, the change is dropped.
        CardInformationState State = this.cardInformationState;
        // is binding.cardInformationState != null
        boolean cardInformationStateJavaLangObjectNull = false;
        // is binding.cardInformationState != null
        boolean callbackIsNotNull = false;

        cardInformationStateJavaLangObjectNull = (State) != (null);
        // is binding.cardInformationState != null
        callbackIsNotNull = cardInformationStateJavaLangObjectNull;
        if (callbackIsNotNull) {
            State.cardHolderCountryChanged();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so any change made while views are being
            // updated sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view data fields
        String stringValFormaddressLine1Text = null;
        String stringValFormaddressLine2Text = null;
        String stringValFormcityTownText = null;
        String stringValFormpostCodeText = null;
        Country countryValFormcountryText = null;
        String stringValFormstateProvinceText = null;
        CardInformationState State = this.cardInformationState;
        // state flows
        MutableStateFlow<String> StateHolderZip = null;
        MutableStateFlow<String> StateAddressLine1 = null;
        MutableStateFlow<String> StateHolderCity = null;
        MutableStateFlow<String> StateAddressLine2 = null;
        MutableStateFlow<String> StateHolderState = null;
        MutableStateFlow<Country> StateHolderCountry = null;


        // 0x1bf covers every bit except 0x40, so a change to the callback alone skips all flow
        // reads.
        if ((dirtyFlags & 0x1bfL) != 0L) {
            // Example: a zip flow change leaves only 0x2, so only the 0x182 block passes. It reads
            // getHolderZip(), re-registers it, and then only the zip view is written below.
            if ((dirtyFlags & 0x181L) != 0L) {
                if (State != null) {
                    // read HolderCountry
                    StateHolderCountry = State.getHolderCountry();
                }
                // Swaps the observation held under local id 0 for this flow; a null flow clears
                // it. This keeps observing the current state's flow after the state object is
                // replaced.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, StateHolderCountry);

                if (StateHolderCountry != null) {
                    // read holder.holderCountry.getValue()
                    countryValFormcountryText = StateHolderCountry.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                if (State != null) {
                    // read HolderZip
                    StateHolderZip = State.getHolderZip();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, StateHolderZip);

                if (StateHolderZip != null) {
                    // read holder.holderZip.getValue()
                    stringValFormpostCodeText = StateHolderZip.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                if (State != null) {
                    // read HolderCity
                    StateHolderCity = State.getHolderCity();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, StateHolderCity);

                if (StateHolderCity != null) {
                    // read holder.holderCity.getValue()
                    stringValFormcityTownText = StateHolderCity.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                if (State != null) {
                    // read AddressLine2
                    StateAddressLine2 = State.getAddressLine2();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, StateAddressLine2);

                if (StateAddressLine2 != null) {
                    // read holder.addressLine2.getValue()
                    stringValFormaddressLine2Text = StateAddressLine2.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                if (State != null) {
                    // read AddressLine1
                    StateAddressLine1 = State.getAddressLine1();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, StateAddressLine1);

                if (StateAddressLine1 != null) {
                    // read holder.addressLine1.getValue()
                    stringValFormaddressLine1Text = StateAddressLine1.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (State != null) {
                    // read HolderState
                    StateHolderState = State.getHolderState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, StateHolderState);

                if (StateHolderState != null) {
                    // read holder.holderState.getValue()
                    stringValFormstateProvinceText = StateHolderState.getValue();
                }
            }
        }
        // Runs only after invalidateAll, so listeners are attached once per full invalidation and
        // not on every flow change.
        if ((dirtyFlags & 0x100L) != 0L) {
            // initial binding: focus and text listeners
            this.addressLine1.setOnFocusChangeListener(this.addressLine1FocusListener);
            // Only the two address lines get setFirstValidator(true); city, state and zip do not.
            FieldCommonBindingAdaptersKt.setFirstValidator(addressLine1,true);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(addressLine1,addressLine1Listener );



            this.addressLine2.setOnFocusChangeListener(this.addressLine2FocusListener);
            FieldCommonBindingAdaptersKt.setFirstValidator(addressLine2,true);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(addressLine2,addressLine2Listener );



            this.city.setOnFocusChangeListener(this.holderCityFocusListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(city,holderCityListener );



            this.stateCountry.setOnFocusChangeListener(this.holderStateFocusListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(stateCountry,holderStateListener );



            this.zip.setOnFocusChangeListener(this.holderZipFocusListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(zip,holderZipListener );



            // The spinner gets two listeners. The one that writes the country flow is attached
            // before the one that calls cardHolderCountryChanged.
            FloatLabelViewBindingAdaptersKt.setSpinnerTextListener(countrySpinner,holderCountryListener );
            FloatLabelViewBindingAdaptersKt.setSpinnerTextListener(countrySpinner,spinnerTextListener );


        }




        // Views are written only after all flows are read. If setting text fires an inverse
        // listener, it writes back an equal value, and a MutableStateFlow does not emit when the
        // value is unchanged, so no rebind loop follows.
        if ((dirtyFlags & 0x190L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(addressLine1, stringValFormaddressLine1Text);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(addressLine2, stringValFormaddressLine2Text);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(city, stringValFormcityTownText);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(stateCountry, stringValFormstateProvinceText);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(zip, stringValFormpostCodeText);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // The spinner takes the Country object itself, not a string.
            FloatLabelViewBindingAdaptersKt.setSpinnerText(countrySpinner,countryValFormcountryText);
        }
        }
}
