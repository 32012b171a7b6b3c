/*
 * Binds the emergency-contact section of a check-in passenger form to a
 * CheckInPassengerDetailsItemViewModel. The first-name and family-name fields bind both ways, and
 * the visibility of the field group binds one way. Setters and StateFlow callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and re-reads only the branches of viewModel.state whose bits are set. Text typed
 * into either FloatLabelView goes back through the two InverseBindingListener fields into the
 * current FieldData, and the included mobile-phone binding is invalidated, given the lifecycle
 * owner and executed along with this one.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

/**
 * Keeps four observable slots: 0 for the included phone binding, 1 and 2 for the two name
 * FieldData flows, and 3 for the Boolean flow that drives the field group's visibility.
 */
public class CheckInPassengerEmergencyContactBindingImpl extends EmergencyContactInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Five binding slots in total: index 0 is the root ConstraintLayout, 1 and 2 are the two
        // FloatLabelViews, 3 is the included phone layout and 4 is the label TextView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the view at index 0 and fills index 3 with the binding for the
        // mobile-phone layout.
        INCLUDES.setIncludes(
            0, new String[] {"check_in_passenger_details_item_mobile_phone_info"}, new int[] {3}, new int[] {com.ixtabex.mobile.R.layout.check_in_passenger_details_item_mobile_phone_info});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The label is located by its resource id rather than by a binding tag and is stored at
        // index 4.
        VIEWS_WITH_IDS.put(com.ixtabex.mobile.R.id.passenger_details_item_contact_person_label, 4);
    }


    public CheckInPassengerEmergencyContactBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private CheckInPassengerEmergencyContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observable slots, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (CheckInPassengerMobilePhoneInfoBinding) bindings[3]
            , (FloatLabelView) bindings[2]
            , (FloatLabelView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        setContainedBinding(this.emergencyContactInfo);
        // Clears the tags that mapBindings used to find these views.
        this.passengerDetailsItemContactPersonFamilyName.setTag(null);
        this.passengerDetailsItemContactPersonFirstName.setTag(null);
        this.passengerDetailsItemContactPersonGroup.setTag(null);
        setRootTag(root);
        // dirtyFlags already starts at -1, but invalidateAll also invalidates the included phone
        // binding and requests the first rebind.
        invalidateAll();
    }

    /**
     * Runs when the family-name field reports a text change: it reads the text back from the view
     * and writes it into the current FieldData of emergencyContactDetailsFamilyNameState.
     * mViewModel is read at call time, so the listener follows a replaced view model without being
     * reattached.
     */
    private InverseBindingListener emergencyContactFamilyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.emergencyContactDetailsFamilyNameState.value.dataAsString
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(passengerDetailsItemContactPersonFamilyName);
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.emergencyContactDetailsFamilyNameState.value
            FieldData viewModelStateEmergencyContactDetailsFamilyNameStateData = null;
            // viewModel.state.emergencyContactDetailsFamilyNameState
            kotlinx.coroutines.flow.MutableStateFlow<FieldData> viewModelStateEmergencyContactDetailsFamilyNameState = null;
            // viewModel.state
            CheckInPassengerDetailsItemViewModelState viewModelState = null;

            // Each link of the chain is checked in turn, and a null anywhere drops the edit
            // without error; for example, with a view model set but getState returning null,
            // nothing is written.
            if (viewModel != null) {
                viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelStateEmergencyContactDetailsFamilyNameState = viewModelState.getEmergencyContactDetailsFamilyNameState();
                    if (viewModelStateEmergencyContactDetailsFamilyNameState != null) {
                        viewModelStateEmergencyContactDetailsFamilyNameStateData = viewModelStateEmergencyContactDetailsFamilyNameState.getValue();
                        if (viewModelStateEmergencyContactDetailsFamilyNameStateData != null) {
                            // viewModel.state.emergencyContactDetailsFamilyNameState.value.setDataAsString(callbackArg_0)
                            viewModelStateEmergencyContactDetailsFamilyNameStateData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Works like the family-name listener, but for the first-name field and
     * emergencyContactDetailsFirstNameState, with the same null handling at each link.
     */
    private InverseBindingListener emergencyContactFirstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.emergencyContactDetailsFirstNameState.value.dataAsString
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(passengerDetailsItemContactPersonFirstName);
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.emergencyContactDetailsFirstNameState.value
            FieldData viewModelStateEmergencyContactDetailsFirstNameStateData = null;
            // viewModel.state.emergencyContactDetailsFirstNameState
            kotlinx.coroutines.flow.MutableStateFlow<FieldData> viewModelStateEmergencyContactDetailsFirstNameState = null;
            // viewModel.state
            CheckInPassengerDetailsItemViewModelState viewModelState = null;

            if (viewModel != null) {
                viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelStateEmergencyContactDetailsFirstNameState = viewModelState.getEmergencyContactDetailsFirstNameState();
                    if (viewModelStateEmergencyContactDetailsFirstNameState != null) {
                        viewModelStateEmergencyContactDetailsFirstNameStateData = viewModelStateEmergencyContactDetailsFirstNameState.getValue();
                        if (viewModelStateEmergencyContactDetailsFirstNameStateData != null) {
                            // viewModel.state.emergencyContactDetailsFirstNameState.value.setDataAsString(callbackArg_0)
                            viewModelStateEmergencyContactDetailsFirstNameStateData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Bit set of pending work, laid out in the flag mapping after the class; starting at -1 sets
     * every bit, so the first executeBindings runs all branches.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emergencyContactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x20 alone passes every mask test in
                // executeBindings (0x3e, 0x32, 0x34, 0x38 and 0x20), so it forces a full rebind.
                dirtyFlags = 32;
        }
        emergencyContactInfo.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration; fieldId BR._all means the
        // observed object itself changed, other ids are ignored.
        switch (localFieldId) {
            // Each case casts the object to the type its slot holds and delegates to a handler
            // that sets that slot's bit.
            case 0 :
                return onChangeEmergencyContactInfo((CheckInPassengerMobilePhoneInfoBinding) object, fieldId);
            case 1 :
                return onChangeEmergencyContactFamilyNameState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 2 :
                return onChangeEmergencyContactFirstNameState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
            case 3 :
                return onChangeContactInfoFieldsState((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
        }
        // Returning false tells the caller that nothing needs rebinding for an unknown slot.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeEmergencyContactInfo(CheckInPassengerMobilePhoneInfoBinding emergencyContactInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 when the family-name flow emits; 0x2 passes the 0x3e and 0x32 checks in
     * executeBindings but not 0x34 or 0x38, so only the family-name field is re-read and
     * reapplied.
     */
    private boolean onChangeEmergencyContactFamilyNameState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> emergencyContactDetailsFamilyNameState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects only the first-name branch (mask 0x34) inside the 0x3e block.
     */
    private boolean onChangeEmergencyContactFirstNameState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> emergencyContactDetailsFirstNameState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects only the visibility branch (mask 0x38) inside the 0x3e block.
     */
    private boolean onChangeContactInfoFieldsState(kotlinx.coroutines.flow.MutableStateFlow<Boolean> contactInfoFieldsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated id of the viewModel variable; any other id reports false so
        // the caller knows it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 passes every branch mask in executeBindings, so a new view model, null
            // included, causes all three state flows to be re-read and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe with the same
        // lifecycle.
        emergencyContactInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them under the lock; changes that arrive during
        // the bind set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start at defaults that stand whenever a link of the state chain is null;
        // for example, a null FieldData leaves the text null and enabled false.
        java.lang.String viewModelStateEmergencyContactDetailsFamilyNameStateDataDataAsString = null;
        FieldData viewModelStateEmergencyContactDetailsFamilyNameStateData = null;
        boolean viewModelStateEmergencyContactDetailsFamilyNameStateDataEnabled = false;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> viewModelStateEmergencyContactDetailsFamilyNameState = null;
        java.lang.String viewModelStateEmergencyContactDetailsFirstNameStateDataDataAsString = null;
        FieldData viewModelStateEmergencyContactDetailsFirstNameStateData = null;
        boolean viewModelStateEmergencyContactDetailsFirstNameStateDataEnabled = false;
        int groupContactInfoFieldsStateVisibleVISIBLEGONE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> viewModelStateEmergencyContactDetailsFirstNameState = null;
        boolean groupContactInfoFieldsStateValueUnbox = false;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> groupContactInfoFieldsState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        java.lang.Boolean groupContactInfoFieldsStateValue = null;

        // 0x3e is every bit except the included-binding bit 0x1: a flow emission, a new view model
        // or invalidate all. A change only in the phone binding skips all state reads here.
        if ((dirtyFlags & 0x3eL) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }

            // 0x32 is the family-name flow (0x2), the view model (0x10) and invalidate all (0x20).
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.state.emergencyContactDetailsFamilyNameState
                    viewModelStateEmergencyContactDetailsFamilyNameState = viewModelState.getEmergencyContactDetailsFamilyNameState();
                }
                // Runs on every pass through this branch, so slot 1 follows whatever flow the
                // current state returns, even after the view model is replaced; that flow's
                // emissions arrive in onChangeEmergencyContactFamilyNameState.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStateEmergencyContactDetailsFamilyNameState);

                if (viewModelStateEmergencyContactDetailsFamilyNameState != null) {
                    // read viewModel.state.emergencyContactDetailsFamilyNameState.value
                    viewModelStateEmergencyContactDetailsFamilyNameStateData = viewModelStateEmergencyContactDetailsFamilyNameState.getValue();
                }

                // A null value leaves the text null and the field disabled.
                if (viewModelStateEmergencyContactDetailsFamilyNameStateData != null) {
                    // read viewModel.state.emergencyContactDetailsFamilyNameState.value.dataAsString
                    viewModelStateEmergencyContactDetailsFamilyNameStateDataDataAsString = viewModelStateEmergencyContactDetailsFamilyNameStateData.getDataAsString();
                    // read viewModel.state.emergencyContactDetailsFamilyNameState.value.enabled
                    viewModelStateEmergencyContactDetailsFamilyNameStateDataEnabled = viewModelStateEmergencyContactDetailsFamilyNameStateData.getEnabled();
                }
            }
            // 0x34 is the first-name flow (0x4), the view model and invalidate all.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.state.emergencyContactDetailsFirstNameState
                    viewModelStateEmergencyContactDetailsFirstNameState = viewModelState.getEmergencyContactDetailsFirstNameState();
                }
                // Points slot 2 at the current first-name flow, whose emissions reach
                // onChangeEmergencyContactFirstNameState.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStateEmergencyContactDetailsFirstNameState);

                if (viewModelStateEmergencyContactDetailsFirstNameState != null) {
                    // read viewModel.state.emergencyContactDetailsFirstNameState.value
                    viewModelStateEmergencyContactDetailsFirstNameStateData = viewModelStateEmergencyContactDetailsFirstNameState.getValue();
                }

                if (viewModelStateEmergencyContactDetailsFirstNameStateData != null) {
                    // read viewModel.state.emergencyContactDetailsFirstNameState.value.dataAsString
                    viewModelStateEmergencyContactDetailsFirstNameStateDataDataAsString = viewModelStateEmergencyContactDetailsFirstNameStateData.getDataAsString();
                    // read viewModel.state.emergencyContactDetailsFirstNameState.value.enabled
                    viewModelStateEmergencyContactDetailsFirstNameStateDataEnabled = viewModelStateEmergencyContactDetailsFirstNameStateData.getEnabled();
                }
            }
            // 0x38 is the contact-fields flow (0x8), the view model and invalidate all.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.state.contactInfoFieldsState
                    groupContactInfoFieldsState = viewModelState.getContactInfoFieldsState();
                }
                // Points slot 3 at the current Boolean flow, whose emissions reach
                // onChangeContactInfoFieldsState.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, groupContactInfoFieldsState);

                if (groupContactInfoFieldsState != null) {
                    // read viewModel.state.contactInfoFieldsState.value
                    groupContactInfoFieldsStateValue = groupContactInfoFieldsState.getValue();
                }

                // A null Boolean keeps the unboxed value false, so the group ends up GONE.
                if (groupContactInfoFieldsStateValue != null) {
                    // read viewModel.state.contactInfoFieldsState.value.unbox()
                    groupContactInfoFieldsStateValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(groupContactInfoFieldsStateValue);
                }
                // Records in the local copy of the flags which branch was taken: 0x80 for true,
                // 0x40 for false.
                if((dirtyFlags & 0x38L) != 0) {
                    if(groupContactInfoFieldsStateValueUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.state.contactInfoFieldsState.value.unbox() ? View.VISIBLE : View.GONE
                    groupContactInfoFieldsStateVisibleVISIBLEGONE = ((groupContactInfoFieldsStateValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reapplies the enabled state before the text, using the values read above; with a null
        // FieldData the field is disabled and given null text.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setEnabled(this.passengerDetailsItemContactPersonFamilyName, viewModelStateEmergencyContactDetailsFamilyNameStateDataEnabled);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewText(this.passengerDetailsItemContactPersonFamilyName, viewModelStateEmergencyContactDetailsFamilyNameStateDataDataAsString);
        }
        // The text listeners are attached only on a full invalidate, which includes the first bind
        // because dirtyFlags starts at -1.
        if ((dirtyFlags & 0x20L) != 0) {
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.passengerDetailsItemContactPersonFamilyName, emergencyContactFamilyNameListener);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.passengerDetailsItemContactPersonFirstName, emergencyContactFirstNameListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setEnabled(this.passengerDetailsItemContactPersonFirstName, viewModelStateEmergencyContactDetailsFirstNameStateDataEnabled);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewText(this.passengerDetailsItemContactPersonFirstName, viewModelStateEmergencyContactDetailsFirstNameStateDataDataAsString);
        }
        // Shows or hides the whole contact group in one call, using the VISIBLE or GONE value
        // computed in the 0x38 branch.
        if ((dirtyFlags & 0x38L) != 0) {

            this.passengerDetailsItemContactPersonGroup.setVisibility(groupContactInfoFieldsStateVisibleVISIBLEGONE);
        }
        // Runs the included phone binding's pending work after this binding's own, on every
        // executeBindings.
        executeBindingsOn(emergencyContactInfo);
    }
}
// flag mapping
//   flag 0 (0x1L): emergencyContactInfo
//   flag 1 (0x2L): viewModel.state.emergencyContactDetailsFamilyNameState
//   flag 2 (0x4L): viewModel.state.emergencyContactDetailsFirstNameState
//   flag 3 (0x8L): viewModel.state.contactInfoFieldsState
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): invalidate all
//   flag 6 (0x40L): viewModel.state.contactInfoFieldsState.value.unbox() is false
//   flag 7 (0x80L): viewModel.state.contactInfoFieldsState.value.unbox() is true
