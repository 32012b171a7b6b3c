/*
 * Two-way binds three FloatLabelView fields (a country access code spinner, an area or city code
 * field and a phone number field) to three MutableStateFlow<FieldData> values read from the view
 * model's state. executeBindings reads each flow's current FieldData and pushes its enabled flag
 * and data into the matching view. It also registers the flows at local field ids 0, 1 and 2, so
 * each emission reaches onFieldChange, which sets that field's dirty bit and lets the runtime
 * schedule another pass. In the other direction, three InverseBindingListeners, attached only on a
 * full invalidation, copy what the user entered back into the current FieldData. Setters, flow
 * callbacks and executeBindings share mDirtyFlags and always touch it under a lock on this object.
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
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.PhoneFieldBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CheckInPassengerMobilePhoneInfoBindingImpl extends CheckInPassengerMobilePhoneInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Puts the error TextView, which has an id but no binding expressions, at index 4 of the
        // bindings array. The tagged root and the three fields take indices 0 to 3.
        viewsWithIds.put(R.id.phone_number_error_tv, 4);
    }

    /**
     * Used here only to clear its layout tag in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings: 0 is
        // the access code, 1 the phone number, 2 the area or city code. Returning true tells the
        // runtime to request a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCountryAccessCodeStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 1 :
                return onPhoneNumberStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 2 :
                return onAreaCityCodeStateChanged((MutableStateFlow<FieldData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the variable id for the view model and is also what setViewModel passes
        // to notifyPropertyChanged.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Bits: 0x1 access code state, 0x2 phone number state, 0x4 area/city code state, 0x8 view model, 0x10 everything
    private long mDirtyFlags = -1L;

    public CheckInPassengerMobilePhoneInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 come from tagged views and index 4 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CheckInPassengerMobilePhoneInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the three StateFlow slots used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (FloatLabelView) bindings[2]
            , (FloatLabelView) bindings[1]
            , (TextView) bindings[4]
            , (FloatLabelView) bindings[3]
            );
        this.areaCityCodeEt.setTag(null);
        this.countryAccessCodeSpinner.setTag(null);
        // The root sits at index 0 of the bindings array.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEt.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x10, so the first pass reads every flow and attaches the three
        // listeners.
        invalidateAll();
    }

    /**
     * Bit 0x8 is in every field mask (0x19, 0x1a, 0x1c), so a new view model makes the next pass
     * re-read and re-register all three flows. It does not reattach the listeners, which read
     * mViewModel each time they fire.
     */
    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding that the view model variable
        // changed, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any set bit counts as pending, including the initial value of -1.
     */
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
                // Assigns 0x10, which every mask in executeBindings includes, so this single bit
                // forces all the work, listener attachment included.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onAreaCityCodeStateChanged(MutableStateFlow<FieldData> ViewModelStateEmergencyContactDetailsAreaCityCodeState, int fieldId) {
        // Only fieldId 0, the id that StateFlow emissions carry, sets bit 0x4 and asks for a
        // rebind. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountryAccessCodeStateChanged(MutableStateFlow<FieldData> ViewModelStateEmergencyContactDetailsCountryAccessCodeState, int fieldId) {
        // Same rule as onAreaCityCodeStateChanged, but sets bit 0x1 for the access code flow.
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
    private boolean onPhoneNumberStateChanged(MutableStateFlow<FieldData> ViewModelStateEmergencyContactDetailsPhoneNumberState, int fieldId) {
        // Same rule, setting bit 0x2 for the phone number flow.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Writes the area/city code typed by the user back into the view model state
    private  InverseBindingListener areaCityCodeTextListener = new  InverseBindingListener() {
        // Reads the current text first, then walks the view model, state, flow and the flow's
        // current value, and drops the text if any link is null. The text goes into the existing
        // FieldData through setDataAsString rather than by assigning a new value to the flow.
        @Override
        public void onChange() {
            // FieldTextBindingAdaptersKt.getFloatLabelViewText(areaCityCodeEt)
            String areaCityCodeEtJavaLangObjectNullFieldTextBindingAdaptersKtGetFloatLabelViewTextAreaCityCodeEt = FieldTextBindingAdaptersKt.getFloatLabelViewText(areaCityCodeEt);
            // ViewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.state
                CheckInPassengerDetailsItemViewModelState viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState()
                    MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsAreaCityCodeState = viewModelState.getEmergencyContactDetailsAreaCityCodeState();
                    if (viewModelStateGetEmergencyContactDetailsAreaCityCodeState != null) {
                        // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState().getValue()
                        FieldData viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue = viewModelStateGetEmergencyContactDetailsAreaCityCodeState.getValue();
                        if (viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue != null) {
                            viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue.setDataAsString(areaCityCodeEtJavaLangObjectNullFieldTextBindingAdaptersKtGetFloatLabelViewTextAreaCityCodeEt);
                        }
                    }
                }
            }
        }
    };

    // Writes the access code chosen by the user back into the view model state
    private  InverseBindingListener accessCodeListener = new  InverseBindingListener() {
        // Same walk as the area code listener, but the spinner's access code is an Object and is
        // stored with setData instead of setDataAsString.
        @Override
        public void onChange() {
            // PhoneFieldBindingAdaptersKt.getAccessCode(countryAccessCodeSpinner)
            Object countryAccessCodeSpinnerJavaLangObjectNullPhoneFieldBindingAdaptersKtGetAccessCodeCountryAccessCodeSpinner = PhoneFieldBindingAdaptersKt.getAccessCode(countryAccessCodeSpinner);
            // ViewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.state
                CheckInPassengerDetailsItemViewModelState viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState()
                    MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsCountryAccessCodeState = viewModelState.getEmergencyContactDetailsCountryAccessCodeState();
                    if (viewModelStateGetEmergencyContactDetailsCountryAccessCodeState != null) {
                        // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState().getValue()
                        FieldData viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue = viewModelStateGetEmergencyContactDetailsCountryAccessCodeState.getValue();
                        if (viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue != null) {
                            viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue.setData(countryAccessCodeSpinnerJavaLangObjectNullPhoneFieldBindingAdaptersKtGetAccessCodeCountryAccessCodeSpinner);
                        }
                    }
                }
            }
        }
    };

    // Writes the phone number typed by the user back into the view model state
    private  InverseBindingListener phoneNumberTextListener = new  InverseBindingListener() {
        // Same null-checked walk, storing the phone number text with setDataAsString on the
        // current FieldData.
        @Override
        public void onChange() {
            // FieldTextBindingAdaptersKt.getFloatLabelViewText(phoneNumberEt)
            String phoneNumberEtJavaLangObjectNullFieldTextBindingAdaptersKtGetFloatLabelViewTextPhoneNumberEt = FieldTextBindingAdaptersKt.getFloatLabelViewText(phoneNumberEt);
            // ViewModel
            CheckInPassengerDetailsItemViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.state
                CheckInPassengerDetailsItemViewModelState viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    // ViewModel.state.getEmergencyContactDetailsPhoneNumberState()
                    MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsPhoneNumberState = viewModelState.getEmergencyContactDetailsPhoneNumberState();
                    if (viewModelStateGetEmergencyContactDetailsPhoneNumberState != null) {
                        // ViewModel.state.getEmergencyContactDetailsPhoneNumberState().getValue()
                        FieldData viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue = viewModelStateGetEmergencyContactDetailsPhoneNumberState.getValue();
                        if (viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue != null) {
                            viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue.setDataAsString(phoneNumberEtJavaLangObjectNullFieldTextBindingAdaptersKtGetFloatLabelViewTextPhoneNumberEt);
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock before any reading, so a change arriving
        // during this pass sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ViewModel
        CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState().getValue().getEnabled()
        boolean viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueEnabled = false;
        // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState().getValue().getData()
        Object viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueData = null;
        // ViewModel.state.getEmergencyContactDetailsPhoneNumberState().getValue().getEnabled()
        boolean viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueEnabled = false;
        // ViewModel.state.getEmergencyContactDetailsPhoneNumberState().getValue().getDataAsString()
        String viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueDataAsString = null;
        // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState().getValue().getEnabled()
        boolean viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueEnabled = false;
        // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState().getValue().getDataAsString()
        String viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueDataAsString = null;

        // 0x1f is every bit. The view model's state is fetched once here and shared by the three
        // per-field blocks. A null view model leaves state null, so every flow, value and default
        // below stays null or false.
        if ((dirtyFlags & 0x1fL) != 0) {
            // ViewModel.state
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }

            // 0x19 is the full bit 0x10, the view model bit 0x8 and the access code bit 0x1
            // combined. For example, if only the access code flow emits, flags are 0x1: 0x1 & 0x19
            // is 1, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the spinner is read and
            // updated.
            if ((dirtyFlags & 0x19L) != 0) {
                // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState()
                MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsCountryAccessCodeState = null;
                if (viewModelState != null) {
                    viewModelStateGetEmergencyContactDetailsCountryAccessCodeState = viewModelState.getEmergencyContactDetailsCountryAccessCodeState();
                }
                // Replaces whatever flow slot 0 observed before with this one, or drops the
                // observation when it is null, so a flow from an earlier view model stops
                // triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelStateGetEmergencyContactDetailsCountryAccessCodeState);
                // ViewModel.state.getEmergencyContactDetailsCountryAccessCodeState().getValue()
                FieldData viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue = null;
                if (viewModelStateGetEmergencyContactDetailsCountryAccessCodeState != null) {
                    viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue = viewModelStateGetEmergencyContactDetailsCountryAccessCodeState.getValue();
                }
                // A null FieldData leaves enabled false and data null, and both are still pushed
                // to the spinner below.
                if (viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue != null) {
                    viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueEnabled = viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue.getEnabled();
                    viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueData = viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValue.getData();
                }
            }

            // 0x1a is 0x10, 0x8 and the phone number bit 0x2 combined.
            if ((dirtyFlags & 0x1aL) != 0) {
                // ViewModel.state.getEmergencyContactDetailsPhoneNumberState()
                MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsPhoneNumberState = null;
                if (viewModelState != null) {
                    viewModelStateGetEmergencyContactDetailsPhoneNumberState = viewModelState.getEmergencyContactDetailsPhoneNumberState();
                }
                // Slot 1, matching case 1 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStateGetEmergencyContactDetailsPhoneNumberState);
                // ViewModel.state.getEmergencyContactDetailsPhoneNumberState().getValue()
                FieldData viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue = null;
                if (viewModelStateGetEmergencyContactDetailsPhoneNumberState != null) {
                    viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue = viewModelStateGetEmergencyContactDetailsPhoneNumberState.getValue();
                }
                if (viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue != null) {
                    viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueDataAsString = viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue.getDataAsString();
                    viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueEnabled = viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValue.getEnabled();
                }
            }

            // 0x1c is 0x10, 0x8 and the area or city code bit 0x4 combined.
            if ((dirtyFlags & 0x1cL) != 0) {
                // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState()
                MutableStateFlow<FieldData> viewModelStateGetEmergencyContactDetailsAreaCityCodeState = null;
                if (viewModelState != null) {
                    viewModelStateGetEmergencyContactDetailsAreaCityCodeState = viewModelState.getEmergencyContactDetailsAreaCityCodeState();
                }
                // Slot 2, matching case 2 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStateGetEmergencyContactDetailsAreaCityCodeState);
                // ViewModel.state.getEmergencyContactDetailsAreaCityCodeState().getValue()
                FieldData viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue = null;
                if (viewModelStateGetEmergencyContactDetailsAreaCityCodeState != null) {
                    viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue = viewModelStateGetEmergencyContactDetailsAreaCityCodeState.getValue();
                }
                if (viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue != null) {
                    viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueDataAsString = viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue.getDataAsString();
                    viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueEnabled = viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValue.getEnabled();
                }
            }
        }

        // Views are written under the same mask used to read their values, so a view is touched
        // only when its inputs may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            FieldCommonBindingAdaptersKt.setEnabled(this.areaCityCodeEt, viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.areaCityCodeEt, viewModelStateGetEmergencyContactDetailsAreaCityCodeStateGetValueDataAsString);
        }
        // Listeners are attached only when bit 0x10 is set, that is once after construction and
        // again after each invalidateAll. They do not need to follow view model changes, because
        // they read mViewModel when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.areaCityCodeEt, areaCityCodeTextListener);
            PhoneFieldBindingAdaptersKt.setAccessCodeListener(this.countryAccessCodeSpinner, accessCodeListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.phoneNumberEt, phoneNumberTextListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The access code is passed as the Object from getData, while the two text fields use
            // getDataAsString.
            PhoneFieldBindingAdaptersKt.setAccessCode(this.countryAccessCodeSpinner, viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueData);
            FieldCommonBindingAdaptersKt.setEnabled(this.countryAccessCodeSpinner, viewModelStateGetEmergencyContactDetailsCountryAccessCodeStateGetValueEnabled);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            FieldCommonBindingAdaptersKt.setEnabled(this.phoneNumberEt, viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueEnabled);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.phoneNumberEt, viewModelStateGetEmergencyContactDetailsPhoneNumberStateGetValueDataAsString);
        }
    }
}
