/*
 * Binds a passenger check-in section to seven state flows taken from the view model's state, and
 * writes user edits back into them. The section has date of birth, gender, passport number and
 * expiry, two country-of-nationality pickers and a privacy text. A flow change, setViewModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the flows whose bits are set, re-registers
 * observation on them, and pushes enabled, required, visibility and value into the views. Edits go
 * the other way through the inverse listeners, which copy a view's text or selected object into
 * the current FieldData; a nationality selection also reaches onSourceChanged.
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
import com.ixtabex.generated.callback.SourceCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements SourceCallback.SourceListener so that mCallback can forward events from the
 * nationality picker to onSourceChanged.
 */
public class CheckInPassengerDetailsItemNationalityInfoBindingImpl extends CheckInPassengerDetailsItemNationalityInfoBinding implements SourceCallback.SourceListener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with binding expressions are found through their layout tags. These two label views
     * have none, so they are located by id and placed in slots 8 and 9 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nationality_label, 8);
        sViewsWithIds.put(R.id.tov_label, 9);
    }

    /**
     * The only source callback, with source id 1. It is attached to the nationality picker in the
     * full-rebind block of executeBindings.
     */
    @Nullable
    private final InverseBindingListener mCallback;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The low nine bits are inputs: 0x1 to 0x40 stand for the flows with local ids 0 to 6, 0x80
     * for the view model and 0x100 for a full rebind. Bits from 0x200 to 0x100000 are only ever
     * set on executeBindings' local copy, to record which branch a derived value took. The
     * starting -1L is replaced by 0x100 through invalidateAll before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public CheckInPassengerDetailsItemNationalityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots: slot 0 is the root, slots 1 to 7 are the tagged views
        // and slots 8 and 9 are the id-mapped labels.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CheckInPassengerDetailsItemNationalityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, and it must match the localFieldId cases
        // 0 to 6 in onFieldChange. The array slots passed here decide which view each binding
        // field refers to.
        super(bindingComponent, root, 7, (FloatLabelView) bindings[5], (FloatLabelView) bindings[2],
                (FloatLabelView) bindings[1], (FloatLabelView) bindings[6], (TextView) bindings[8],
                (FloatLabelView) bindings[4], (FloatLabelView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[9]);
        // The tags were needed only for mapBindings to find the views, so they are cleared once
        // each view is held in a field.
        this.birthDateTv.setTag(null);
        this.countyOfNationality.setTag(null);
        this.countyOfNationalityWithoutApis.setTag(null);
        this.genderSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passportExpiryTv.setTag(null);
        this.passportNumberEt.setTag(null);
        this.secureFlightPrivacy.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback = new SourceCallback(this, 1);
        // Bit 0x100 is part of every mask in executeBindings, so the first pass computes every
        // field, registers all seven flows and attaches all listeners.
        invalidateAll();
    }

    /**
     * 0x80 is part of every per-field mask, so a new view model re-reads all seven flows. The
     * listeners are not re-attached because that needs 0x100; they read mViewModel when they fire,
     * so they follow the new model anyway. A null model leaves every flow null: registrations are
     * dropped, every FieldData field is hidden, disabled and empty, and the privacy text is set to
     * GONE.
     */
    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // BR.viewModel is the variable id. `setVariable` must use the same id.
        notifyPropertyChanged(BR.viewModel);
        // Bits pile up until the rebind runs, so several changes made before it are applied in a
        // single executeBindings pass.
        super.requestRebind();
    }

    /**
     * The derived bits above 0x100 live only in executeBindings' local copy, so only the nine
     * input bits can make this true.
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

    /**
     * sourceId is not checked because mCallback, with id 1, is the only source. Without a view
     * model the event is dropped.
     */
    @Override
    public final void onSourceChanged(int sourceId) {
        CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = this.mViewModel;
        if (modelCheckInPassengerDetailsItemViewModel != null) {
            modelCheckInPassengerDetailsItemViewModel.onCountrySelectedObjectChange();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which discards any pending bits. Nothing is lost, because
            // 0x100 alone passes every mask.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountryOfNationalityWithoutApisState(
                        (MutableStateFlow<FieldData>) object, fieldId);
            case 1:
                return onChangeDateOfBirthState((MutableStateFlow<FieldData>) object,
                        fieldId);
            case 2:
                return onChangePassportNumberState(
                        (MutableStateFlow<FieldData>) object, fieldId);
            case 3:
                return onChangeGenderState((MutableStateFlow<FieldData>) object,
                        fieldId);
            case 4:
                return onChangeCountryOfNationalityState(
                        (MutableStateFlow<FieldData>) object, fieldId);
            case 5:
                return onChangeSecureFlightPrivacyState(
                        (MutableStateFlow<Boolean>) object, fieldId);
            case 6:
                return onChangePassportExpiryState(
                        (MutableStateFlow<FieldData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountryOfNationalityWithoutApisState(MutableStateFlow<FieldData> flow, int fieldId) {
        // Only `fieldId` BR._all, a change of the flow's whole value, marks the field dirty. Any
        // other id returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as the method above, with 0x2 for the date of birth flow. The methods
     * below use 0x4 passport number, 0x8 gender, 0x10 nationality, 0x20 privacy and 0x40 expiry.
     */
    private boolean onChangeDateOfBirthState(MutableStateFlow<FieldData> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassportNumberState(MutableStateFlow<FieldData> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGenderState(MutableStateFlow<FieldData> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryOfNationalityState(MutableStateFlow<FieldData> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecureFlightPrivacyState(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePassportExpiryState(MutableStateFlow<FieldData> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CheckInPassengerDetailsItemViewModel viewModel = mViewModel;
        boolean withoutApisVisible;
        boolean dateOfBirthVisible;
        boolean passportNumberVisible;
        FieldData nationalityValue;
        boolean nationalityVisible;
        CheckInPassengerDetailsItemViewModelState viewModelState;
        FieldData passportExpiryValue;
        boolean passportExpiryVisible;
        boolean dateOfBirthEnabled;
        FieldData passportNumberValue;
        Object nationalityData;
        String passportExpiryDataAsString;
        int secureFlightPrivacyVisibility;
        boolean genderVisible;
        Object withoutApisData;
        String dateOfBirthDataAsString;
        String passportNumberDataAsString;
        boolean withoutApisEnabled;
        boolean passportNumberEnabled;
        boolean genderEnabled;
        String genderDataAsString;
        MutableStateFlow<FieldData> countryOfNationalityState;
        boolean nationalityEnabled;
        boolean passportExpiryEnabled;
        // 0x1ff is all nine input bits. If none is set, every local takes a default and no view is
        // written, because every write block tests a mask inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            // 0x191 is its own flow 0x1, nationality 0x10, the view model 0x80 and a full rebind
            // 0x100. Nationality is included because the without-APIS picker's visibility and
            // enabled state are derived from the nationality field.
            long withoutApisFlags = dirtyFlags & 0x191L;
            if (withoutApisFlags != 0L) {
                MutableStateFlow<FieldData> countryOfNationalityWithoutApisState;
                if (viewModelState != null) {
                    countryOfNationalityWithoutApisState = viewModelState.getCountryOfNationalityWithoutApisState();
                } else {
                    countryOfNationalityWithoutApisState = null;
                }
                // Local id 0 must match case 0 in onFieldChange. Passing the current flow replaces
                // any earlier registration under that id, so a swapped state object is followed; a
                // null flow stops observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, countryOfNationalityWithoutApisState);
                FieldData withoutApisValue;
                if (countryOfNationalityWithoutApisState != null) {
                    withoutApisValue = countryOfNationalityWithoutApisState.getValue();
                } else {
                    withoutApisValue = null;
                }
                if (withoutApisValue != null) {
                    withoutApisVisible = withoutApisValue.getVisible();
                    withoutApisEnabled = withoutApisValue.getEnabled();
                } else {
                    withoutApisVisible = false;
                    withoutApisEnabled = false;
                }
                // Records the visibility branch: 0x40000 when visible, 0x20000 when not. Only
                // 0x40000 leads the later step to read the nationality field's visibility.
                if (withoutApisFlags != 0L) {
                    if (withoutApisVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 0x400 records enabled and 0x200 disabled. Only 0x400 makes the later step read
                // whether nationality is enabled.
                if ((dirtyFlags & 0x191L) != 0L) {
                    if (withoutApisEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // 0x181 leaves out 0x10. If only the nationality flow changes (dirty 0x10),
                // visibility and enabled are recomputed here, but the data stays null and the
                // picker's selected object is not rewritten, since that write is also guarded by
                // 0x181.
                if ((dirtyFlags & 0x181L) != 0L && withoutApisValue != null) {
                    withoutApisData = withoutApisValue.getData();
                } else {
                    withoutApisData = null;
                }
            } else {
                withoutApisVisible = false;
                withoutApisEnabled = false;
                withoutApisData = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                MutableStateFlow<FieldData> dateOfBirthState;
                if (viewModelState != null) {
                    dateOfBirthState = viewModelState.getDateOfBirthState();
                } else {
                    dateOfBirthState = null;
                }
                // Local id 1 pairs with bit 0x2 in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, dateOfBirthState);
                FieldData dateOfBirthValue;
                if (dateOfBirthState != null) {
                    dateOfBirthValue = dateOfBirthState.getValue();
                } else {
                    dateOfBirthValue = null;
                }
                if (dateOfBirthValue != null) {
                    dateOfBirthEnabled = dateOfBirthValue.getEnabled();
                    dateOfBirthDataAsString = dateOfBirthValue.getDataAsString();
                    dateOfBirthVisible = dateOfBirthValue.getVisible();
                } else {
                    dateOfBirthVisible = false;
                    dateOfBirthEnabled = false;
                    dateOfBirthDataAsString = null;
                }
            } else {
                dateOfBirthVisible = false;
                dateOfBirthEnabled = false;
                dateOfBirthDataAsString = null;
            }
            // Visibility of the passport number is kept as a branch bit because its group
            // visibility is read only when the field itself is visible.
            long passportNumberFlags = dirtyFlags & 0x184L;
            if (passportNumberFlags != 0L) {
                MutableStateFlow<FieldData> passportNumberState;
                if (viewModelState != null) {
                    passportNumberState = viewModelState.getPassportNumberState();
                } else {
                    passportNumberState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, passportNumberState);
                if (passportNumberState != null) {
                    passportNumberValue = passportNumberState.getValue();
                } else {
                    passportNumberValue = null;
                }
                if (passportNumberValue != null) {
                    passportNumberEnabled = passportNumberValue.getEnabled();
                    passportNumberDataAsString = passportNumberValue.getDataAsString();
                    passportNumberVisible = passportNumberValue.getVisible();
                } else {
                    passportNumberEnabled = false;
                    passportNumberDataAsString = null;
                    passportNumberVisible = false;
                }
                // 0x100000 when visible, 0x80000 when not. Only 0x100000 reads getGroupVisible
                // after this block.
                if (passportNumberFlags != 0L) {
                    if (passportNumberVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                passportNumberValue = null;
                passportNumberEnabled = false;
                passportNumberDataAsString = null;
                passportNumberVisible = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                MutableStateFlow<FieldData> genderState;
                if (viewModelState != null) {
                    genderState = viewModelState.getGenderState();
                } else {
                    genderState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, genderState);
                FieldData genderValue;
                if (genderState != null) {
                    genderValue = genderState.getValue();
                } else {
                    genderValue = null;
                }
                if (genderValue != null) {
                    genderEnabled = genderValue.getEnabled();
                    genderDataAsString = genderValue.getDataAsString();
                    genderVisible = genderValue.getVisible();
                } else {
                    genderVisible = false;
                    genderEnabled = false;
                    genderDataAsString = null;
                }
            } else {
                genderVisible = false;
                genderEnabled = false;
                genderDataAsString = null;
            }
            // countryOfNationalityState is declared outside this block because the step after it
            // may fetch the flow again and reuse it.
            long nationalityFlags = dirtyFlags & 0x190L;
            if (nationalityFlags != 0L) {
                if (viewModelState != null) {
                    countryOfNationalityState = viewModelState.getCountryOfNationalityState();
                } else {
                    countryOfNationalityState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, countryOfNationalityState);
                if (countryOfNationalityState != null) {
                    nationalityValue = countryOfNationalityState.getValue();
                } else {
                    nationalityValue = null;
                }
                if (nationalityValue != null) {
                    nationalityVisible = nationalityValue.getVisible();
                    nationalityEnabled = nationalityValue.getEnabled();
                    nationalityData = nationalityValue.getData();
                } else {
                    nationalityVisible = false;
                    nationalityEnabled = false;
                    nationalityData = null;
                }
                // 0x4000 when nationality is visible, 0x2000 when not. Only 0x4000 leads to
                // reading its group visibility.
                if (nationalityFlags != 0L) {
                    if (nationalityVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                countryOfNationalityState = null;
                nationalityValue = null;
                nationalityVisible = false;
                nationalityEnabled = false;
                nationalityData = null;
            }
            long secureFlightPrivacyFlags = dirtyFlags & 0x1a0L;
            if (secureFlightPrivacyFlags != 0L) {
                MutableStateFlow<Boolean> secureFlightPrivacyState;
                if (viewModelState != null) {
                    secureFlightPrivacyState = viewModelState.getSecureFlightPrivacyState();
                } else {
                    secureFlightPrivacyState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, secureFlightPrivacyState);
                // safeUnbox turns a null flow or a null value into false, so missing state hides
                // the privacy text with GONE.
                boolean showSecureFlightPrivacy = ViewDataBinding.safeUnbox(secureFlightPrivacyState != null
                        ? secureFlightPrivacyState.getValue() : null);
                if (secureFlightPrivacyFlags != 0L) {
                    dirtyFlags |= showSecureFlightPrivacy ? 0x1000L : 0x800L;
                }
                if (!showSecureFlightPrivacy) {
                    secureFlightPrivacyVisibility = View.GONE;
                } else {
                    secureFlightPrivacyVisibility = View.VISIBLE;
                }
            } else {
                secureFlightPrivacyVisibility = 0;
            }
            // 0x1c0 is the expiry flow 0x40 plus the view model and full-rebind bits.
            long passportExpiryFlags = dirtyFlags & 0x1c0L;
            if (passportExpiryFlags != 0L) {
                MutableStateFlow<FieldData> passportExpiryState;
                if (viewModelState != null) {
                    passportExpiryState = viewModelState.getPassportExpiryState();
                } else {
                    passportExpiryState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, passportExpiryState);
                if (passportExpiryState != null) {
                    passportExpiryValue = passportExpiryState.getValue();
                } else {
                    passportExpiryValue = null;
                }
                if (passportExpiryValue != null) {
                    passportExpiryVisible = passportExpiryValue.getVisible();
                    passportExpiryEnabled = passportExpiryValue.getEnabled();
                    passportExpiryDataAsString = passportExpiryValue.getDataAsString();
                } else {
                    passportExpiryVisible = false;
                    passportExpiryDataAsString = null;
                    passportExpiryEnabled = false;
                }
                // 0x10000 when expiry is visible, 0x8000 when not. Only 0x10000 reads its group
                // visibility.
                if (passportExpiryFlags != 0L) {
                    if (passportExpiryVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                passportExpiryValue = null;
                passportExpiryVisible = false;
                passportExpiryEnabled = false;
                passportExpiryDataAsString = null;
            }
        } else {
            // No input bit is set, so these defaults are never written to a view.
            passportExpiryValue = null;
            genderVisible = false;
            dateOfBirthEnabled = false;
            dateOfBirthDataAsString = null;
            dateOfBirthVisible = false;
            withoutApisVisible = false;
            nationalityData = null;
            genderEnabled = false;
            passportExpiryVisible = false;
            passportNumberValue = null;
            withoutApisData = null;
            genderDataAsString = null;
            passportExpiryEnabled = false;
            nationalityValue = null;
            countryOfNationalityState = null;
            secureFlightPrivacyVisibility = 0;
            passportNumberDataAsString = null;
            passportNumberEnabled = false;
            withoutApisEnabled = false;
            passportNumberVisible = false;
            viewModelState = null;
            nationalityVisible = false;
            nationalityEnabled = false;
            passportExpiryDataAsString = null;
        }
        boolean passportNumberGroupVisible;
        // Passport number is shown only when both its visible and group-visible flags are true.
        // Example: visible true and group-visible false gives bit 0x100000 and false here, so the
        // field is hidden and not required.
        if ((dirtyFlags & 0x100000L) != 0L && passportNumberValue != null) {
            passportNumberGroupVisible = passportNumberValue.getGroupVisible();
        } else {
            passportNumberGroupVisible = false;
        }
        boolean passportExpiryGroupVisible;
        // Same rule as the passport number, gated on 0x10000.
        if ((dirtyFlags & 0x10000L) != 0L && passportExpiryValue != null) {
            passportExpiryGroupVisible = passportExpiryValue.getGroupVisible();
        } else {
            passportExpiryGroupVisible = false;
        }
        // The field without APIS is shown and enabled only where the country of nationality field is not
        boolean withoutApisFieldEnabled;
        boolean nationalityHidden;
        // 0x40400 holds the without-APIS visible and enabled branch bits. The nationality flow is
        // fetched and registered again because its own block may have been skipped. Example: if
        // only the without-APIS flow changed (dirty 0x1), 0x190 misses and nationalityValue is
        // still null, so it has to be read here.
        if ((dirtyFlags & 0x40400L) != 0L) {
            if (viewModelState != null) {
                countryOfNationalityState = viewModelState.getCountryOfNationalityState();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, countryOfNationalityState);
            if (countryOfNationalityState != null) {
                nationalityValue = countryOfNationalityState.getValue();
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (nationalityValue != null) {
                    nationalityVisible = nationalityValue.getVisible();
                }
                // Inside this branch, the nationality branch bits are recorded only when
                // nationality's own inputs changed.
                if ((dirtyFlags & 0x190L) != 0L) {
                    if (nationalityVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                nationalityHidden = !nationalityVisible;
            } else {
                nationalityHidden = false;
            }
            // Reaching this point needs 0x400, meaning the without-APIS field is itself enabled.
            // It then becomes enabled only if nationality is disabled.
            if ((dirtyFlags & 0x400L) != 0L) {
                if (nationalityValue != null) {
                    nationalityEnabled = nationalityValue.getEnabled();
                }
                withoutApisFieldEnabled = !nationalityEnabled;
            } else {
                withoutApisFieldEnabled = false;
            }
        } else {
            withoutApisFieldEnabled = false;
            nationalityHidden = false;
        }
        // Worked example: the without-APIS field is visible and enabled while nationality is
        // hidden and disabled, which gives withoutApisFieldVisible true and
        // withoutApisFieldEnabled true. If nationality is visible instead, nationalityHidden is
        // false, and the picker is hidden and not required.
        long withoutApisFlags = dirtyFlags & 0x191L;
        boolean withoutApisFieldVisible;
        if (withoutApisFlags != 0L) {
            if (!withoutApisEnabled) {
                withoutApisFieldEnabled = false;
            }
            // Visible only when the field's own flag is true and nationality is hidden. If this
            // field is not visible, 0x40000 is unset and nationalityHidden stays false as well.
            withoutApisFieldVisible = !withoutApisVisible ? false : nationalityHidden;
        } else {
            withoutApisFieldVisible = false;
            withoutApisFieldEnabled = false;
        }
        long passportExpiryFlags = dirtyFlags & 0x1c0L;
        boolean passportExpiryFieldVisible;
        if (passportExpiryFlags != 0L) {
            // Expiry is shown and required only when both its visible and group-visible flags are
            // true.
            passportExpiryFieldVisible = !passportExpiryVisible ? false : passportExpiryGroupVisible;
        } else {
            passportExpiryFieldVisible = false;
        }
        long passportNumberFlags = dirtyFlags & 0x184L;
        boolean passportNumberFieldVisible = passportNumberFlags != 0L
                ? !passportNumberVisible ? false : passportNumberGroupVisible : false;
        // Group visibility is read only under 0x4000, that is when nationality itself is visible.
        // Otherwise it is false, which hides the nationality picker.
        boolean nationalityGroupVisible = (dirtyFlags & 0x4000L) != 0L && nationalityValue != null
                ? nationalityValue.getGroupVisible() : false;
        long nationalityFlags = dirtyFlags & 0x190L;
        boolean nationalityFieldVisible;
        if (nationalityFlags != 0L) {
            nationalityFieldVisible = !nationalityVisible ? false : nationalityGroupVisible;
        } else {
            nationalityFieldVisible = false;
        }
        // For date of birth, required follows visibility directly. The same string is set both as
        // the selected object and as the text.
        if ((dirtyFlags & 0x182L) != 0L) {
            birthDateTv.setEnabled(dateOfBirthEnabled);
            birthDateTv.setRequired(dateOfBirthVisible);

            FieldObjectBindingAdaptersKt.setSelectedObject(birthDateTv, dateOfBirthDataAsString);

            FieldCommonBindingAdaptersKt.setVisibility(birthDateTv, dateOfBirthVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(birthDateTv, dateOfBirthDataAsString);
        }
        // Runs only on a full rebind, not on a change of view model. The listeners look up
        // mViewModel each time they fire, so they keep working after setViewModel without being
        // attached again.
        if ((dirtyFlags & 0x100L) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(birthDateTv, birthDateTvAndroidTextAttrChanged);
            FieldObjectBindingAdaptersKt.setListener(countyOfNationality, countyOfNationalityandroidSelectedObjectAttrChanged);
            // The nationality picker gets a second listener: mCallback, which leads to
            // onSourceChanged and the view model's country-change handler.
            FieldObjectBindingAdaptersKt.setListener(countyOfNationality, mCallback);
            FieldObjectBindingAdaptersKt.setListener(countyOfNationalityWithoutApis, countyOfNationalityWithoutApisandroidSelectedObjectAttrChanged);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(genderSpinner, genderSpinnerAndroidTextAttrChanged);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(passportExpiryTv, passportExpiryTvAndroidTextAttrChanged);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(passportNumberEt, passportNumberEtAndroidTextAttrChanged);
        }
        // Nationality is enabled from its own flag, but required and visibility both come from
        // visible and group-visible together.
        if (nationalityFlags != 0L) {
            FieldObjectBindingAdaptersKt.setSelectedObject(countyOfNationality, nationalityData);
            FieldCommonBindingAdaptersKt.setEnabled(countyOfNationality, nationalityEnabled);
            FieldCommonBindingAdaptersKt.setRequired(countyOfNationality, nationalityFieldVisible);

            FieldCommonBindingAdaptersKt.setVisibility(countyOfNationality, nationalityFieldVisible);
        }
        // The selected object is written only under 0x181, so a change to nationality alone leaves
        // the without-APIS selection as it was.
        if ((dirtyFlags & 0x181L) != 0L) {
            FieldObjectBindingAdaptersKt.setSelectedObject(countyOfNationalityWithoutApis, withoutApisData);
        }
        // Enabled, required and visibility here are the combined values worked out against the
        // nationality field.
        if (withoutApisFlags != 0L) {
            FieldCommonBindingAdaptersKt.setEnabled(countyOfNationalityWithoutApis, withoutApisFieldEnabled);
            FieldCommonBindingAdaptersKt.setRequired(countyOfNationalityWithoutApis, withoutApisFieldVisible);

            FieldCommonBindingAdaptersKt.setVisibility(countyOfNationalityWithoutApis, withoutApisFieldVisible);
        }
        // Gender follows the date of birth pattern: required mirrors visibility, and the string is
        // set both as the selected object and as the text.
        if ((dirtyFlags & 0x188L) != 0L) {
            genderSpinner.setEnabled(genderEnabled);
            genderSpinner.setRequired(genderVisible);

            FieldObjectBindingAdaptersKt.setSelectedObject(genderSpinner, genderDataAsString);

            FieldCommonBindingAdaptersKt.setVisibility(genderSpinner, genderVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(genderSpinner, genderDataAsString);
        }
        if (passportExpiryFlags != 0L) {
            FieldCommonBindingAdaptersKt.setEnabled(passportExpiryTv, passportExpiryEnabled);
            FieldCommonBindingAdaptersKt.setRequired(passportExpiryTv, passportExpiryFieldVisible);

            FieldCommonBindingAdaptersKt.setVisibility(passportExpiryTv, passportExpiryFieldVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(passportExpiryTv, passportExpiryDataAsString);
        }
        // Passport number is enabled from its own flag, while required and visibility use the
        // combined visible and group-visible value.
        if (passportNumberFlags != 0L) {
            FieldCommonBindingAdaptersKt.setEnabled(passportNumberEt, passportNumberEnabled);
            FieldCommonBindingAdaptersKt.setRequired(passportNumberEt, passportNumberFieldVisible);

            FieldCommonBindingAdaptersKt.setVisibility(passportNumberEt, passportNumberFieldVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(passportNumberEt, passportNumberDataAsString);
        }
        // secureFlightPrivacyVisibility is computed under this same mask, so a value that was not
        // computed is never applied.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            secureFlightPrivacy.setVisibility(secureFlightPrivacyVisibility);
        }
    }

    /**
     * Each inverse listener reads the view and follows view model, state, flow and current value.
     * A null at any link drops the edit silently. The edit goes into the current FieldData object
     * through its setter; no new value is assigned to the flow.
     */
    private InverseBindingListener birthDateTvAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(birthDateTv);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getDateOfBirthState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * The pickers pass their selected object through setData, while the text fields use
     * setDataAsString.
     */
    private InverseBindingListener countyOfNationalityandroidSelectedObjectAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object callbackArg_0 = FieldObjectBindingAdaptersKt.getSelectedObject(countyOfNationality);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getCountryOfNationalityState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setData(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes the without-APIS selection into that picker's own flow, separate from the nationality
     * flow.
     */
    private InverseBindingListener countyOfNationalityWithoutApisandroidSelectedObjectAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object callbackArg_0 = FieldObjectBindingAdaptersKt.getSelectedObject(countyOfNationalityWithoutApis);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getCountryOfNationalityWithoutApisState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setData(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * The gender view's text goes back into the gender flow's current value.
     */
    private InverseBindingListener genderSpinnerAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(genderSpinner);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getGenderState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * The expiry view's text goes back into the passport expiry flow's current value.
     */
    private InverseBindingListener passportExpiryTvAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(passportExpiryTv);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getPassportExpiryState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
    /**
     * The passport number view's text goes back into the passport number flow's current value.
     */
    private InverseBindingListener passportNumberEtAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = FieldTextBindingAdaptersKt.getFloatLabelViewText(passportNumberEt);
            CheckInPassengerDetailsItemViewModel modelCheckInPassengerDetailsItemViewModel = mViewModel;
            if (modelCheckInPassengerDetailsItemViewModel != null) {
                CheckInPassengerDetailsItemViewModelState modelState = modelCheckInPassengerDetailsItemViewModel.getState();
                if (modelState != null) {
                    MutableStateFlow<FieldData> modelStateFlow = modelState.getPassportNumberState();
                    if (modelStateFlow != null) {
                        FieldData modelStateFieldData = modelStateFlow.getValue();
                        if (modelStateFieldData != null) {
                            modelStateFieldData.setDataAsString(callbackArg_0);
                        }
                    }
                }
            }
        }
    };
}
