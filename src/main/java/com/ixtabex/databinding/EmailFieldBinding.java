/*
 * Two-way binds the email field of a passenger details form to a
 * CheckInPassengerDetailsItemViewModel. executeBindings walks viewModel.state.emailAddressState, a
 * MutableStateFlow of FieldData, and applies its visible, enabled and text values to the container
 * and the FloatLabelView. It also registers that flow as observed field 0, so each new value
 * reaches onFieldChange, sets flag 0x1 and schedules another bind. In the other direction,
 * floatLabelTextListener copies typed text back into the current FieldData. mDirtyFlags records
 * what changed: 0x1 the flow, 0x2 the view model, 0x4 a full invalidation.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public class EmailFieldBinding extends CheckInPassengerDetailsItemEmailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_label, 2);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener floatLabelTextListener = new InverseBindingListener() {
        // Invoked through the listener that executeBindings installs on emailField. It reads the
        // current text from emailField and writes it into the FieldData held by the flow. Each
        // link of viewModel.state.emailAddressState.value is null-checked, and a null anywhere
        // drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.emailAddressState.value.dataAsString
            //         is viewModel.state.emailAddressState.value.setDataAsString((java.lang.String) callbackArg_0)
            String callbackArg_0 = com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.getFloatLabelViewText(emailField);
            // localize variables for thread safety
            // viewModel.state
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // viewModel.state.emailAddressState.value
            com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData viewModelStateEmailAddressStateValue = null;
            // viewModel.state.emailAddressState != null
            boolean viewModelStateEmailAddressStateJavaLangObjectNull = false;
            // viewModel.state.emailAddressState
            kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> viewModelStateEmailAddressState = null;
            // viewModel
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.state
                viewModelState = viewModel.getState();
                // viewModel.state != null
                boolean viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {


                    // viewModel.state.emailAddressState
                    viewModelStateEmailAddressState = viewModelState.getEmailAddressState();
                    // viewModel.state.emailAddressState != null
                    viewModelStateEmailAddressStateJavaLangObjectNull = (viewModelStateEmailAddressState) != (null);
                    if (viewModelStateEmailAddressStateJavaLangObjectNull) {


                        // viewModel.state.emailAddressState.value
                        viewModelStateEmailAddressStateValue = viewModelStateEmailAddressState.getValue();
                        // viewModel.state.emailAddressState.value != null
                        boolean viewModelStateEmailAddressStateValueJavaLangObjectNull = (viewModelStateEmailAddressStateValue) != (null);
                        // viewModel.state.emailAddressState.value.setDataAsString(callbackArg_0)
                        if (viewModelStateEmailAddressStateValueJavaLangObjectNull) {
                            // setDataAsString changes the current FieldData object in place; no
                            // new value is assigned to the flow here.
                            viewModelStateEmailAddressStateValue.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EmailFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container at 0, the email field at 1, and the email label at 2
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmailFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields; the flow registered in executeBindings uses local
        // field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // These two views were located through their tags during mapBindings, so the tags are
        // cleared once the views are held in fields.
        this.emailContainer.setTag(null);
        this.emailField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted. Other ids return false, and a value of the wrong type fails
        // the cast.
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
        // Flag 0x2 falls inside the 0x7 mask in executeBindings, so a new view model makes the
        // whole state chain be read again and moves the flow registration to the new model's flow.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value held until the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only flag that also re-installs the text listener. Setting it on
            // construction wires the field once and binds everything else in the same pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelStateEmailAddressState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateEmailAddressState, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true, which lets the base class schedule a
        // rebind; any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the email flow registered in executeBindings; no other local field
        // exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateEmailAddressState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any change that arrives during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStateEmailAddressStateValueVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelStateEmailAddressStateValueDataAsString = null;
        boolean viewModelStateEmailAddressStateValueVisible = false;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        boolean viewModelStateEmailAddressStateValueEnabled = false;
        kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData> viewModelStateEmailAddressState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData viewModelStateEmailAddressStateValue = null;

        // Any of the three change flags forces a full read. After construction the flags are 0x4,
        // and 0x4 & 0x7 is non-zero, so everything is bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                if (viewModelState != null) {
                    // read viewModel.state.emailAddressState
                    viewModelStateEmailAddressState = viewModelState.getEmailAddressState();
                }
                // Registers the flow found now as field 0, replacing any flow from an earlier view
                // model or state. When the chain breaks, the flow is null and the earlier
                // registration is removed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateEmailAddressState);


                if (viewModelStateEmailAddressState != null) {
                    // read viewModel.state.emailAddressState.value
                    viewModelStateEmailAddressStateValue = viewModelStateEmailAddressState.getValue();
                }
                // If the chain breaks anywhere, the defaults stand: visible false, enabled false,
                // text null. Example: with no view model, the container is set to GONE, the field
                // is disabled and null text goes to the adapter.
                if (viewModelStateEmailAddressStateValue != null) {
                    // read viewModel.state.emailAddressState.value.enabled
                    viewModelStateEmailAddressStateValueEnabled = viewModelStateEmailAddressStateValue.getEnabled();
                    // read viewModel.state.emailAddressState.value.visible
                    viewModelStateEmailAddressStateValueVisible = viewModelStateEmailAddressStateValue.getVisible();
                    // read viewModel.state.emailAddressState.value.dataAsString
                    viewModelStateEmailAddressStateValueDataAsString = viewModelStateEmailAddressStateValue.getDataAsString();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateEmailAddressStateValueVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.state.emailAddressState.value.visible ? View.VISIBLE : View.GONE
                viewModelStateEmailAddressStateValueVisibleViewVISIBLEViewGONE = ((viewModelStateEmailAddressStateValueVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emailContainer.setVisibility(viewModelStateEmailAddressStateValueVisibleViewVISIBLEViewGONE);
            this.emailField.setEnabled(viewModelStateEmailAddressStateValueEnabled);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewText(this.emailField, viewModelStateEmailAddressStateValueDataAsString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a pass carrying 0x4 reaches this line, so the inverse-binding listener is
            // attached once per invalidateAll rather than on every state change.
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.emailField, floatLabelTextListener);
        }
    }
}
