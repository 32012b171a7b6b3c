/*
 * Two-way binds three phone-entry views (an area/city code field, a country access code spinner
 * and a phone number field) to the PhoneFieldData held in the view model's secondary phone state
 * flow. executeBindings follows viewModel, state, flow and value, registers the flow as observed
 * local field 0, and pushes the enabled flag, texts and access code into the views; on a full
 * invalidation it also attaches three inverse listeners. Each listener reads its view's current
 * value and writes it back into the current PhoneFieldData through a setter, following the same
 * null-checked chain. mDirtyFlags records what changed (0x1 flow emitted, 0x2 view model replaced,
 * 0x4 full invalidation) and is read and cleared under the instance lock.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.PhoneFieldBindingAdaptersKt;

public class CheckInPassengerPhoneFieldsBinding extends CheckInPassengerDetailsItemSecondaryMobilePhoneInfoBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null here and resolves only views
     * that belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with the array slot each one goes in;
     * the error text view lands in slot 4, which the private constructor passes on to the
     * superclass, while slots 0 to 3 are the views the constructor reads and untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phone_number_error_tv, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener areaCityTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the area/city field reports a user edit: reads its text through the adapter's
        // getter, then walks viewModel, state, the secondary phone flow and its current value,
        // stopping silently at the first null, so an edit made before a view model is set is not
        // stored. The text is written into the current PhoneFieldData object in place; no new
        // value is assigned to the flow.
        @Override
        public void onChange() {
            // Inverse of viewModel.state.usSecondaryPhoneNumberState.value.areaCityCode
            //         is viewModel.state.usSecondaryPhoneNumberState.value!!.setAreaCityCode(floatLabelViewText)
            java.lang.String floatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(areaCityCodeEt);
            // viewModel.state.usSecondaryPhoneNumberState.value
            com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData usSecondaryPhoneNumberStateValue = null;
            // viewModel
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.usSecondaryPhoneNumberState
            kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> usSecondaryPhoneNumberState = null;
            // viewModel.state
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = null;
            // viewModel.state.usSecondaryPhoneNumberState != null
            boolean usSecondaryPhoneNumberStateJavaLangObjectNull = false;
            // viewModel.state != null
            boolean stateJavaLangObjectNull = false;
            // viewModel.state.usSecondaryPhoneNumberState.value != null
            boolean usSecondaryPhoneNumberStateValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                state = viewModel.getState();

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    usSecondaryPhoneNumberState = state.getUsSecondaryPhoneNumberState();

                    usSecondaryPhoneNumberStateJavaLangObjectNull = (usSecondaryPhoneNumberState) != (null);
                    if (usSecondaryPhoneNumberStateJavaLangObjectNull) {


                        usSecondaryPhoneNumberStateValue = usSecondaryPhoneNumberState.getValue();

                        usSecondaryPhoneNumberStateValueJavaLangObjectNull = (usSecondaryPhoneNumberStateValue) != (null);
                        if (usSecondaryPhoneNumberStateValueJavaLangObjectNull) {




                            usSecondaryPhoneNumberStateValue.setAreaCityCode(((java.lang.String) (floatLabelViewText)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-checked walk as the area/city listener, but for the country spinner; the adapter
     * returns an untyped Object, which is handed to setAccessCodeCountry unchanged, so its type
     * must match what executeBindings later reads from getAccessCodeCountry and gives to
     * setAccessCode.
     */
    private androidx.databinding.InverseBindingListener accessCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.usSecondaryPhoneNumberState.value.accessCodeCountry
            //         is viewModel.state.usSecondaryPhoneNumberState.value!!.setAccessCodeCountry(accessCode)
            java.lang.Object accessCode = PhoneFieldBindingAdaptersKt.getAccessCode(countryAccessCodeSpinner);
            // viewModel.state.usSecondaryPhoneNumberState.value
            com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData usSecondaryPhoneNumberStateValue = null;
            // viewModel
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.usSecondaryPhoneNumberState
            kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> usSecondaryPhoneNumberState = null;
            // viewModel.state
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = null;
            // viewModel.state.usSecondaryPhoneNumberState != null
            boolean usSecondaryPhoneNumberStateJavaLangObjectNull = false;
            // viewModel.state != null
            boolean stateJavaLangObjectNull = false;
            // viewModel.state.usSecondaryPhoneNumberState.value != null
            boolean usSecondaryPhoneNumberStateValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                state = viewModel.getState();

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    usSecondaryPhoneNumberState = state.getUsSecondaryPhoneNumberState();

                    usSecondaryPhoneNumberStateJavaLangObjectNull = (usSecondaryPhoneNumberState) != (null);
                    if (usSecondaryPhoneNumberStateJavaLangObjectNull) {


                        usSecondaryPhoneNumberStateValue = usSecondaryPhoneNumberState.getValue();

                        usSecondaryPhoneNumberStateValueJavaLangObjectNull = (usSecondaryPhoneNumberStateValue) != (null);
                        if (usSecondaryPhoneNumberStateValueJavaLangObjectNull) {




                            usSecondaryPhoneNumberStateValue.setAccessCodeCountry(accessCode);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk again for the phone number field, whose text goes to setPhoneNumber. All three
     * listeners read mViewModel when they fire, not when they are attached, so a later
     * setViewModel takes effect without attaching them again.
     */
    private androidx.databinding.InverseBindingListener phoneNumberTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.usSecondaryPhoneNumberState.value.phoneNumber
            //         is viewModel.state.usSecondaryPhoneNumberState.value!!.setPhoneNumber(floatLabelViewText)
            java.lang.String floatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(phoneNumberEt);
            // viewModel.state.usSecondaryPhoneNumberState.value
            com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData usSecondaryPhoneNumberStateValue = null;
            // viewModel
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
            // viewModel.state.usSecondaryPhoneNumberState
            kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> usSecondaryPhoneNumberState = null;
            // viewModel.state
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = null;
            // viewModel.state.usSecondaryPhoneNumberState != null
            boolean usSecondaryPhoneNumberStateJavaLangObjectNull = false;
            // viewModel.state != null
            boolean stateJavaLangObjectNull = false;
            // viewModel.state.usSecondaryPhoneNumberState.value != null
            boolean usSecondaryPhoneNumberStateValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                state = viewModel.getState();

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {


                    usSecondaryPhoneNumberState = state.getUsSecondaryPhoneNumberState();

                    usSecondaryPhoneNumberStateJavaLangObjectNull = (usSecondaryPhoneNumberState) != (null);
                    if (usSecondaryPhoneNumberStateJavaLangObjectNull) {


                        usSecondaryPhoneNumberStateValue = usSecondaryPhoneNumberState.getValue();

                        usSecondaryPhoneNumberStateValueJavaLangObjectNull = (usSecondaryPhoneNumberStateValue) != (null);
                        if (usSecondaryPhoneNumberStateValueJavaLangObjectNull) {




                            usSecondaryPhoneNumberStateValue.setPhoneNumber(((java.lang.String) (floatLabelViewText)));
                        }
                    }
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root and fills a five-slot array, indices 0 to 4, with the root
     * ConstraintLayout, the three FloatLabelView fields and the error text view from
     * sViewsWithIds; the private constructor then unpacks it.
     */
    public CheckInPassengerPhoneFieldsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckInPassengerPhoneFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single id 0 handled by
        // onFieldChange; the view arguments follow the superclass constructor's parameter order,
        // which is why the slots appear as 2, 1, 4, 3 rather than in sequence.
        super(bindingComponent, root, 1

            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[2]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving each
        // tag free again; setRootTag then ties the root view to this binding.
        this.areaCityCodeEt.setTag(null);
        this.countryAccessCodeSpinner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEt.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings both pushes the model values and attaches the
        // three inverse listeners; without it no pass would attach them until invalidateAll is
        // called.
        invalidateAll();
    }

    /**
     * Any nonzero mask counts as pending, whether it came from the flow (0x1), a new view model
     * (0x2) or a full invalidation (0x4).
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are replaced by 0x4 alone; that is
                // enough, because 0x4 passes both the 0x7 value check and the 0x4 listener check
                // in executeBindings.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }
    /**
     * Only local field 0, the state flow registered in executeBindings, is observed; any other id
     * returns false and schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUsSecondaryPhoneNumberState((kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUsSecondaryPhoneNumberState(kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> UsSecondaryPhoneNumberState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks the framework to rebind.
        // Example: the flow emits a new PhoneFieldData, the mask becomes 0x1, and executeBindings
        // re-reads the values but leaves the listeners alone because 0x1 & 0x4 is 0.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    /**
     * Stores the view model first and then sets bit 0x2 under the lock, so the next
     * executeBindings reads the new object; it also notifies BR.viewModel observers and requests a
     * rebind. A null view model is accepted and leads to null values and enabled false being
     * passed to the adapters on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns true only for BR.viewModel; any other variable id is ignored and reported as not
     * set.
     */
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
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a change that arrives while the
        // views are being updated sets a fresh bit for the next pass instead of being wiped out by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usSecondaryPhoneNumberStateValuePhoneNumber = null;
        java.lang.String usSecondaryPhoneNumberStateValueAreaCityCode = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData> usSecondaryPhoneNumberState = null;
        boolean usSecondaryPhoneNumberStateValueEnabled = false;
        java.lang.Object usSecondaryPhoneNumberStateValueAccessCodeCountry = null;
        com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData usSecondaryPhoneNumberStateValue = null;
        com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState state = null;

        // 0x7 covers all three bits, so every kind of change re-reads the whole chain from
        // mViewModel down to the PhoneFieldData values.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }


                if (state != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState
                    usSecondaryPhoneNumberState = state.getUsSecondaryPhoneNumberState();
                }
            // Re-registers slot 0 on every value pass with whichever flow the current state holds,
            // so after a view model swap the binding listens to the new flow, whose emissions
            // reach onFieldChange as local field 0.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, usSecondaryPhoneNumberState);


                if (usSecondaryPhoneNumberState != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState.value
                    usSecondaryPhoneNumberStateValue = usSecondaryPhoneNumberState.getValue();
                }


                // When any link in the chain is null the locals keep their defaults, so the
                // adapters receive null texts, a null access code and enabled false.
                if (usSecondaryPhoneNumberStateValue != null) {
                    // read viewModel.state.usSecondaryPhoneNumberState.value.phoneNumber
                    usSecondaryPhoneNumberStateValuePhoneNumber = usSecondaryPhoneNumberStateValue.getPhoneNumber();
                    // read viewModel.state.usSecondaryPhoneNumberState.value.accessCodeCountry
                    usSecondaryPhoneNumberStateValueAccessCodeCountry = usSecondaryPhoneNumberStateValue.getAccessCodeCountry();
                    // read viewModel.state.usSecondaryPhoneNumberState.value.enabled
                    usSecondaryPhoneNumberStateValueEnabled = usSecondaryPhoneNumberStateValue.getEnabled();
                    // read viewModel.state.usSecondaryPhoneNumberState.value.areaCityCode
                    usSecondaryPhoneNumberStateValueAreaCityCode = usSecondaryPhoneNumberStateValue.getAreaCityCode();
                }
        }
        // One enabled flag drives all three views, so the area code, the country spinner and the
        // number are always enabled or disabled together.
        if ((dirtyFlags & 0x7L) != 0) {

            FieldCommonBindingAdaptersKt.setEnabled(this.areaCityCodeEt, usSecondaryPhoneNumberStateValueEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.areaCityCodeEt, usSecondaryPhoneNumberStateValueAreaCityCode);
            PhoneFieldBindingAdaptersKt.setAccessCode(this.countryAccessCodeSpinner, usSecondaryPhoneNumberStateValueAccessCodeCountry);
            FieldCommonBindingAdaptersKt.setEnabled(this.countryAccessCodeSpinner, usSecondaryPhoneNumberStateValueEnabled);
            FieldCommonBindingAdaptersKt.setEnabled(this.phoneNumberEt, usSecondaryPhoneNumberStateValueEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.phoneNumberEt, usSecondaryPhoneNumberStateValuePhoneNumber);
        }
        // Listeners are attached only on a full invalidation, not on flow or view model changes,
        // since they look up mViewModel themselves each time they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.areaCityCodeEt, areaCityTextListener);
            PhoneFieldBindingAdaptersKt.setAccessCodeListener(this.countryAccessCodeSpinner, accessCodeListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.phoneNumberEt, phoneNumberTextListener);
        }
    }
}
