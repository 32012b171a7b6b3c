/*
 * Drives the visibility of an extras list and its empty-state placeholder from the travel extras
 * state held by the view model. Setting the view model or a change in the observed state flow sets
 * bits in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers the flow as local field 0, reads its current items and shows either the list or the
 * placeholder. Changes to dirtyFlags after construction are made under the instance lock.
 */
package com.ixtabex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.BR;
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsState;
import com.ixtabex.search.model.book.TravelExtras;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class MyTripDetailsExtraRefactoredBindingImpl extends MyTripDetailsExtraRefactoredBinding {

    /**
     * Both are null, so mapBindings collects only the three views the layout tags for binding,
     * with no included layouts or extra id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 the state flow changed, 0x2 the view model was set, 0x4 a full
     * invalidation; executeBindings updates the views when any bit of 0x7 is set.
     */
    private long dirtyFlags;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public MyTripDetailsExtraRefactoredBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings returns three views: index 0 the root FrameLayout, 1 the RecyclerView and 2
        // the LinearLayout placeholder, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(
            bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MyTripDetailsExtraRefactoredBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 1 is the number of observed local fields, matching the single state flow registered
        // as field 0.
        super(bindingComponent, root, 1, (android.widget.LinearLayout)bindings[2], (androidx.recyclerview.widget.RecyclerView)bindings[1]
        );
        dirtyFlags = 0xffffffffffffffffL;
        // The binding tags were only needed by mapBindings to find these views, so they are
        // cleared.
        emptyListHolder.setTag(null);
        list.setTag(null);
        frameLayout = (android.widget.FrameLayout)bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-invalidation bit and requests the first bind, so the views
        // get a visibility even before a view model is set.
        invalidateAll();
    }

    private boolean onTravelExtrasStateChanged(
        kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.myTripDetails.presentation.MyTripDetailsState<com.ixtabex.search.model.book.TravelExtras>> TravelExtrasState,
        int fieldId
    ) {
        // Only a whole-value change counts; any other field id returns false so no rebind is
        // triggered.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(
        @Nullable com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel ViewModel
    ) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // BR.viewModel is the variable ID of viewModel, the same one checked in setVariable.
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // can be applied in one pass.
        super.requestRebind();
    }

    @Override
        public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
        public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since bit 0x4 alone makes executeBindings recompute
                // everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the travel extras state flow, is observed; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onTravelExtrasStateChanged((kotlinx.coroutines.flow.StateFlow<com.ixtabex.module.myTripDetails.presentation.MyTripDetailsState<com.ixtabex.search.model.book.TravelExtras>>) object, fieldId);
        }
        return false;
    }

    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel viewModel = this.viewModel;
        int emptyListHolderVisibility = 0;
        int listVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            List items = null;
            StateFlow<MyTripDetailsState<TravelExtras>> travelExtrasState = null;
            if (viewModel != null) {
                travelExtrasState = viewModel.getTravelExtrasState();
            }
            // Called even when the view model is null, so a previously observed flow is
            // unregistered; a new flow replaces the old one under field 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, travelExtrasState);
            MyTripDetailsState<TravelExtras> travelExtrasStateValue = null;
            if (travelExtrasState != null) {
                travelExtrasStateValue = travelExtrasState.getValue();
            }
            if (travelExtrasStateValue != null) {
                items = travelExtrasStateValue.getItems();
            }
            // A null view model, flow, state or item list leaves itemsEmpty false, so the list is
            // shown and the placeholder hidden; an empty list, such as zero extras, gives
            // placeholder VISIBLE and list GONE.
            boolean itemsEmpty = false;
            if (items != null) {
                itemsEmpty = items.isEmpty();
            }
            if (itemsEmpty) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            // the placeholder shows when there are no items, the list otherwise
            emptyListHolderVisibility = itemsEmpty ? View.VISIBLE : View.GONE;
            listVisibility = itemsEmpty ? View.GONE : View.VISIBLE;
        }
        // Visibility is written only when one of the three change bits was set, so a pass with
        // nothing pending leaves the views untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            emptyListHolder.setVisibility(emptyListHolderVisibility);
            list.setVisibility(listVisibility);
        }
    }

}
