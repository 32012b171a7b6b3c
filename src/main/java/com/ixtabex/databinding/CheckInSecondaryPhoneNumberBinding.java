/*
 * Binds a secondary phone-number section to one MutableStateFlow<PhoneFieldData> from the view
 * model's state. It chooses between a single phone field and an included split-fields layout, and
 * writes entered text back into the state. Dirty bits set by the onChange handlers, setViewModel
 * and invalidateAll decide whether executeBindings rereads the flow. The state's visibility flags
 * become View.VISIBLE or View.GONE for the included root, the single field and the section
 * container. The included binding is kept in step: lifecycle owner, invalidation, pending checks
 * and execution are all forwarded to it, and the single field's inverse listener copies its text
 * into the current state value.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.SingleFieldPhoneNumberBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

public class CheckInSecondaryPhoneNumberBinding extends CheckInPassengerDetailsUsSecondaryPhoneBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 is the total number of binding slots; slot 0, the root, holds one included layout,
        // which is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"check_in_passenger_details_item_secondary_mobile_phone_info"},
            new int[]{2}, new int[]{R.layout.check_in_passenger_details_item_secondary_mobile_phone_info});
        sViewsWithIds = new SparseIntArray();
        // The title TextView has an id but no binding expression; mapping it to slot 3 lets the
        // parent class expose it.
        sViewsWithIds.put(R.id.secondary_number_title, 3);
    }
    /**
     * Bit layout: 0x1 included binding, 0x2 phone-number flow, 0x4 view model, 0x8 full
     * invalidation; bits 0x10 to 0x200 appear only in the local copy inside executeBindings. The
     * starting -1L is replaced by 0x8 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckInSecondaryPhoneNumberBinding(
        @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @androidx.annotation.NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckInSecondaryPhoneNumberBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 2 is the count of local observables, ids 0 and 1 in onFieldChange; slot 2 is the
        // include, slot 1 the single phone field, slot 3 the title and slot 0 the root layout.
        super(bindingComponent, root, 2
            , (CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding) bindings[2]
            , (SingleFieldPhoneNumber) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(secondaryNumberInclude);
        this.secondaryNumberPhoneField.setTag(null);
        this.usSecondaryPhoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 lies outside the 0xe mask, so a change in the included binding causes no reread of
     * the phone state; the include's own bindings still run at the end of executeBindings.
     */
    private boolean onChangeSecondaryNumberInfo(CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding SecondaryNumber, int fieldId) {
        // fieldId BR._all means the whole observable changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2, which is inside the 0xe mask, so an emission of the phone-number flow rereads and
     * reapplies the whole section.
     */
    private boolean onChangeUsSecondaryPhoneNumberState(kotlinx.coroutines.flow.MutableStateFlow<PhoneFieldData> ViewModelStateUsSecondaryPhoneNumberState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xe, so a new view model rereads the state and re-registers the flow
            // on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding's observers on the same lifecycle as
        // this binding's.
        secondaryNumberInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The section still counts as pending while the included binding has unexecuted changes,
        // even if this binding's own mask is zero.
        if (secondaryNumberInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which lies inside the 0xe mask, and invalidates
            // the include too, so both are fully rebound.
            mDirtyFlags = 0x8L;
        }
        secondaryNumberInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case 0 is the included binding and case 1 is the flow registered in executeBindings; any
        // other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryNumberInfo((CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding) observable, fieldId);
            case 1 :
                return onChangeUsSecondaryPhoneNumberState((kotlinx.coroutines.flow.MutableStateFlow<PhoneFieldData>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes arriving during the pass set
        // fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usSecondaryPhoneNumberStateDataFullPhoneNumber = null;
        boolean usSecondaryPhoneNumberStateDataEnabled = false;
        boolean usSecondaryPhoneNumberStateDataSingleFieldVisible = false;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        int usSecondaryPhoneNumberStateDataSplitFieldsVisibleViewVISIBLEViewGONE = 0;
        boolean usSecondaryPhoneNumberStateVisible = false;
        int usSecondaryPhoneNumberStateDataSingleFieldVisibleViewVISIBLEViewGONE = 0;
        boolean usSecondaryPhoneNumberStateDataSplitFieldsVisible = false;
        kotlinx.coroutines.flow.MutableStateFlow<PhoneFieldData> usSecondaryPhoneNumberState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
        int usSecondaryPhoneNumberStateVisibleViewVISIBLEViewGONE = 0;

        // 0xe is flow 0x2 | view model 0x4 | full 0x8; a pass triggered only by bit 0x1 skips this
        // block and the view updates below.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            if (viewModelState != null) {
                // read viewModel.state.usSecondaryPhoneNumberState
                usSecondaryPhoneNumberState = viewModelState.getUsSecondaryPhoneNumberState();
            }
            // Registers the flow as local observable 1, or drops the registration when it is null,
            // so emissions return through onFieldChange case 1.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, usSecondaryPhoneNumberState);


            if (usSecondaryPhoneNumberState != null) {
                // read viewModel.state.usSecondaryPhoneNumberState.getValue()
                PhoneFieldData usSecondaryPhoneNumberStateValue = usSecondaryPhoneNumberState.getValue();


                // A missing link leaves every flag false and the number null, so each part is set
                // to GONE and the single field is disabled.
                if (usSecondaryPhoneNumberStateValue != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState.getValue().splitFieldsVisible
                    usSecondaryPhoneNumberStateDataSplitFieldsVisible = usSecondaryPhoneNumberStateValue.getSplitFieldsVisible();
                    // read viewModel.state.usSecondaryPhoneNumberState.getValue().singleFieldVisible
                    usSecondaryPhoneNumberStateDataSingleFieldVisible = usSecondaryPhoneNumberStateValue.getSingleFieldVisible();
                    usSecondaryPhoneNumberStateDataFullPhoneNumber = usSecondaryPhoneNumberStateValue.getFullPhoneNumber();
                    // read viewModel.state.usSecondaryPhoneNumberState.getValue().visible
                    usSecondaryPhoneNumberStateVisible = usSecondaryPhoneNumberStateValue.getVisible();
                    // read viewModel.state.usSecondaryPhoneNumberState.getValue().enabled
                    usSecondaryPhoneNumberStateDataEnabled = usSecondaryPhoneNumberStateValue.getEnabled();
                }
            }
            // Records which branch each visibility test took as extra bits in the local copy only
            // (0x200 or 0x100 split fields, 0x80 or 0x40 single field, 0x20 or 0x10 section); the
            // stored mask is not changed.
            if((dirtyFlags & 0xeL) != 0) {
                if(usSecondaryPhoneNumberStateDataSplitFieldsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(usSecondaryPhoneNumberStateDataSingleFieldVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(usSecondaryPhoneNumberStateVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.state.usSecondaryPhoneNumberState.getValue().splitFieldsVisible ? View.VISIBLE : View.GONE
            usSecondaryPhoneNumberStateDataSplitFieldsVisibleViewVISIBLEViewGONE = ((usSecondaryPhoneNumberStateDataSplitFieldsVisible) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.state.usSecondaryPhoneNumberState.getValue().singleFieldVisible ? View.VISIBLE : View.GONE
            usSecondaryPhoneNumberStateDataSingleFieldVisibleViewVISIBLEViewGONE = ((usSecondaryPhoneNumberStateDataSingleFieldVisible) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.state.usSecondaryPhoneNumberState.getValue().visible ? View.VISIBLE : View.GONE
            usSecondaryPhoneNumberStateVisibleViewVISIBLEViewGONE = ((usSecondaryPhoneNumberStateVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: splitFieldsVisible false, singleFieldVisible true and visible true give an
        // included root set to GONE, a single field set to VISIBLE and a section set to VISIBLE;
        // the enabled flag applies only to the single field.
        if ((dirtyFlags & 0xeL) != 0) {

            this.secondaryNumberInclude.getRoot().setVisibility(usSecondaryPhoneNumberStateDataSplitFieldsVisibleViewVISIBLEViewGONE);
            this.secondaryNumberPhoneField.setVisibility(usSecondaryPhoneNumberStateDataSingleFieldVisibleViewVISIBLEViewGONE);
            this.secondaryNumberPhoneField.setEnabled(usSecondaryPhoneNumberStateDataEnabled);
            // The single field shows the full phone number through the adapter, not through a
            // direct setText call.
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.SingleFieldPhoneNumberBindingAdaptersKt.setFloatLabelViewText(this.secondaryNumberPhoneField, usSecondaryPhoneNumberStateDataFullPhoneNumber);
            this.usSecondaryPhoneNumber.setVisibility(usSecondaryPhoneNumberStateVisibleViewVISIBLEViewGONE);
        }
        // 0x8 is set only by invalidateAll, so the inverse listener is attached on full
        // invalidation and not on each state change.
        if ((dirtyFlags & 0x8L) != 0) {

            SingleFieldPhoneNumberBindingAdaptersKt.setFloatLabelViewTextListener(this.secondaryNumberPhoneField, this.floatLabelViewTextListener);
        }
        // Runs the included binding's pending work after this binding's own updates, including
        // when only bit 0x1 triggered the pass.
        ViewDataBinding.executeBindingsOn(secondaryNumberInclude);
    }
    // Writes the entered phone number back into the view model's state
    private androidx.databinding.InverseBindingListener floatLabelViewTextListener = new androidx.databinding.InverseBindingListener() {
        // Reads the field's text first, then walks view model, state, flow and value; if any of
        // them is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.usSecondaryPhoneNumberState.getValue().fullPhoneNumber
            //         is viewModel.state.usSecondaryPhoneNumberState.getValue().setFullPhoneNumber(text)
            // is viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // is viewModel.state.usSecondaryPhoneNumberState.getValue() != null
            boolean viewModelState1UsSecondaryPhoneNumberStateValueJavaLangObjectNull = false;
            // viewModel.state.usSecondaryPhoneNumberState.getValue()
            PhoneFieldData viewModelState1UsSecondaryPhoneNumberStateValue = null;
            // viewModel.state.usSecondaryPhoneNumberState
            kotlinx.coroutines.flow.MutableStateFlow<PhoneFieldData> viewModelState1UsSecondaryPhoneNumberState = null;
            // viewModel.state
            CheckInPassengerDetailsItemViewModelState viewModelState1 = null;
            // SingleFieldPhoneNumberBindingAdaptersKt.getFloatLabelViewText(secondaryNumberPhoneField)
            java.lang.String singleFieldPhoneNumberFloatLabelViewText = null;

            singleFieldPhoneNumberFloatLabelViewText = SingleFieldPhoneNumberBindingAdaptersKt.getFloatLabelViewText(secondaryNumberPhoneField);
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState1 = viewModel.getState();
                }
                if (viewModelState1 != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState
                    viewModelState1UsSecondaryPhoneNumberState = viewModelState1.getUsSecondaryPhoneNumberState();
                }
                if (viewModelState1UsSecondaryPhoneNumberState != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState.getValue()
                    viewModelState1UsSecondaryPhoneNumberStateValue = viewModelState1UsSecondaryPhoneNumberState.getValue();
                }
                if (viewModelState1UsSecondaryPhoneNumberStateValue != null) {
                    viewModelState1UsSecondaryPhoneNumberStateValueJavaLangObjectNull = true;
                }
                // The setter runs only when the whole chain resolved; it is called on the current
                // value object, and no new value is assigned to the flow here.
                if (viewModelState1UsSecondaryPhoneNumberStateValueJavaLangObjectNull) {
                    viewModelState1UsSecondaryPhoneNumberStateValue.setFullPhoneNumber(singleFieldPhoneNumberFloatLabelViewText);
                }
            }
        }
    };
}
