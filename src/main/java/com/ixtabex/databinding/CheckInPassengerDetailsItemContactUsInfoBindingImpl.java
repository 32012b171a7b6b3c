/*
 * Drives the contact-us item view from a check-in passenger details view model. A click on the
 * contact text calls the model's onContactUs, and the container's visibility follows a Boolean
 * StateFlow in the model's state. Setting the view model, a new value on that flow, or a full
 * invalidation each sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits and updates only what they cover. The flow is registered as
 * observed field 0, so its emissions arrive through onFieldChange and the next pass re-reads its
 * value.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

public class CheckInPassengerDetailsItemContactUsInfoBindingImpl extends CheckInPassengerDetailsItemContactUsInfoBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new value on the contact-us flow, 0x2 a new view model, and 0x4 a full
     * invalidation. Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback;

    public CheckInPassengerDetailsItemContactUsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root hierarchy into a two-slot array: index 0 is the FrameLayout container and
        // index 1 the contact text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckInPassengerDetailsItemContactUsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields this binding tracks, here only the contact-us
        // StateFlow.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        contactUsText.setTag(null);
        contactUs.setTag(null);
        setRootTag(root);
        // One listener instance serves the click; its source id 1 is passed back to onClicked.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x4 is set, yet it lies inside the 0x7 mask, so the next pass reattaches
                // the click listener and also recomputes visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the contact-us StateFlow registered in executeBindings.
            return onChangeContactUsState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelStateContactUsState, int fieldId) {
        // Only field id BR._all (the whole value) marks the binding dirty; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.viewModel is the view model; any other id reports false so callers know it
        // was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the state and re-register the flow for the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change arriving mid-pass therefore
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelStateValueContactUsState = null;
        int viewModelStateContactUsStateViewVISIBLEViewGONE = 0;
        CheckInPassengerDetailsItemViewModelState viewModelState = null;
        boolean viewModelStateValueContactUsStateValueGet = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelStateContactUsState = null;

        // Any of the three bits recomputes visibility, because a new model, a new flow value or a
        // full reset can each change it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }

                if (viewModelState != null) {
                    // read viewModel.state.contactUsState
                    viewModelStateContactUsState = viewModelState.getContactUsState();
                }
                // Re-points observed field 0 at the current flow, so swapping the model moves
                // observation to the new model's flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateContactUsState);

                // With no model, state or flow, the Boolean stays null. It unboxes to false below,
                // so the container ends up GONE.
                if (viewModelStateContactUsState != null) {
                    // read viewModel.state.contactUsState.getValue()
                    viewModelStateValueContactUsState = viewModelStateContactUsState.getValue();
                }

                // read safeUnbox(viewModel.state.contactUsState.getValue())
                viewModelStateValueContactUsStateValueGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateValueContactUsState);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateValueContactUsStateValueGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // visible when the contact-us state is true, otherwise gone
                viewModelStateContactUsStateViewVISIBLEViewGONE = ((viewModelStateValueContactUsStateValueGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The click listener is attached only on a full invalidation because it does not depend on
        // the view model; onClicked reads the model when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.contactUsText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applies the value computed above: a flow value of true gives VISIBLE, and false or
            // null gives GONE.
            this.contactUs.setVisibility(viewModelStateContactUsStateViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Reads the current model at click time, so a click with no model set does nothing.
        // sourceId is ignored because this binding has a single click callback.
        CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onContactUs();
        }
    }
}
