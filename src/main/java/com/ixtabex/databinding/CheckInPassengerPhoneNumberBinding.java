/*
 * Keeps the US primary phone number section of a check-in passenger item in step with a view
 * model, in both directions. Setting the view model or calling invalidateAll raises bits in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits, reads
 * the phone data from the view model's StateFlow, and sets visibility, enabled state and text on
 * the split-field include, the single-field view and the section root. Emissions of that flow come
 * back through onFieldChange and mark the state dirty again. Edits typed into the single field
 * travel the other way through fieldChangeListener into the current phone data object. The
 * included binding primaryNumber is invalidated, given the lifecycle owner, checked for pending
 * work and executed together with this one.
 */
package com.ixtabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;

public class CheckInPassengerPhoneNumberBinding extends CheckInPassengerUsPhoneNumberInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapping array has 4 slots: slot 0 is the section root, slot 1 the single phone
        // field, slot 2 the included layout and slot 3 the title text, matching the indices read
        // in the private constructor.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(
                0, new String[]{"check_in_passenger_details_item_primary_mobile_phone_info"},
                new int[]{2},
                new int[]{R.layout.check_in_passenger_details_item_primary_mobile_phone_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is only found by id so it can be exposed as a field; nothing in
        // executeBindings writes to it.
        sViewsWithIds.put(R.id.primary_number_title, 3);
    }

    public CheckInPassengerPhoneNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings walks the inflated tree once and fills the 4-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckInPassengerPhoneNumberBinding(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings
    ) {
        // The 2 here is the count of observable local fields, matching the two cases in
        // onFieldChange: 0 for the include and 1 for the phone state flow.
        super(bindingComponent, root, 2
                , (com.ixtabex.databinding.CheckInPrimaryMobilePhoneInfoBinding) bindings[2]
                , (com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.primaryNumber);
        // Clearing the tags drops any placeholder tags from inflation, so later tag lookups on
        // these views do not find stale markers.
        this.primaryNumberField.setTag(null);
        this.usPrimaryPhoneNumber.setTag(null);
        setRootTag(root);
        // The first full bind is scheduled here; without it the views keep their XML defaults
        // until something else marks them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones initial value with flag 3
                // only; 0x8 also falls inside the 0xe mask in executeBindings, so one call both
                // refreshes every phone view and reinstalls the text listener.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full refresh of this binding also redraws its
        // nested views.
        primaryNumber.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending here, even when this binding's own
        // flags are all clear.
        if (primaryNumber.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated BR id of the viewModel variable; any other id is refused so
        // the caller can try a different binding.
        if (BR.viewModel == variableId) {
            // An object of another type passed under BR.viewModel fails this cast with a
            // ClassCastException instead of returning false.
            setViewModel((com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is inside the 0xe mask, so a new view model refreshes the phone views
            // but does not reach the 0x8 branch that installs the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe lifecycle-aware sources under
        // one lifecycle.
        primaryNumber.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryNumber((com.ixtabex.databinding.CheckInPrimaryMobilePhoneInfoBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUsPrimaryPhoneNumberState((kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryNumber(CheckInPrimaryMobilePhoneInfoBinding ViewModelPrimaryNumber, int fieldId) {
        // Only fieldId BR._all (the whole object changed) marks this binding dirty; finer property
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsPrimaryPhoneNumberState(kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> ViewModelUsPrimaryPhoneNumberState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 (0x2) is inside the 0xe mask, so each reported flow change re-reads
                    // the whole phone data object and reapplies all five view properties.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that lands while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelUsPrimaryPhoneNumberStateFullPhoneNumber = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState ViewModelState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        boolean ViewModelUsPrimaryPhoneNumberStateEnabled = false;
        boolean ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisible = false;
        kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> ViewModelUsPrimaryPhoneNumberState = null;
        int ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisibleViewGONE = 0;
        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData ViewModelUsPrimaryPhoneNumberStateValue = null;
        int ViewModelUsPrimaryPhoneNumberStateVisibleViewGONE = 0;
        boolean ViewModelUsPrimaryPhoneNumberStateSingleFieldVisible = false;
        int ViewModelUsPrimaryPhoneNumberStateSingleFieldVisibleViewGONE = 0;
        boolean ViewModelUsPrimaryPhoneNumberStateVisible = false;

        // 0xe covers flags 1, 2 and 3 (flow, view model, initial bind). A change reported only for
        // the include, flag 0 (0x1), skips this work, and only executeBindingsOn at the end runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    ViewModelState = viewModel.getState();
                }
                if (ViewModelState != null) {
                    // read viewModel.state.usPrimaryPhoneNumberState
                    ViewModelUsPrimaryPhoneNumberState = ViewModelState.getUsPrimaryPhoneNumberState();
                }

                // Points local field 1 at whatever flow is current, so after the view model is
                // swapped, emissions come from the new flow and arrive through onFieldChange case
                // 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelUsPrimaryPhoneNumberState);


                if (ViewModelUsPrimaryPhoneNumberState != null) {
                    // read viewModel.state.usPrimaryPhoneNumberState.value
                    ViewModelUsPrimaryPhoneNumberStateValue = ViewModelUsPrimaryPhoneNumberState.getValue();
                }


                // When any link in the chain is null, the defaults stay: false for the booleans
                // and null for the number. That hides the section, both field layouts and disables
                // the field.
                if (ViewModelUsPrimaryPhoneNumberStateValue != null) {
                    // read viewModel.state.usPrimaryPhoneNumberState.value.enabled
                    ViewModelUsPrimaryPhoneNumberStateEnabled = ViewModelUsPrimaryPhoneNumberStateValue.getEnabled();
                    // read viewModel.state.usPrimaryPhoneNumberState.value.fullPhoneNumber
                    ViewModelUsPrimaryPhoneNumberStateFullPhoneNumber = ViewModelUsPrimaryPhoneNumberStateValue.getFullPhoneNumber();
                    // read viewModel.state.usPrimaryPhoneNumberState.value.splitFieldsVisible
                    ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisible = ViewModelUsPrimaryPhoneNumberStateValue.getSplitFieldsVisible();
                    // read viewModel.state.usPrimaryPhoneNumberState.value.singleFieldVisible
                    ViewModelUsPrimaryPhoneNumberStateSingleFieldVisible = ViewModelUsPrimaryPhoneNumberStateValue.getSingleFieldVisible();
                    // read viewModel.state.usPrimaryPhoneNumberState.value.visible
                    ViewModelUsPrimaryPhoneNumberStateVisible = ViewModelUsPrimaryPhoneNumberStateValue.getVisible();
                }
            // Records in the local copy which branch each visibility choice took, using the paired
            // bits in the flag table at the end; for example splitFieldsVisible true sets 0x20 and
            // false sets 0x10.
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewModelUsPrimaryPhoneNumberStateSingleFieldVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(ViewModelUsPrimaryPhoneNumberStateVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.state.usPrimaryPhoneNumberState.value.splitFieldsVisible ? View.VISIBLE : View.GONE
                ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisibleViewGONE = ((ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.usPrimaryPhoneNumberState.value.singleFieldVisible ? View.VISIBLE : View.GONE
                ViewModelUsPrimaryPhoneNumberStateSingleFieldVisibleViewGONE = ((ViewModelUsPrimaryPhoneNumberStateSingleFieldVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.usPrimaryPhoneNumberState.value.visible ? View.VISIBLE : View.GONE
                ViewModelUsPrimaryPhoneNumberStateVisibleViewGONE = ((ViewModelUsPrimaryPhoneNumberStateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Split-field mode is shown by the include's root and single-field mode by
            // primaryNumberField, each driven by its own flag, so the data decides whether one,
            // both or neither is visible.
            this.primaryNumber.getRoot().setVisibility(ViewModelUsPrimaryPhoneNumberStateSplitFieldsVisibleViewGONE);
            this.primaryNumberField.setVisibility(ViewModelUsPrimaryPhoneNumberStateSingleFieldVisibleViewGONE);
            this.primaryNumberField.setEnabled(ViewModelUsPrimaryPhoneNumberStateEnabled);
            // The number is written through the project's binding adapter rather than straight
            // onto the view.
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.SingleFieldPhoneNumberBindingAdaptersKt.setFloatLabelViewText(this.primaryNumberField, ViewModelUsPrimaryPhoneNumberStateFullPhoneNumber);
            this.usPrimaryPhoneNumber.setVisibility(ViewModelUsPrimaryPhoneNumberStateVisibleViewGONE);
        }
        // Only flag 3 installs the listener, and only invalidateAll sets it (0x8). Swapping the
        // view model keeps the listener already in place, which reads mViewModel afresh on every
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.SingleFieldPhoneNumberBindingAdaptersKt.setFloatLabelViewTextListener(this.primaryNumberField, (androidx.databinding.InverseBindingListener)fieldChangeListener);
        }
        // Runs the include's pending bindings in the same pass, after this binding's own views are
        // updated.
        executeBindingsOn(primaryNumber);
    }
    /**
     * Reverse half of the two-way binding: on each text change it reads the field's current text
     * and walks viewModel, state, flow and value. Any null link ends the walk silently without
     * storing anything.
     */
    private androidx.databinding.InverseBindingListener fieldChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of SingleFieldPhoneNumberBindingAdaptersKt.getFloatLabelViewText(primaryNumberField)
            //         is viewModel.state.usPrimaryPhoneNumberState.value.fullPhoneNumber = fullPhoneNumber
            java.lang.String fullPhoneNumber = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.SingleFieldPhoneNumberBindingAdaptersKt.getFloatLabelViewText(primaryNumberField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.usPrimaryPhoneNumberState != null
            boolean viewModelUsPrimaryPhoneNumberStateJavaLangObjectNull = false;
            // viewModel.state.usPrimaryPhoneNumberState.getValue()
            com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData viewModelUsPrimaryPhoneNumberStateValue = null;
            // viewModel.state.usPrimaryPhoneNumberState.getValue() != null
            boolean viewModelUsPrimaryPhoneNumberStateValueJavaLangObjectNull = false;
            // viewModel.state
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // viewModel.state.usPrimaryPhoneNumberState
            kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> viewModelStateUsPrimaryPhoneNumberState = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.state
                viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // read viewModel.state.usPrimaryPhoneNumberState
                    viewModelStateUsPrimaryPhoneNumberState = viewModelState.getUsPrimaryPhoneNumberState();

                    viewModelUsPrimaryPhoneNumberStateJavaLangObjectNull = (viewModelStateUsPrimaryPhoneNumberState) != (null);
                    if (viewModelUsPrimaryPhoneNumberStateJavaLangObjectNull) {


                        // read viewModel.state.usPrimaryPhoneNumberState.value
                        viewModelUsPrimaryPhoneNumberStateValue = viewModelStateUsPrimaryPhoneNumberState.getValue();

                        viewModelUsPrimaryPhoneNumberStateValueJavaLangObjectNull = (viewModelUsPrimaryPhoneNumberStateValue) != (null);
                        if (viewModelUsPrimaryPhoneNumberStateValueJavaLangObjectNull) {


                            // The setter changes the object the flow currently holds rather than
                            // assigning a new value to the flow.
                            viewModelUsPrimaryPhoneNumberStateValue.setFullPhoneNumber(fullPhoneNumber);
                        }
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryNumber
        flag 1 (0x2L): viewModel.state.usPrimaryPhoneNumberState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.state.usPrimaryPhoneNumberState.value.splitFieldsVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.state.usPrimaryPhoneNumberState.value.splitFieldsVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.state.usPrimaryPhoneNumberState.value.visible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.state.usPrimaryPhoneNumberState.value.visible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.state.usPrimaryPhoneNumberState.value.singleFieldVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.state.usPrimaryPhoneNumberState.value.singleFieldVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
