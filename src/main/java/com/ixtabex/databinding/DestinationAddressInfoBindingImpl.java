/*
 * Binds the destination address section of passenger details: a container whose visibility follows
 * a Boolean StateFlow in the view model's state, plus an included address info layout with its own
 * binding. The included binding is registered as contained, and invalidation, pending checks, the
 * lifecycle owner and each binding pass are passed on to it. Within a pass, this binding's
 * visibility update runs first and the child's bindings run at the end. Dirty bits are set by the
 * setter, by observer callbacks and by invalidateAll, and are read and cleared under the object
 * lock in executeBindings.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

public class DestinationAddressInfoBindingImpl extends DestinationAddressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four slots match the count given to mapBindings. The included address layout inside
        // the root at slot 0 goes to slot 1, and slots 2 and 3 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"check_in_passenger_details_item_address_info"},
            new int[] {1}, new int[] {R.layout.check_in_passenger_details_item_address_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.destination_address_title, 2);
        sViewsWithIds.put(R.id.passenger_details_same_address_check_box, 3);
    }
    /**
     * Passing the owner down lets the included binding observe its lifecycle-aware sources under
     * the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        destinationAddressContent.setLifecycleOwner(lifecycleOwner);
    }
    private long mDirtyFlags = -1L;
    public DestinationAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DestinationAddressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed fields: slot 0 for the address group
        // StateFlow and slot 1 for the included binding.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtabex.databinding.CheckInPassengerAddressInfoBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            );
        this.destinationAddress.setTag(null);
        // Marks this binding as the container of the included one, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.destinationAddressContent);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set here, and the child is invalidated as well, so both
                // re-evaluate everything on the next pass.
                mDirtyFlags = 0x8L;
        }
        destinationAddressContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The section counts as pending while the included binding has work, even when this
        // binding's own mask is zero.
        if (destinationAddressContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setViewModel(@Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of the 0xd mask, so a new model makes the next pass read its state
            // again and move the StateFlow registration to the new flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateAddressGroupState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDestinationAddressContent((com.ixtabex.databinding.CheckInPassengerAddressInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateAddressGroupState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelStateAddressGroupState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is set when the included binding reports a change, but the 0xd mask leaves it out, so
     * such a change alone does not re-run the visibility update here.
     */
    private boolean onChangeDestinationAddressContent(com.ixtabex.databinding.CheckInPassengerAddressInfoBinding DestinationAddressContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelStateAddressGroupStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateGetValue = false;
        CheckInPassengerDetailsItemViewModelState viewModelState = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelStateAddressGroupState = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;

        // 0xd is bits 0, 2 and 3: the StateFlow value, the model and a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model or a null state leaves the flow null, and slot 0 is then registered
                // with null.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.addressGroupState
                    viewModelStateAddressGroupState = viewModelState.getAddressGroupState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateAddressGroupState);


                // A missing flow or a null value unboxes to false; for example, a null
                // addressGroupState value ends as GONE.
                if (viewModelStateAddressGroupState != null) {
                    // read viewModel.state.addressGroupState.getValue()
                    viewModelStateAddressGroupStateGetValue = viewModelStateAddressGroupState.getValue();
                }


                    // read safeUnbox(viewModel.state.addressGroupState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateAddressGroupStateGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.state.addressGroupState.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the value is true the container is VISIBLE; when it is false it is GONE, which
            // removes it from the layout instead of leaving blank space.
            this.destinationAddress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateAddressGroupStateViewVISIBLEViewGONE);
        }
        // After its own update, this binding has the child run its pending bindings in every pass.
        executeBindingsOn(destinationAddressContent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state.addressGroupState
        flag 1 (0x2L): destinationAddressContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.state.addressGroupState.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(viewModel.state.addressGroupState.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
