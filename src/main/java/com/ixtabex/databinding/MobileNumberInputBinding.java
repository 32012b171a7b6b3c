/*
 * Two-way data binding between a MobileNumberState and the country access code spinner, the
 * area/city code field and the phone number field, with an error TextView for validation.
 * executeBindings reads the state's three MutableStateFlow values into the views and registers the
 * flows for observation. When a flow emits, onFieldChange sets that flow's dirty bit and a rebind
 * follows. In the other direction, the three InverseBindingListeners copy view edits back into the
 * flows. onSourceChanged, reached through the SourceCallback attached to the area/city code field,
 * runs phone number validation. After construction every change to dirtyFlags is made under
 * synchronized(this).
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
import com.ixtabex.core.model.Country;
import com.ixtabex.core.validation.PhoneNumberValidator;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.generated.callback.SourceCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FloatLabelViewBindingAdaptersKt;
import com.ixtabex.module.checkInPurchase.presentation.MobileNumberState;

import kotlinx.coroutines.flow.MutableStateFlow;

public class MobileNumberInputBinding extends MobileRefactoredBinding implements SourceCallback.SourceListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the error TextView's ID to index 4, so mapBindings puts that view in the slot the
     * constructor reads as the error TextView.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.phone_number_error_tv, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * SourceCallback with source id 1 and this binding as listener; onSourceChanged does not look
     * at the id.
     */
    @Nullable
    private final InverseBindingListener callback;

    // Two-way binding: pushes the area/city code field text back into the state
    private InverseBindingListener areaCityCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and writes it into the areaCityCode flow. If no state
            // is bound or the flow is null, the edit is dropped.
            String areaCityCode = FieldTextBindingAdaptersKt.getFloatLabelViewText(MobileNumberInputBinding.this.areaCityCodeEt);
            MobileNumberState mobileNumberState = MobileNumberInputBinding.this.mobileNumberState;
            if (mobileNumberState != null) {
                MutableStateFlow<String> areaCityCodeFlow = mobileNumberState.getAreaCityCode();
                if (areaCityCodeFlow != null) {
                    areaCityCodeFlow.setValue(areaCityCode);
                }
            }
        }
    };

    // Two-way binding: pushes the selected country access code back into the state
    private InverseBindingListener countryAccessCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The spinner value comes back as Object and is cast to Country, so the spinner must
            // yield a Country or null. As above, nothing is written without both a bound state and
            // a flow.
            Object countryAccessCodeObject = FloatLabelViewBindingAdaptersKt.getSpinnerText(MobileNumberInputBinding.this.countryAccessCodeSpinner);
            MobileNumberState mobileNumberState = MobileNumberInputBinding.this.mobileNumberState;
            if (mobileNumberState != null) {
                MutableStateFlow<Country> countryAccessCodeFlow = mobileNumberState.getCountryAccessCode();
                if (countryAccessCodeFlow != null) {
                    countryAccessCodeFlow.setValue((Country) countryAccessCodeObject);
                }
            }
        }
    };

    // Two-way binding: pushes the phone number field text back into the state
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The phone number field follows the same path: its text goes into the phoneNumber
            // flow only when both the state and the flow exist.
            String phoneNumber = FieldTextBindingAdaptersKt.getFloatLabelViewText(MobileNumberInputBinding.this.phoneNumberEt);
            MobileNumberState mobileNumberState = MobileNumberInputBinding.this.mobileNumberState;
            if (mobileNumberState != null) {
                MutableStateFlow<String> phoneNumberFlow = mobileNumberState.getPhoneNumber();
                if (phoneNumberFlow != null) {
                    phoneNumberFlow.setValue(phoneNumber);
                }
            }
        }
    };

    /**
     * Bits are 1 for the phoneNumber flow, 2 for the countryAccessCode flow, 4 for the
     * areaCityCode flow, 8 for a replaced state and 16 for a full rebind. It starts with every bit
     * set; the constructor's invalidateAll narrows it to 16.
     */
    private long dirtyFlags = -1L;

    public MobileNumberInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots mapBindings fills: the root at 0, the three inputs at 1 to
        // 3 and the error TextView at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private MobileNumberInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange and the
        // registration slots used in executeBindings.
        super(bindingComponent, root, 3, (FloatLabelView) bindings[2], (FloatLabelView) bindings[1], (TextView) bindings[4], (FloatLabelView) bindings[3]);
        this.areaCityCodeEt.setTag(null);
        this.countryAccessCodeSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEt.setTag(null);
        setRootTag(root);
        this.callback = new SourceCallback(this, 1);
        // Makes the first executeBindings attach the listeners and read every flow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, because 16 alone already selects every binding section: each
            // mask tested in executeBindings includes 0x10.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 8 left by setMobileNumberState before its
        // rebind has run.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for the phone number, 1
        // for the country, 2 for the area/city code. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangePhoneNumber((MutableStateFlow<String>) object, fieldId);
            case 1:
                return onChangeCountryAccessCode((MutableStateFlow<Country>) object, fieldId);
            case 2:
                return onChangeAreaCityCode((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhoneNumber(MutableStateFlow<String> phoneNumber, int fieldId) {
        // fieldId BR._all means the observed value itself changed, so only that marks the field
        // dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryAccessCode(MutableStateFlow<Country> countryAccessCode, int fieldId) {
        // Bit 2 selects the country read and the spinner update in executeBindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAreaCityCode(MutableStateFlow<String> areaCityCode, int fieldId) {
        // Bit 4 selects the area/city code read and the field update.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_ = 0L;
        String areaCityCodeValue = null;
        String phoneNumberValue = null;
        Country countryAccessCodeValue = null;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets bits for the next rebind rather than being lost.
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MobileNumberState mobileNumberState = this.mobileNumberState;
        if ((dirtyFlags_ & 0x1FL) != 0L) {
            // 0x19 is bits 1, 8 and 16, so the phone flow is re-read when it emitted, when the
            // state was replaced, or on a full rebind. After setMobileNumberState the flags are 8,
            // and 8 & 0x19 = 8, so all three sections run. After only the phone flow emits the
            // flags are 1, and only this section runs.
            long l = dirtyFlags_ & 0x19L;
            if (l != 0L) {
                MutableStateFlow<String> phoneNumber = null;
                if (mobileNumberState != null) phoneNumber = mobileNumberState.getPhoneNumber();
                // Registers slot 0 on whatever flow the current state holds, null included. Later
                // emissions from that flow reach onFieldChange with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, phoneNumber);

                if (phoneNumber != null) {
                    phoneNumberValue = phoneNumber.getValue();
                }
            }

            // 0x1A is bits 2, 8 and 16, the country counterpart of the phone mask.
            l = dirtyFlags_ & 0x1AL;
            if (l != 0L) {
                MutableStateFlow<Country> countryAccessCode = null;
                if (mobileNumberState != null) countryAccessCode = mobileNumberState.getCountryAccessCode();
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, countryAccessCode);

                if (countryAccessCode != null) {
                    countryAccessCodeValue = countryAccessCode.getValue();
                }
            }

            // 0x1C is bits 4, 8 and 16, the area/city code counterpart.
            l = dirtyFlags_ & 0x1CL;
            if (l != 0L) {
                MutableStateFlow<String> areaCityCode = null;
                if (mobileNumberState != null) areaCityCode = mobileNumberState.getAreaCityCode();
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, areaCityCode);

                if (areaCityCode != null) {
                    areaCityCodeValue = areaCityCode.getValue();
                }
            }
        }

        // Listeners are attached only when bit 16 is set, and in the shown code only invalidateAll
        // sets that bit.
        if ((dirtyFlags_ & 0x10L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.areaCityCodeEt, this.callback);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.areaCityCodeEt, this.areaCityCodeListener);
            FloatLabelViewBindingAdaptersKt.setSpinnerTextListener(this.countryAccessCodeSpinner, this.countryAccessCodeListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.phoneNumberEt, this.phoneNumberListener);
        }

        // Uses the same mask as the matching read, so the field is written only when its value was
        // just read. With no state bound it is set to null.
        if ((dirtyFlags_ & 0x1CL) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.areaCityCodeEt, areaCityCodeValue);
        }

        if ((dirtyFlags_ & 0x1AL) != 0L) {
            FloatLabelViewBindingAdaptersKt.setSpinnerText(this.countryAccessCodeSpinner, countryAccessCodeValue);
        }

        // The phone mask 0x19 pairs with its read section in the same way.
        if ((dirtyFlags_ & 0x19L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.phoneNumberEt, phoneNumberValue);
        }
    }

    // Validates the phone number once an area/city code has been entered
    @Override
    public final void onSourceChanged(int sourceId) {
        // Validation runs only when the bound state's area/city code is non-null and non-empty, so
        // an empty field skips it.
        MobileNumberState mobileNumberState1 = this.mobileNumberState;
        if (mobileNumberState1 != null) {
            MutableStateFlow<String> areaCityCode = mobileNumberState1.getAreaCityCode();
            if (areaCityCode != null) {
                String value = areaCityCode.getValue();
                if (value != null && !value.isEmpty()) {
                    PhoneNumberValidator.validatePhoneNumber(this.countryAccessCodeSpinner, this.areaCityCodeEt, this.phoneNumberEt, this.phoneNumberErrorTv);
                    PhoneNumberValidator.validatePhoneNumber(this.countryAccessCodeSpinner, this.areaCityCodeEt, this.phoneNumberEt, this.phoneNumberErrorTv);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.state == variableId) {
            setMobileNumberState((MobileNumberState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMobileNumberState(@Nullable MobileNumberState mobileNumberState) {
        // Bit 8 matches every flow mask in executeBindings, so a new state rebinds all three
        // fields and re-registers their flows. requestRebind then schedules that pass.
        this.mobileNumberState = mobileNumberState;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
}
