/*
 * Binds the residence section of a check-in passenger details form to the view model's state.
 * There are five fields: citizenship or type of residence, country of residence, residence number,
 * landed-card type, and a resident switch. Each field's state is a MutableStateFlow of FieldData,
 * and the binding observes each flow under a local id from 0 to 4. A change to a flow, or a new
 * view model, sets bits in mDirtyFlags, and executeBindings later rereads only the sections whose
 * bits are set. Going the other way, inverse listeners copy user edits into the current FieldData
 * of each flow, and the source and checked callbacks forward change events to the view model.
 */
package com.ixtabex.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.CardTypeTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

/**
 * Implements both callback listener interfaces so that SourceCallback and CheckedChangeCallback
 * instances can call back into this binding. Each instance passes its source id, which
 * onSourceChanged and onChecked use to choose the view model method to call.
 */
public class CheckInPassengerDetailsResidenceInfoBindingImpl extends
        com.ixtabex.databinding.CheckInPassengerDetailsResidenceInfoBinding implements
        com.ixtabex.generated.callback.SourceCallback.SourceListener,
        com.ixtabex.generated.callback.CheckedChangeCallback.CheckedListener {

    /**
     * Null here tells mapBindings in the public constructor that the layout has no included
     * layouts to bind.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no extra id-only views are mapped; all eight views reach the bindings array
     * through mapBindings.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Holds bindings[0], the top-level ConstraintLayout that every other bound view sits in.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // inverse binding listeners writing view values back into the view model state
    private androidx.databinding.InverseBindingListener residenceSelectedObjectListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the object selected in passengerDetailsCitizenship into the current FieldData
            // of typeOfResidenceState. If the view model, its state, the flow or its value is
            // null, the edit is dropped without error. The FieldData is changed in place with
            // setData; no new value is assigned to the flow.
            java.lang.Object selectedObject = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt.getSelectedObject(passengerDetailsCitizenship);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerDetailsResidenceInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                if (state != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> typeOfResidenceState = state.getTypeOfResidenceState();
                    if (typeOfResidenceState != null) {
                        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData value = typeOfResidenceState.getValue();
                        if (value != null) {
                            value.setData(selectedObject);
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener canadianResidentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch's checked state and stores it through setDataAsBoolean on the
            // canadianResidentSwitchState value. This is the write-back half of the pair attached
            // in the 0x40 section of executeBindings.
            boolean checkedButtonSwitch = passengerDetailsItemCanadianResidentSwitch.isChecked();
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerDetailsResidenceInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                if (state != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> canadianResidentSwitchState = state.getCanadianResidentSwitchState();
                    if (canadianResidentSwitchState != null) {
                        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData value = canadianResidentSwitchState.getValue();
                        if (value != null) {
                            value.setDataAsBoolean(checkedButtonSwitch);
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cardTypeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the card type through the CardTypeTextBindingAdaptersKt getter and stores it
            // as untyped data on the cardTypeState value. Each null link in the viewModel, state,
            // flow and value chain stops the write.
            java.lang.Object cardTypeText = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.CardTypeTextBindingAdaptersKt.getCardTypeText(passengerDetailsLandedCardSelector);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerDetailsResidenceInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                if (state != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> cardTypeState = state.getCardTypeState();
                    if (cardTypeState != null) {
                        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData value = cardTypeState.getValue();
                        if (value != null) {
                            value.setData(cardTypeText);
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener countryOfResidenceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the citizenship listener, but it reads from residenceCountryEt and
            // writes into countryOfResidenceState.
            java.lang.Object selectedObject = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt.getSelectedObject(residenceCountryEt);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerDetailsResidenceInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                if (state != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> countryOfResidenceState = state.getCountryOfResidenceState();
                    if (countryOfResidenceState != null) {
                        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData value = countryOfResidenceState.getValue();
                        if (value != null) {
                            value.setData(selectedObject);
                        }
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener residenceNumberListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the current text of the residenceNumber FloatLabelView and stores it with
            // setDataAsString. The text is stored as a string, while executeBindings reads it back
            // through getDataAsString.
            java.lang.String floatLabelViewText = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.getFloatLabelViewText(residenceNumber);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerDetailsResidenceInfoBindingImpl.this.viewModel;
            if (viewModel != null) {
                com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                if (state != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> residenceNumberState = state.getResidenceNumberState();
                    if (residenceNumberState != null) {
                        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData value = residenceNumberState.getValue();
                        if (value != null) {
                            value.setDataAsString(floatLabelViewText);
                        }
                    }
                }
            }
        }
    };
    // callbacks
    @androidx.annotation.Nullable
    private final androidx.databinding.InverseBindingListener cardTypeCallback;
    /**
     * The three callbacks carry source ids 3, 1 and 2, assigned in the constructor. Ids 1 and 3
     * reach onSourceChanged and id 2 reaches onChecked, so renumbering one means updating the
     * matching switch case.
     */
    @androidx.annotation.Nullable
    private final androidx.databinding.InverseBindingListener typeOfResidenceCallback;
    @androidx.annotation.Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener canadianResidentCallback;

    /**
     * Asks mapBindings for an array of 8 views, one per bound view with the root at index 0, and
     * hands it to the private constructor.
     */
    public CheckInPassengerDetailsResidenceInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckInPassengerDetailsResidenceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local field ids, 0 to 4, which matches the cases of
        // onFieldChange and the ids passed to updateStateFlowRegistration. The views are taken
        // from the bindings array by index, and those indexes are not in field order.
        super(bindingComponent, root, 5
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[6]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[7]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on each bound view once mapBindings has used them to
        // find those views.
        this.rootView.setTag(null);
        this.passengerDetailsCitizenship.setTag(null);
        this.passengerDetailsCitizenshipHeader.setTag(null);
        this.passengerDetailsItemCanadianResidentSwitch.setTag(null);
        this.passengerDetailsItemResidencyTitle.setTag(null);
        this.passengerDetailsLandedCardSelector.setTag(null);
        this.residenceCountryEt.setTag(null);
        this.residenceNumber.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        this.cardTypeCallback = new com.ixtabex.generated.callback.SourceCallback(this, 3);
        this.typeOfResidenceCallback = new com.ixtabex.generated.callback.SourceCallback(this, 1);
        this.canadianResidentCallback = new com.ixtabex.generated.callback.CheckedChangeCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x40 set. That is enough to
                // rebind everything, because 0x40 falls within 0x7f and within each section mask:
                // 0x61, 0x62, 0x64, 0x68 and 0x70 all include 0x40. For example, 0x40 & 0x68 =
                // 0x40, which is not zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; there are no child bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated id of the viewModel variable, the same id that setViewModel
        // notifies. Any other id is rejected by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        // Bit 0x20 is part of every section mask, so a new view model makes all five sections
        // reread their flows and re-register observers. For example, 0x20 & 0x61 = 0x20, which is
        // not zero. It does not set 0x40, so listeners are not reattached; they read
        // this.viewModel each time they fire.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the same ids passed to updateStateFlowRegistration in
        // executeBindings. Each maps to one dirty bit from 0x1 to 0x10. A true result tells the
        // base class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeResidenceNumberState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 1 :
                return onChangeTypeOfResidenceState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 2 :
                return onChangeCountryOfResidenceState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 3 :
                return onChangeCardTypeState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 4 :
                return onChangeCanadianResidentSwitchState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResidenceNumberState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateResidenceNumberState, int fieldId) {
        // fieldId BR._all means the whole flow value changed. Only that marks the flag 0x1 section
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the type of residence section (mask 0x62) tests.
     */
    private boolean onChangeTypeOfResidenceState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateTypeOfResidenceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryOfResidenceState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateCountryOfResidenceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which only the card type section (mask 0x68) tests.
     */
    private boolean onChangeCardTypeState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateCardTypeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which only the resident switch section (mask 0x70) tests.
     */
    private boolean onChangeCanadianResidentSwitchState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateCanadianResidentSwitchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while binding is under way sets fresh bits and triggers another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInPassengerDetailsItemViewModel ViewModel = viewModel;
        CheckInPassengerDetailsItemViewModelState ViewModelState = null;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelResidenceNumberState = null;
        FieldData residenceNumberValue = null;
        Object residenceNumberData = null;
        String residenceNumberDataAsString = null;
        boolean residenceNumberVisible = false;
        boolean residenceNumberEnabled = false;
        int residenceNumberVisibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelTypeOfResidenceState = null;
        FieldData typeOfResidenceValue = null;
        boolean typeOfResidenceEnabled = false;
        Object typeOfResidenceData = null;
        CharSequence typeOfResidenceError = null;
        boolean typeOfResidenceVisible = false;
        int typeOfResidenceVisibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelCountryOfResidenceState = null;
        FieldData countryOfResidenceValue = null;
        Object countryOfResidenceData = null;
        boolean countryOfResidenceEnabled = false;
        boolean countryOfResidenceVisible = false;
        boolean countryOfResidenceGroupVisible = false;
        boolean countryOfResidenceShown = false;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelCardTypeState = null;
        FieldData cardTypeValue = null;
        boolean cardTypeVisible = false;
        Object cardTypeData = null;
        boolean cardTypeEnabled = false;
        int cardTypeVisibility = 0;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelCanadianResidentSwitchState = null;
        FieldData canadianResidentSwitchValue = null;
        boolean canadianResidentSwitchChecked = false;
        boolean canadianResidentSwitchVisible = false;
        boolean canadianResidentSwitchEnabled = false;
        int canadianResidentSwitchVisibility = 0;

        // 0x7f covers bits 0 to 6, the five flow bits plus the view model and invalidate-all bits.
        // The state object is read once here and shared by every section below.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (ViewModel != null) {
                // read viewModel.state
                ViewModelState = ViewModel.getState();
            }

            // 0x61 combines bit 0x1 for residenceNumberState with 0x20 and 0x40. The section runs
            // when that flow emits, when the view model changes, or after invalidateAll.
            if ((dirtyFlags & 0x61L) != 0) {

                if (ViewModelState != null) {
                    // read viewModel.state.residenceNumberState
                    ViewModelResidenceNumberState = ViewModelState.getResidenceNumberState();
                }
                // Runs even when the flow is null, so the registration under id 0 follows the
                // current state: a new flow replaces the old one, and null drops it.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelResidenceNumberState);

                if (ViewModelResidenceNumberState != null) {
                    // read viewModel.state.residenceNumberState.value
                    residenceNumberValue = ViewModelResidenceNumberState.getValue();
                }

                // With a null value the defaults stay in place: no data, not visible and not
                // enabled. The residence number view is therefore bound as GONE and disabled.
                if (residenceNumberValue != null) {
                    // read viewModel.state.residenceNumberState.value.data
                    residenceNumberData = residenceNumberValue.getData();
                    // read viewModel.state.residenceNumberState.value.dataAsString
                    residenceNumberDataAsString = residenceNumberValue.getDataAsString();
                    // read viewModel.state.residenceNumberState.value.visible
                    residenceNumberVisible = residenceNumberValue.getVisible();
                    // read viewModel.state.residenceNumberState.value.enabled
                    residenceNumberEnabled = residenceNumberValue.getEnabled();
                }
            // Records the branch taken for visible in the local copy of the flags, using 0x400 for
            // true and 0x200 for false, as listed in the flag mapping.
            if((dirtyFlags & 0x61L) != 0) {
                if(residenceNumberVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.state.residenceNumberState.value.visible ? View.VISIBLE : View.GONE
                residenceNumberVisibility = (residenceNumberVisible) ? View.VISIBLE : View.GONE;
            }

            // 0x62 is bit 0x2 for typeOfResidenceState plus the view model and invalidate-all
            // bits. Besides data, visible and enabled, this section also reads the error text.
            if ((dirtyFlags & 0x62L) != 0) {

                if (ViewModelState != null) {
                    // read viewModel.state.typeOfResidenceState
                    ViewModelTypeOfResidenceState = ViewModelState.getTypeOfResidenceState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelTypeOfResidenceState);

                if (ViewModelTypeOfResidenceState != null) {
                    // read viewModel.state.typeOfResidenceState.value
                    typeOfResidenceValue = ViewModelTypeOfResidenceState.getValue();
                }

                if (typeOfResidenceValue != null) {
                    // read viewModel.state.typeOfResidenceState.value.enabled
                    typeOfResidenceEnabled = typeOfResidenceValue.getEnabled();
                    // read viewModel.state.typeOfResidenceState.value.data
                    typeOfResidenceData = typeOfResidenceValue.getData();
                    // read viewModel.state.typeOfResidenceState.value.error
                    typeOfResidenceError = typeOfResidenceValue.getError();
                    // read viewModel.state.typeOfResidenceState.value.visible
                    typeOfResidenceVisible = typeOfResidenceValue.getVisible();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(typeOfResidenceVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read viewModel.state.typeOfResidenceState.value.visible ? View.VISIBLE : View.GONE
                typeOfResidenceVisibility = (typeOfResidenceVisible) ? View.VISIBLE : View.GONE;
            }

            // 0x64 adds bit 0x4 for countryOfResidenceState. Unlike the other sections, no
            // visibility int is computed here; visibility is derived below from visible and
            // groupVisible.
            if ((dirtyFlags & 0x64L) != 0) {

                if (ViewModelState != null) {
                    // read viewModel.state.countryOfResidenceState
                    ViewModelCountryOfResidenceState = ViewModelState.getCountryOfResidenceState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelCountryOfResidenceState);

                if (ViewModelCountryOfResidenceState != null) {
                    // read viewModel.state.countryOfResidenceState.value
                    countryOfResidenceValue = ViewModelCountryOfResidenceState.getValue();
                }

                if (countryOfResidenceValue != null) {
                    // read viewModel.state.countryOfResidenceState.value.data
                    countryOfResidenceData = countryOfResidenceValue.getData();
                    // read viewModel.state.countryOfResidenceState.value.enabled
                    countryOfResidenceEnabled = countryOfResidenceValue.getEnabled();
                    // read viewModel.state.countryOfResidenceState.value.visible
                    countryOfResidenceVisible = countryOfResidenceValue.getVisible();
                }

                // Bit 0x100, set when visible is true, is the bit that lets the groupVisible read
                // further down happen.
                if((dirtyFlags & 0x64L) != 0) {
                if(countryOfResidenceVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                }
            }

            // 0x68 adds bit 0x8 for cardTypeState. Its visible value drives both the selector's
            // visibility and its required state.
            if ((dirtyFlags & 0x68L) != 0) {

                if (ViewModelState != null) {
                    // read viewModel.state.cardTypeState
                    ViewModelCardTypeState = ViewModelState.getCardTypeState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelCardTypeState);

                if (ViewModelCardTypeState != null) {
                    // read viewModel.state.cardTypeState.value
                    cardTypeValue = ViewModelCardTypeState.getValue();
                }

                if (cardTypeValue != null) {
                    // read viewModel.state.cardTypeState.value.visible
                    cardTypeVisible = cardTypeValue.getVisible();
                    // read viewModel.state.cardTypeState.value.data
                    cardTypeData = cardTypeValue.getData();
                    // read viewModel.state.cardTypeState.value.enabled
                    cardTypeEnabled = cardTypeValue.getEnabled();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(cardTypeVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read viewModel.state.cardTypeState.value.visible ? View.VISIBLE : View.GONE
                cardTypeVisibility = (cardTypeVisible) ? View.VISIBLE : View.GONE;
            }

            // 0x70 adds bit 0x10 for canadianResidentSwitchState. Its checked state comes from
            // getDataAsBoolean rather than getData.
            if ((dirtyFlags & 0x70L) != 0) {

                if (ViewModelState != null) {
                    // read viewModel.state.canadianResidentSwitchState
                    ViewModelCanadianResidentSwitchState = ViewModelState.getCanadianResidentSwitchState();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, ViewModelCanadianResidentSwitchState);

                if (ViewModelCanadianResidentSwitchState != null) {
                    // read viewModel.state.canadianResidentSwitchState.value
                    canadianResidentSwitchValue = ViewModelCanadianResidentSwitchState.getValue();
                }

                if (canadianResidentSwitchValue != null) {
                    // read viewModel.state.canadianResidentSwitchState.value.dataAsBoolean
                    canadianResidentSwitchChecked = canadianResidentSwitchValue.getDataAsBoolean();
                    // read viewModel.state.canadianResidentSwitchState.value.visible
                    canadianResidentSwitchVisible = canadianResidentSwitchValue.getVisible();
                    // read viewModel.state.canadianResidentSwitchState.value.enabled
                    canadianResidentSwitchEnabled = canadianResidentSwitchValue.getEnabled();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(canadianResidentSwitchVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.state.canadianResidentSwitchState.value.visible ? View.VISIBLE : View.GONE
                canadianResidentSwitchVisibility = (canadianResidentSwitchVisible) ? View.VISIBLE : View.GONE;
            }
        }

        // groupVisible is only read when visible was true, because the shown value below ignores
        // it otherwise. When visible is false, bit 0x100 is not set and
        // countryOfResidenceGroupVisible stays false.
        if ((dirtyFlags & 0x100L) != 0) {
            if (countryOfResidenceValue != null) {
                // read viewModel.state.countryOfResidenceState.value.groupVisible
                countryOfResidenceGroupVisible = countryOfResidenceValue.getGroupVisible();
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.state.countryOfResidenceState.value.visible ? viewModel.state.countryOfResidenceState.value.groupVisible : false
            countryOfResidenceShown = (countryOfResidenceVisible) ? countryOfResidenceGroupVisible : false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The citizenship field is marked required exactly when it is visible. Its header
            // takes the same visibility, so the header and field appear and disappear together.
            this.passengerDetailsCitizenship.setVisibility(typeOfResidenceVisibility);
            this.passengerDetailsCitizenship.setRequired(typeOfResidenceVisible);
            FieldObjectBindingAdaptersKt.setSelectedObject(this.passengerDetailsCitizenship, typeOfResidenceData);
            FieldCommonBindingAdaptersKt.setEnabled(this.passengerDetailsCitizenship, typeOfResidenceEnabled);
            FieldCommonBindingAdaptersKt.setError(this.passengerDetailsCitizenship, typeOfResidenceError);
            this.passengerDetailsCitizenshipHeader.setVisibility(typeOfResidenceVisibility);
        }
        // Bit 0x40 is set only by invalidateAll and by the all-ones initial value of mDirtyFlags,
        // so listeners are attached on the first pass and again after any invalidateAll. They are
        // not attached on every rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            // batch bind listeners
            FieldObjectBindingAdaptersKt.setListener(this.passengerDetailsCitizenship, residenceSelectedObjectListener);
            FieldObjectBindingAdaptersKt.setListener(this.passengerDetailsCitizenship, typeOfResidenceCallback);
            // CompoundButtonBindingAdapter wraps both into one OnCheckedChangeListener that calls
            // canadianResidentCallback first and then canadianResidentListener. So
            // onCanadianResidenceChanged runs before the new checked state is written into the
            // FieldData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.passengerDetailsItemCanadianResidentSwitch, canadianResidentCallback, canadianResidentListener);
            CardTypeTextBindingAdaptersKt.setCardTypeTextListener(this.passengerDetailsLandedCardSelector, cardTypeTextListener);
            CardTypeTextBindingAdaptersKt.setCardTypeTextListener(this.passengerDetailsLandedCardSelector, cardTypeCallback);
            FieldObjectBindingAdaptersKt.setListener(this.residenceCountryEt, countryOfResidenceListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.residenceNumber, residenceNumberListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The adapter only calls setChecked when the value differs from the switch's current
            // state. This stops a rebind from firing the checked listeners again with an unchanged
            // value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.passengerDetailsItemCanadianResidentSwitch, canadianResidentSwitchChecked);
            this.passengerDetailsItemCanadianResidentSwitch.setEnabled(canadianResidentSwitchEnabled);
            this.passengerDetailsItemCanadianResidentSwitch.setVisibility(canadianResidentSwitchVisibility);
            // The residency title shares the switch's visibility, so the two are shown or hidden
            // together.
            this.passengerDetailsItemResidencyTitle.setVisibility(canadianResidentSwitchVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.passengerDetailsLandedCardSelector.setEnabled(cardTypeEnabled);
            this.passengerDetailsLandedCardSelector.setVisibility(cardTypeVisibility);
            // Like citizenship, the landed-card selector is required exactly when it is visible.
            this.passengerDetailsLandedCardSelector.setRequired(cardTypeVisible);
            CardTypeTextBindingAdaptersKt.setCardTypeText(this.passengerDetailsLandedCardSelector, cardTypeData);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            FieldObjectBindingAdaptersKt.setSelectedObject(this.residenceCountryEt, countryOfResidenceData);
            FieldCommonBindingAdaptersKt.setEnabled(this.residenceCountryEt, countryOfResidenceEnabled);
            // countryOfResidenceShown drives both required and visibility, so a hidden country
            // field is never marked required.
            FieldCommonBindingAdaptersKt.setRequired(this.residenceCountryEt, countryOfResidenceShown);
            FieldCommonBindingAdaptersKt.setVisibility(this.residenceCountryEt, countryOfResidenceShown);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.residenceNumber.setEnabled(residenceNumberEnabled);
            this.residenceNumber.setVisibility(residenceNumberVisibility);
            // The hint comes from the raw data object, while the text comes from dataAsString of
            // the same FieldData.
            FieldCommonBindingAdaptersKt.setHint(this.residenceNumber, residenceNumberData);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.residenceNumber, residenceNumberDataAsString);
        }
    }
    // callback impls
    @Override
    public final void onChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
        // sourceId is not examined because only one checked-change callback exists, with id 2. The
        // boolean argument is the new checked state.
        boolean checkedButtonSwitch = callbackArg_1;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is copied to a local before the null check, so a concurrent setViewModel
        // cannot change it between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCanadianResidenceChanged(checkedButtonSwitch);
        }
    }
    @Override
    public final void onSourceChanged(int sourceId) {
        // Source id 1 comes from the citizenship selector and id 3 from the landed-card selector.
        // Any other id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Only the view model is told; the selected value itself is written back
                    // separately by residenceSelectedObjectListener.
                    viewModel.onTypeOfResidenceChange();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Signals a card type change. The new text reaches cardTypeState through
                    // cardTypeTextListener, which is attached to the same selector.
                    viewModel.onCardTypeChange();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.residenceNumberState
        flag 1 (0x2L): viewModel.state.typeOfResidenceState
        flag 2 (0x4L): viewModel.state.countryOfResidenceState
        flag 3 (0x8L): viewModel.state.cardTypeState
        flag 4 (0x10L): viewModel.state.canadianResidentSwitchState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.state.countryOfResidenceState.value.visible is false
        flag 8 (0x100L): viewModel.state.countryOfResidenceState.value.visible is true
        flag 9 (0x200L): viewModel.state.residenceNumberState.value.visible is false
        flag 10 (0x400L): viewModel.state.residenceNumberState.value.visible is true
        flag 11 (0x800L): viewModel.state.canadianResidentSwitchState.value.visible is false
        flag 12 (0x1000L): viewModel.state.canadianResidentSwitchState.value.visible is true
        flag 13 (0x2000L): viewModel.state.cardTypeState.value.visible is false
        flag 14 (0x4000L): viewModel.state.cardTypeState.value.visible is true
        flag 15 (0x8000L): viewModel.state.typeOfResidenceState.value.visible is false
        flag 16 (0x10000L): viewModel.state.typeOfResidenceState.value.visible is true
    flag mapping end*/
}
