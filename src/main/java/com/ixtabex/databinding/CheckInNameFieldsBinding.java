/*
 * Binds a title spinner and first- and family-name FloatLabelView fields to three
 * MutableStateFlow<FieldData> values reached through the view model's state, pushing each field's
 * enabled flag, text, required flag and visibility into its view. A long bit mask of dirty flags
 * ties the pieces together. The onChange handlers, setViewModel and invalidateAll set bits under
 * the binding's lock. requestRebind later leads to executeBindings, which takes and clears the
 * mask and refreshes only the fields whose bits are set. The flows are registered as local
 * observables 0, 1 and 2 inside executeBindings, so their emissions return through onFieldChange
 * and mark the matching bit for the next pass.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;

public class CheckInNameFieldsBinding extends CheckInPassengerDetailsCommonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x1 first-name flow, 0x2 title flow, 0x4 family-name flow, 0x8 view model, 0x10
     * full invalidation. Starting at -1L marks every bit, but the constructor's invalidateAll call
     * replaces this with 0x10 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public CheckInNameFieldsBinding(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, 
        @NonNull View root
    ) {
        // Resolves the layout's four views into an array indexed by binding slot; passing null for
        // both the includes and the id map means no included layouts or extra id-only views are
        // resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckInNameFieldsBinding(
        androidx.databinding.DataBindingComponent bindingComponent, 
        View root, 
        Object[] bindings
    ) {
        // The 3 is the count of local observables, matching ids 0 to 2 handled in onFieldChange;
        // slots 3, 2 and 1 go to the parent class, which exposes them as the three field views
        // used below, while slot 0 is the root.
        super(bindingComponent, root, 3
            , (FloatLabelView) bindings[3]
            , (FloatLabelView) bindings[2]
            , (FloatLabelView) bindings[1]
            );
        // Clears each bound view's tag once mapping has found it.
        this.familyNameField.setTag(null);
        this.firstNameField.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleSpinnerField.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Only a whole-value change (fieldId BR._all) marks the first-name bit; any other id is ignored
     * and reported as not handled.
     */
    private boolean onChangeFirstNameState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateFirstNameState, int fieldId) {
        // fieldId BR._all means the whole observable changed
        if (fieldId == BR._all) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // monitor.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the first-name handler, but marks bit 0x2, so the next pass refreshes the title
     * spinner along with anything else already dirty.
     */
    private boolean onChangeTitleState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateTitleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule again with bit 0x4, which selects only the family-name block in executeBindings.
     */
    private boolean onChangeFamilyNameState(kotlinx.coroutines.flow.MutableStateFlow<FieldData> ViewModelStateFamilyNameState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks (0x19, 0x1a, 0x1c), so a new view model
            // makes the next pass reread and re-register every field state; a null view model
            // leaves all fields at their defaults.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn of the new view model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a flow emission not yet applied, means a pass is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: pending bits can be dropped because 0x10 is inside every
            // mask in executeBindings, so a full pass covers them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration; an id outside 0 to 2 is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNameState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) observable, fieldId);
            case 1 :
                return onChangeTitleState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) observable, fieldId);
            case 2 :
                return onChangeFamilyNameState((kotlinx.coroutines.flow.MutableStateFlow<FieldData>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel is rejected with false, leaving the view model
        // unchanged.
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
        // Taking and zeroing the mask in one locked step means a change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String familyNameViewModelStateDataAsString = null;
        boolean familyNameViewModelStateEnabled = false;
        java.lang.String firstNameViewModelStateDataAsString = null;
        boolean familyNameViewModelStateVisible = false;
        boolean firstNameViewModelStateVisible = false;
        boolean titleViewModelStateEnabled = false;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> firstNameViewModelState = null;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> titleViewModelState = null;
        boolean titleViewModelStateVisible = false;
        com.ixtabex.network.model.TypePassenger titleViewModelStateTypePassenger = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState viewModelState = null;
        kotlinx.coroutines.flow.MutableStateFlow<FieldData> familyNameViewModelState = null;
        boolean firstNameViewModelStateEnabled = false;
        java.lang.String titleViewModelStateDataAsString = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;

        // 0x1f covers all five bits, so the state object is read once whenever any field needs
        // refreshing.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // 0x19 is first-name 0x1 | view model 0x8 | full 0x10. Example: if only the title flow
            // emitted, dirtyFlags is 0x2, this test gives 0, the 0x1a test gives 0x2, so only the
            // title block runs here and below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.firstNameState
                        firstNameViewModelState = viewModelState.getFirstNameState();
                    }
                    // Registers the flow as local observable 0, or drops the old registration when
                    // it is null, so later emissions reach onFieldChange case 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, firstNameViewModelState);


                    // Any missing link (view model, state, flow or value) leaves enabled and
                    // visible false and the text null.
                    if (firstNameViewModelState != null) {
                        // read viewModel.state.firstNameState.getValue()
                        FieldData firstNameViewModelStateValue = firstNameViewModelState.getValue();


                        if (firstNameViewModelStateValue != null) {
                            // read viewModel.state.firstNameState.getValue().enabled
                            firstNameViewModelStateEnabled = firstNameViewModelStateValue.getEnabled();
                            // read viewModel.state.firstNameState.getValue().visible
                            firstNameViewModelStateVisible = firstNameViewModelStateValue.getVisible();
                            firstNameViewModelStateDataAsString = firstNameViewModelStateValue.getDataAsString();
                        }
                    }
            }
            // 0x1a is title 0x2 | view model 0x8 | full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.titleState
                        titleViewModelState = viewModelState.getTitleState();
                    }
                    // Local observable 1, matching case 1 in onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleViewModelState);


                    if (titleViewModelState != null) {
                        // read viewModel.state.titleState.getValue()
                        FieldData titleViewModelStateValue = titleViewModelState.getValue();


                        if (titleViewModelStateValue != null) {
                            // read viewModel.state.titleState.getValue().typePassenger
                            titleViewModelStateTypePassenger = titleViewModelStateValue.getTypePassenger();
                            // read viewModel.state.titleState.getValue().enabled
                            titleViewModelStateEnabled = titleViewModelStateValue.getEnabled();
                            titleViewModelStateDataAsString = titleViewModelStateValue.getDataAsString();
                            // read viewModel.state.titleState.getValue().visible
                            titleViewModelStateVisible = titleViewModelStateValue.getVisible();
                        }
                    }
            }
            // 0x1c is family-name 0x4 | view model 0x8 | full 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.familyNameState
                        familyNameViewModelState = viewModelState.getFamilyNameState();
                    }
                    // Local observable 2, matching case 2 in onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, familyNameViewModelState);


                    if (familyNameViewModelState != null) {
                        // read viewModel.state.familyNameState.getValue()
                        FieldData familyNameViewModelStateValue = familyNameViewModelState.getValue();


                        if (familyNameViewModelStateValue != null) {
                            familyNameViewModelStateDataAsString = familyNameViewModelStateValue.getDataAsString();
                            // read viewModel.state.familyNameState.getValue().enabled
                            familyNameViewModelStateEnabled = familyNameViewModelStateValue.getEnabled();
                            // read viewModel.state.familyNameState.getValue().visible
                            familyNameViewModelStateVisible = familyNameViewModelStateValue.getVisible();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.familyNameField.setEnabled(familyNameViewModelStateEnabled);
            this.familyNameField.setText(familyNameViewModelStateDataAsString);
            // The required flag takes the same visible value that drives visibility; with the
            // defaults the field is disabled, has null text, is not required and gets false for
            // visibility.
            this.familyNameField.setRequired(familyNameViewModelStateVisible);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setVisibility(this.familyNameField, familyNameViewModelStateVisible);
        }
        // Only bit 0x10 reaches this block, so the validators are attached at construction and
        // after invalidateAll, not when the view model or a flow changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setFirstValidator(this.familyNameField, true);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setFirstValidator(this.firstNameField, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.firstNameField.setEnabled(firstNameViewModelStateEnabled);
            this.firstNameField.setText(firstNameViewModelStateDataAsString);
            this.firstNameField.setRequired(firstNameViewModelStateVisible);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setVisibility(this.firstNameField, firstNameViewModelStateVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.titleSpinnerField.setEnabled(titleViewModelStateEnabled);
            this.titleSpinnerField.setRequired(titleViewModelStateVisible);
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt.setVisibility(this.titleSpinnerField, titleViewModelStateVisible);
            // The title adapter receives both the stored text and the passenger type; the spinner
            // gets no direct setText call.
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTitleBindingAdaptersKt.setTitle(this.titleSpinnerField, titleViewModelStateDataAsString, titleViewModelStateTypePassenger);
        }
    }
}
