/*
 * Binds a check-in phone form (a country access code spinner, an area/city code field and a phone
 * number field) to the PhoneFieldData held in the view model state's usPrimaryPhoneNumberState
 * flow. setViewModel, invalidateAll and the flow observer only record work as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits, reads
 * viewModel.state.usPrimaryPhoneNumberState.value and pushes its enabled flag and three values
 * into the views. In the other direction, three inverse listeners, installed on a full rebind,
 * copy user edits back into that PhoneFieldData. The error TextView is handed to the superclass
 * and not written here.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.PhoneFieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.PhoneFieldBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;
import com.ixtabex.mobile.R;

import kotlinx.coroutines.flow.StateFlow;

public class CheckInPrimaryMobilePhoneInfoBindingImpl extends CheckInPrimaryMobilePhoneInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The error TextView is the one view located by resource id; it becomes index 4 of the
        // bindings array built in the constructor.
        sViewsWithIds.put(R.id.phone_number_error_tv, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Inverse listener for the area/city code field: reads the field's text and stores it with
     * setAreaCityCode on the current PhoneFieldData of usPrimaryPhoneNumberState. If the view
     * model, its state, the flow or the flow's value is null, the edit is dropped without error.
     * It is attached only when executeBindings sees bit 0x4.
     */
    private InverseBindingListener areaCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = FieldTextBindingAdaptersKt.getFloatLabelViewText(CheckInPrimaryMobilePhoneInfoBindingImpl.this.areaCityCodeEt);
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPrimaryMobilePhoneInfoBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {

                    StateFlow<PhoneFieldData> usPrimaryPhoneNumberState = state.getUsPrimaryPhoneNumberState();
                    boolean usPrimaryPhoneNumberStateJavaLangObjectNull = false;

                    usPrimaryPhoneNumberStateJavaLangObjectNull = (usPrimaryPhoneNumberState) != (null);
                    if (usPrimaryPhoneNumberStateJavaLangObjectNull) {


                        PhoneFieldData usPrimaryPhoneNumberData = usPrimaryPhoneNumberState.getValue();
                        boolean usPrimaryPhoneNumberDataJavaLangObjectNull = false;

                        usPrimaryPhoneNumberDataJavaLangObjectNull = (usPrimaryPhoneNumberData) != (null);
                        if (usPrimaryPhoneNumberDataJavaLangObjectNull) {


                            usPrimaryPhoneNumberData.setAreaCityCode(textString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk as areaCodeListener, but takes the spinner's selected access code as an untyped
     * Object and stores it with setAccessCodeCountry; a null link anywhere drops the selection.
     */
    private InverseBindingListener accessCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object accessCodeObj = PhoneFieldBindingAdaptersKt.getAccessCode(CheckInPrimaryMobilePhoneInfoBindingImpl.this.countryAccessCodeSpinner);
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPrimaryMobilePhoneInfoBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {

                    StateFlow<PhoneFieldData> usPrimaryPhoneNumberState = state.getUsPrimaryPhoneNumberState();
                    boolean usPrimaryPhoneNumberStateJavaLangObjectNull = false;

                    usPrimaryPhoneNumberStateJavaLangObjectNull = (usPrimaryPhoneNumberState) != (null);
                    if (usPrimaryPhoneNumberStateJavaLangObjectNull) {


                        PhoneFieldData usPrimaryPhoneNumberData = usPrimaryPhoneNumberState.getValue();
                        boolean usPrimaryPhoneNumberDataJavaLangObjectNull = false;

                        usPrimaryPhoneNumberDataJavaLangObjectNull = (usPrimaryPhoneNumberData) != (null);
                        if (usPrimaryPhoneNumberDataJavaLangObjectNull) {


                            usPrimaryPhoneNumberData.setAccessCodeCountry(accessCodeObj);
                        }
                    }
                }
            }
        }
    };
    /**
     * Same walk for the phone number field, storing its text with setPhoneNumber.
     */
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = FieldTextBindingAdaptersKt.getFloatLabelViewText(CheckInPrimaryMobilePhoneInfoBindingImpl.this.phoneNumberEt);
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPrimaryMobilePhoneInfoBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                CheckInPassengerDetailsItemViewModelState state = viewModel.getState();
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {

                    StateFlow<PhoneFieldData> usPrimaryPhoneNumberState = state.getUsPrimaryPhoneNumberState();
                    boolean usPrimaryPhoneNumberStateJavaLangObjectNull = false;

                    usPrimaryPhoneNumberStateJavaLangObjectNull = (usPrimaryPhoneNumberState) != (null);
                    if (usPrimaryPhoneNumberStateJavaLangObjectNull) {


                        PhoneFieldData usPrimaryPhoneNumberData = usPrimaryPhoneNumberState.getValue();
                        boolean usPrimaryPhoneNumberDataJavaLangObjectNull = false;

                        usPrimaryPhoneNumberDataJavaLangObjectNull = (usPrimaryPhoneNumberData) != (null);
                        if (usPrimaryPhoneNumberDataJavaLangObjectNull) {


                            usPrimaryPhoneNumberData.setPhoneNumber(textString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means the observed flow emitted, 0x2 a new view model was set, and
     * 0x4 everything must be rebound, including listener setup. The field starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x4. It is only touched inside
     * synchronized (this), so a bit set while executeBindings runs is either taken by that pass or
     * left for the next.
     */
    private long mDirtyFlags = -1L;

    public CheckInPrimaryMobilePhoneInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root layout at index 0, the three input views
        // at 1 to 3 and the error text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CheckInPrimaryMobilePhoneInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and must match the single observable
        // registered under id 0 in executeBindings. Views are passed in the order the superclass
        // constructor expects, which is why bindings[2] comes before bindings[1].
        super(bindingComponent, root, 1
                , (FloatLabelView) bindings[2]
                , (FloatLabelView) bindings[1]
                , (TextView) bindings[4]
                , (FloatLabelView) bindings[3]
        );
        // The tags used to locate these views are cleared once the views are held in fields.
        this.areaCityCodeEt.setTag(null);
        this.countryAccessCodeSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEt.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first executeBindings, which fills the views and installs
        // the three inverse listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads the whole chain from
            // the new view model. Listeners are not reinstalled; they read this.viewModel each
            // time they fire, so they follow the new one.
            mDirtyFlags |= 0x2L;
        }
        // BR.viewModel is the generated id of the viewModel variable and must match the id tested
        // in setVariable.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            // Assigning rather than OR-ing drops the other bits, which loses nothing because 0x4
            // alone triggers both the value block and the listener block in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the usPrimaryPhoneNumberState flow registered in
                // executeBindings; returning true makes the base class schedule a rebind.
                return onChangeUsPrimaryPhoneNumberState((StateFlow<PhoneFieldData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false, which tells the caller this layout
        // has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeUsPrimaryPhoneNumberState(StateFlow<PhoneFieldData> ViewModelStateUsPrimaryPhoneNumberState, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing the flags in one locked step means changes that arrive
            // during this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUsPrimaryPhoneNumberDataPhoneNumber = null;
        Object viewModelUsPrimaryPhoneNumberDataAccessCodeCountry = null;
        PhoneFieldData viewModelUsPrimaryPhoneNumberData = null;
        CheckInPassengerDetailsItemViewModelState viewModelState = null;
        boolean viewModelUsPrimaryPhoneNumberDataEnabled = false;
        CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
        StateFlow<PhoneFieldData> viewModelUsPrimaryPhoneNumberState = null;
        String viewModelUsPrimaryPhoneNumberDataAreaCityCode = null;

        // Any of the three bits re-reads the full chain. A null at any link leaves the later
        // values at their defaults, so with no view model all three fields are disabled and their
        // text and access code are set to null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            if (viewModelState != null) {
                // read viewModel.state.usPrimaryPhoneNumberState
                viewModelUsPrimaryPhoneNumberState = viewModelState.getUsPrimaryPhoneNumberState();
            }

            // Registers this binding as observer of the current flow under local field 0,
            // replacing any earlier flow or dropping the observer when the value is null.
            // Emissions then reach onFieldChange and set bit 0x1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUsPrimaryPhoneNumberState);

            if (viewModelUsPrimaryPhoneNumberState != null) {
                // read viewModel.state.usPrimaryPhoneNumberState.getValue()
                viewModelUsPrimaryPhoneNumberData = viewModelUsPrimaryPhoneNumberState.getValue();
            }

            if (viewModelUsPrimaryPhoneNumberData != null) {
                // read viewModel.state.usPrimaryPhoneNumberState.getValue().enabled
                viewModelUsPrimaryPhoneNumberDataEnabled = viewModelUsPrimaryPhoneNumberData.getEnabled();
                // read viewModel.state.usPrimaryPhoneNumberState.getValue().phoneNumber
                viewModelUsPrimaryPhoneNumberDataPhoneNumber = viewModelUsPrimaryPhoneNumberData.getPhoneNumber();
                // read viewModel.state.usPrimaryPhoneNumberState.getValue().accessCodeCountry
                viewModelUsPrimaryPhoneNumberDataAccessCodeCountry = viewModelUsPrimaryPhoneNumberData.getAccessCodeCountry();
                // read viewModel.state.usPrimaryPhoneNumberState.getValue().areaCityCode
                viewModelUsPrimaryPhoneNumberDataAreaCityCode = viewModelUsPrimaryPhoneNumberData.getAreaCityCode();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // One enabled flag drives all three input views, so the group is enabled or disabled
            // together.
            FieldCommonBindingAdaptersKt.setEnabled(this.areaCityCodeEt, viewModelUsPrimaryPhoneNumberDataEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.areaCityCodeEt, viewModelUsPrimaryPhoneNumberDataAreaCityCode);
            PhoneFieldBindingAdaptersKt.setAccessCode(this.countryAccessCodeSpinner, viewModelUsPrimaryPhoneNumberDataAccessCodeCountry);
            FieldCommonBindingAdaptersKt.setEnabled(this.countryAccessCodeSpinner, viewModelUsPrimaryPhoneNumberDataEnabled);
            FieldCommonBindingAdaptersKt.setEnabled(this.phoneNumberEt, viewModelUsPrimaryPhoneNumberDataEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.phoneNumberEt, viewModelUsPrimaryPhoneNumberDataPhoneNumber);
        }
        // Listener setup runs only for invalidateAll's bit 0x4; a flow emission (0x1) or a new
        // view model (0x2) reuses the listeners already attached.
        if ((dirtyFlags & 0x4L) != 0) {

            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.areaCityCodeEt, areaCodeListener);
            PhoneFieldBindingAdaptersKt.setAccessCodeListener(this.countryAccessCodeSpinner, accessCodeListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.phoneNumberEt, phoneNumberListener);
        }
    }
}
