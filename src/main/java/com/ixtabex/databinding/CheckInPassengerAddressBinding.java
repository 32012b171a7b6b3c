/*
 * Keeps a five-field address form (country, state selector, street line, postal code and city) in
 * step with the view model's per-field StateFlows of FieldData, in both directions. Changes reach
 * the views when a flow emits or when the view model is replaced. The change handlers set a bit in
 * dirtyFlags, and executeBindings later snapshots and clears those bits, re-reads only the
 * affected FieldData and pushes its enabled flag, visibility and value onto the matching view.
 * User edits travel back through the five inverse listeners, which write the widget's current text
 * or selected object into the FieldData held by the flow. After construction, every access to the
 * dirtyFlags field is made under the object's monitor.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.generated.callback.SourceCallback;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

import kotlinx.coroutines.flow.MutableStateFlow;

public class CheckInPassengerAddressBinding extends CheckInPassengerAddressInfoBinding implements SourceCallback.SourceListener {

    /**
     * Both are null, so mapBindings is given no included layouts and no extra id-to-index map.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Built in the constructor as a SourceCallback with this class as its listener and source id
     * 1, then attached to the country field on a full rebind; when it fires, onSourceChanged runs.
     */
    @androidx.annotation.Nullable
    private final androidx.databinding.InverseBindingListener clickListener;
    /**
     * Inverse listener for the city field. It reads the text shown in addressCityField first, then
     * walks from viewModel to its state, to the city flow and to the flow's current FieldData. If
     * any link in that chain is null, the edit is dropped without error. The text goes into the
     * existing FieldData object through setDataAsString; no new value is assigned to the flow.
     */
    private androidx.databinding.InverseBindingListener addressCityTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModeladdressCityState
            MutableStateFlow<FieldData> viewModeladdressCityState = null;
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getState()
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // viewModeladdressCityStateData
            FieldData viewModeladdressCityStateData = null;
            // fieldItemAddressCityDataAsString
            String fieldItemAddressCityDataAsString;
            // addressCityField
            FloatLabelView fieldItemAddressCity = CheckInPassengerAddressBinding.this.addressCityField;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // text currently shown in addressCityField
            fieldItemAddressCityDataAsString = FieldTextBindingAdaptersKt.getFloatLabelViewText(fieldItemAddressCity);
            // The widget text has already been read at this point, so the view is queried even
            // when no view model is bound.
            if (viewModelJavaLangObjectNull) {

                // viewModel.getState()
                viewModelState = viewModel.getState();

                if (viewModelState != null) {
                    // viewModelstate.getAddressCityState()
                    viewModeladdressCityState = viewModelState.getAddressCityState();
                    if (viewModeladdressCityState != null) {
                        // viewModeladdressCityStateData
                        viewModeladdressCityStateData = viewModeladdressCityState.getValue();
                        if (viewModeladdressCityStateData != null) {
                            viewModeladdressCityStateData.setDataAsString(fieldItemAddressCityDataAsString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counterpart for the country field. It reads the selected object from addressCountryField
     * instead of text and passes it to setData. It follows the same null chain as the city
     * listener.
     */
    private androidx.databinding.InverseBindingListener addressCountryListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModeladdressCountryState
            MutableStateFlow<FieldData> viewModeladdressCountryState = null;
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getState()
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // object currently selected in addressCountryField
            Object itemAddressCountrySelectedObject = FieldObjectBindingAdaptersKt.getSelectedObject(CheckInPassengerAddressBinding.this.addressCountryField);
            // viewModeladdressCountryStateData
            FieldData viewModeladdressCountryStateData = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getState()
                viewModelState = viewModel.getState();

                if (viewModelState != null) {
                    // viewModelstate.getAddressCountryState()
                    viewModeladdressCountryState = viewModelState.getAddressCountryState();
                    if (viewModeladdressCountryState != null) {
                        // viewModeladdressCountryStateData
                        viewModeladdressCountryStateData = viewModeladdressCountryState.getValue();
                        if (viewModeladdressCountryStateData != null) {
                            viewModeladdressCountryStateData.setData(itemAddressCountrySelectedObject);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counterpart for the street line, reading addressLineField. addressStreetState and
     * viewModeladdressStreetState hold the same reference, so the null rules match the city
     * listener.
     */
    private androidx.databinding.InverseBindingListener addressStreetTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModeladdressStreetState
            MutableStateFlow<FieldData> viewModeladdressStreetState = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
            // viewModelstate.getAddressStreetState()
            MutableStateFlow<FieldData> addressStreetState = null;
            // viewModel.getState()
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // viewModeladdressStreetStateData
            FieldData viewModeladdressStreetStateData = null;
            // fieldItemAddressStreetDataAsString
            String fieldItemAddressStreetDataAsString;
            // addressLineField
            FloatLabelView fieldItemAddressStreet = CheckInPassengerAddressBinding.this.addressLineField;
            // text currently shown in addressLineField
            fieldItemAddressStreetDataAsString = FieldTextBindingAdaptersKt.getFloatLabelViewText(fieldItemAddressStreet);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getState()
                viewModelState = viewModel.getState();

                if (viewModelState != null) {
                    // viewModelstate.getAddressStreetState()
                    addressStreetState = viewModelState.getAddressStreetState();
                    viewModeladdressStreetState = addressStreetState;
                    if (viewModeladdressStreetState != null) {
                        // viewModeladdressStreetStateData
                        viewModeladdressStreetStateData = viewModeladdressStreetState.getValue();
                        if (viewModeladdressStreetStateData != null) {
                            viewModeladdressStreetStateData.setDataAsString(fieldItemAddressStreetDataAsString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counterpart for the postal field. The null checks are spelled out as booleans, but the path
     * and the outcome are the same as for city: the text from addressPostalField goes to
     * setDataAsString on the flow's current FieldData.
     */
    private androidx.databinding.InverseBindingListener addressPostalTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModeladdressPostalStateData
            FieldData viewModeladdressPostalStateData = null;
            // viewModeladdressPostalState
            MutableStateFlow<FieldData> viewModeladdressPostalState = null;
            // viewModeladdressPostalStateData != null
            boolean viewModeladdressPostalStateDataJavaLangObjectNull = false;
            // viewModeladdressPostalState != null
            boolean viewModeladdressPostalStateJavaLangObjectNull = false;
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // addressPostalField
            FloatLabelView fieldItemAddressPostal = CheckInPassengerAddressBinding.this.addressPostalField;
            // viewModel.getState()
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // fieldItemAddressPostalDataAsString
            String fieldItemAddressPostalDataAsString;
            // text currently shown in addressPostalField
            fieldItemAddressPostalDataAsString = FieldTextBindingAdaptersKt.getFloatLabelViewText(fieldItemAddressPostal);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getState()
                viewModelState = viewModel.getState();

                if (viewModelState != null) {
                    // viewModelstate.getAddressPostalState()
                    viewModeladdressPostalState = viewModelState.getAddressPostalState();
                    viewModeladdressPostalStateJavaLangObjectNull = (viewModeladdressPostalState) != (null);
                    if (viewModeladdressPostalStateJavaLangObjectNull) {


                        // viewModeladdressPostalStateData
                        viewModeladdressPostalStateData = viewModeladdressPostalState.getValue();

                        viewModeladdressPostalStateDataJavaLangObjectNull = (viewModeladdressPostalStateData) != (null);
                        if (viewModeladdressPostalStateDataJavaLangObjectNull) {

                            // viewModeladdressPostalStateData.setDataAsString(fieldItemAddressPostalDataAsString)
                            viewModeladdressPostalStateData.setDataAsString(fieldItemAddressPostalDataAsString);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counterpart for the state selector. Like the country listener, it hands the result of
     * getSelectedObject to setData. viewModelstate is just a second name for viewModelState.
     */
    private androidx.databinding.InverseBindingListener addressStateListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // viewModeladdressStateState
            MutableStateFlow<FieldData> viewModeladdressStateState = null;
            // viewModeladdressStateStateData
            FieldData viewModeladdressStateStateData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // addressStateSelectorField
            FloatLabelView fieldItemAddressState = CheckInPassengerAddressBinding.this.addressStateSelectorField;
            // viewModel.getState()
            CheckInPassengerDetailsItemViewModelState viewModelState = null;
            // viewModel
            CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
            // viewModelstate
            CheckInPassengerDetailsItemViewModelState viewModelstate = null;
            // object currently selected in addressStateSelectorField
            Object fieldItemAddressStateSelectedObject = FieldObjectBindingAdaptersKt.getSelectedObject(fieldItemAddressState);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.getState()
                viewModelState = viewModel.getState();
                viewModelstate = viewModelState;
                if (viewModelstate != null) {
                    // viewModelstate.getAddressStateState()
                    viewModeladdressStateState = viewModelstate.getAddressStateState();
                    if (viewModeladdressStateState != null) {
                        // viewModeladdressStateStateData
                        viewModeladdressStateStateData = viewModeladdressStateState.getValue();
                        if (viewModeladdressStateStateData != null) {
                            viewModeladdressStateStateData.setData(fieldItemAddressStateSelectedObject);
                        }
                    }
                }
            }
        }
    };
    // 0x01 country, 0x02 postal, 0x04 city, 0x08 state, 0x10 street, 0x20 view model, 0x40 full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings scans root for six views, the root layout plus the five fields, and returns them
     * in an array indexed the way the private constructor reads it.
     */
    public CheckInPassengerAddressBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CheckInPassengerAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five address flows that executeBindings registers
        // under local ids 0 to 4. Array index 0 is the root LinearLayout, and indexes 1 to 5 go to
        // the parent in the order its constructor takes them.
        super(bindingComponent, root, 5
                , (FloatLabelView) bindings[2]
                , (FloatLabelView) bindings[5]
                , (FloatLabelView) bindings[1]
                , (FloatLabelView) bindings[3]
                , (FloatLabelView) bindings[4]
        );
        // These tags were only needed so that mapBindings could locate the views, so they are
        // cleared once the views are in hand.
        this.addressCityField.setTag(null);
        this.addressCountryField.setTag(null);
        this.addressLineField.setTag(null);
        this.addressPostalField.setTag(null);
        this.addressStateSelectorField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with root, so that the binding can be found again from the root
        // view.
        setRootTag(root);
        // This must exist before invalidateAll, because the first pass, with flag 0x40, attaches
        // it to the country field.
        this.clickListener = new SourceCallback(this, 1);
        // Replaces the initial -1 in dirtyFlags with 0x40 alone and schedules a pass. That first
        // pass reads all five fields and attaches every listener.
        invalidateAll();
    }

    private boolean onAddressCityStateChanged(MutableStateFlow<FieldData> addressCityState, int fieldId) {
        // Only field id BR._all, which is the whole-value change, marks the field dirty. Any other
        // id returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the country flow, local id 0. As with city, only BR._all counts, and it sets bit
     * 0x01, so the next pass refreshes the country view only, plus anything else already dirty.
     */
    private boolean onAddressCountryStateChanged(MutableStateFlow<FieldData> addressCountryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The postal (id 1, bit 0x02), state (id 3, bit 0x08) and street (id 4, bit 0x10) handlers
     * follow the same rule. In every handler the bit is 1 shifted left by the local id, which is
     * how the masks in executeBindings pick out a field.
     */
    private boolean onAddressPostalStateChanged(MutableStateFlow<FieldData> addressPostalState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddressStateStateChanged(MutableStateFlow<FieldData> addressStateState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAddressStreetStateChanged(MutableStateFlow<FieldData> addressStreetState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is part of every per-field mask in executeBindings (0x61, 0x62, 0x64, 0x68 and
     * 0x70). Swapping the view model therefore re-reads all five fields and moves each flow
     * registration to the new model's flows. Listeners are not reattached, because 0x40 stays
     * clear.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable CheckInPassengerDetailsItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // BR.viewModel is the binding-resource id of viewModel. setVariable accepts the same id.
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings for later rather than running it here.
        super.requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags. It returns
     * true again whenever a handler, setViewModel or invalidateAll has set a bit since the last
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Receives the event from clickListener. sourceId is not examined, since only one
     * SourceCallback (id 1) is built here. When no view model is bound, the event is ignored.
     */
    @Override
    public final void onSourceChanged(int sourceId) {
        CheckInPassengerDetailsItemViewModel viewModel = CheckInPassengerAddressBinding.this.viewModel;
        if (viewModel != null) {
            viewModel.onAddressCountryChange();
        }
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. The bits it overwrites are covered anyway, because
     * 0x40 lies inside every field mask and also triggers listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Called when a source registered through updateStateFlowRegistration changes. localFieldId is
     * the id used at registration: 0 country, 1 postal, 2 city, 3 state, 4 street. A true result
     * means a rebind is needed, and any unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The unchecked casts hold because each of ids 0 to 4 is registered only with a
                // MutableStateFlow<FieldData> in executeBindings.
                return onAddressCountryStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 1:
                return onAddressPostalStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 2:
                return onAddressCityStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 3:
                return onAddressStateStateChanged((MutableStateFlow<FieldData>) object, fieldId);
            case 4:
                return onAddressStreetStateChanged((MutableStateFlow<FieldData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id BR.viewModel is accepted. Any other id returns false and leaves the
        // binding untouched.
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
        // The flags are copied and cleared under the lock before any view work. A change that
        // arrives mid-pass therefore sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckInPassengerDetailsItemViewModel viewModel = this.viewModel;
        String streetText = null;
        int countryVisibility;
        int postalVisibility;
        String cityText;
        boolean streetEnabled;
        Object stateSelectedObject;
        int streetVisibility;
        boolean countryEnabled;
        int cityVisibility;
        boolean stateEnabled;
        int stateVisibility;
        boolean postalEnabled;
        boolean cityEnabled;
        Object countrySelectedObject;
        String postalText;
        // 0x7f covers the five field bits plus 0x20 and 0x40. Every mask tested later lies inside
        // 0x7f, so when this test fails no view is touched. Example: the city flow emits, so the
        // snapshot is 0x04. This test passes, and against 0x61, 0x62, 0x68 and 0x70 the snapshot
        // gives 0, while 0x64 gives 0x04. Only city's registration, read and view update run.
        if ((0x7fL & dirtyFlags) != 0L) {
            CheckInPassengerDetailsItemViewModelState viewModelState;
            // With no view model the state is null, so every flow and FieldData is null and each
            // field ends up disabled, GONE and empty.
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            } else {
                viewModelState = null;
            }
            long countryFlags = dirtyFlags & 0x61L;
            if (countryFlags != 0L) {
                MutableStateFlow<FieldData> addressCountryState;
                if (viewModelState != null) {
                    addressCountryState = viewModelState.getAddressCountryState();
                } else {
                    addressCountryState = null;
                }
                // Observes the country flow under local id 0, so its emissions reach
                // onAddressCountryStateChanged. Passing the flow the model holds now, or null,
                // keeps the observed source in step after a view model swap.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, addressCountryState);
                FieldData countryData;
                if (addressCountryState != null) {
                    countryData = addressCountryState.getValue();
                } else {
                    countryData = null;
                }
                boolean countryVisible;
                // A missing FieldData means disabled, hidden and nothing selected.
                if (countryData != null) {
                    countryEnabled = countryData.getEnabled();
                    countryVisible = countryData.getVisible();
                    countrySelectedObject = countryData.getData();
                } else {
                    countryEnabled = false;
                    countryVisible = false;
                    countrySelectedObject = null;
                }
                if (countryFlags != 0L) {
                    dirtyFlags |= countryVisible ? 0x400L : 0x200L;
                }
                // Hidden fields use GONE rather than INVISIBLE, so they take no space in the root
                // LinearLayout.
                countryVisibility = countryVisible ? View.VISIBLE : View.GONE;
            } else {
                countryVisibility = 0;
                countryEnabled = false;
                countrySelectedObject = null;
            }
            long postalFlags = dirtyFlags & 0x62L;
            if (postalFlags != 0L) {
                MutableStateFlow<FieldData> addressPostalState;
                if (viewModelState != null) {
                    addressPostalState = viewModelState.getAddressPostalState();
                } else {
                    addressPostalState = null;
                }
                // Registers the postal flow under id 1, matching case 1 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, addressPostalState);
                FieldData postalData;
                if (addressPostalState != null) {
                    postalData = addressPostalState.getValue();
                } else {
                    postalData = null;
                }
                boolean postalVisible;
                if (postalData != null) {
                    postalVisible = postalData.getVisible();
                    postalText = postalData.getDataAsString();
                    postalEnabled = postalData.getEnabled();
                } else {
                    postalText = null;
                    postalEnabled = false;
                    postalVisible = false;
                }
                if (postalFlags != 0L) {
                    dirtyFlags |= postalVisible ? 0x4000L : 0x2000L;
                }
                if (!postalVisible) {
                    postalVisibility = View.GONE;
                } else {
                    postalVisibility = View.VISIBLE;
                }
            } else {
                postalText = null;
                postalEnabled = false;
                postalVisibility = 0;
            }
            long cityFlags = dirtyFlags & 0x64L;
            if (cityFlags != 0L) {
                MutableStateFlow<FieldData> addressCityState;
                if (viewModelState != null) {
                    addressCityState = viewModelState.getAddressCityState();
                } else {
                    addressCityState = null;
                }
                // Registers the city flow under id 2, matching case 2 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, addressCityState);
                FieldData cityData;
                if (addressCityState != null) {
                    cityData = addressCityState.getValue();
                } else {
                    cityData = null;
                }
                boolean cityVisible;
                if (cityData != null) {
                    cityText = cityData.getDataAsString();
                    cityVisible = cityData.getVisible();
                    cityEnabled = cityData.getEnabled();
                } else {
                    cityText = null;
                    cityEnabled = false;
                    cityVisible = false;
                }
                if (cityFlags != 0L) {
                    dirtyFlags |= cityVisible ? 0x1000L : 0x800L;
                }
                if (!cityVisible) {
                    cityVisibility = View.GONE;
                } else {
                    cityVisibility = View.VISIBLE;
                }
            } else {
                cityText = null;
                cityEnabled = false;
                cityVisibility = 0;
            }
            long stateFlags = dirtyFlags & 0x68L;
            if (stateFlags != 0L) {
                MutableStateFlow<FieldData> addressStateState;
                if (viewModelState != null) {
                    addressStateState = viewModelState.getAddressStateState();
                } else {
                    addressStateState = null;
                }
                // Registers the state flow under id 3, matching case 3 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, addressStateState);
                FieldData stateData;
                if (addressStateState != null) {
                    stateData = addressStateState.getValue();
                } else {
                    stateData = null;
                }
                boolean stateVisible;
                if (stateData != null) {
                    stateVisible = stateData.getVisible();
                    stateEnabled = stateData.getEnabled();
                    stateSelectedObject = stateData.getData();
                } else {
                    stateSelectedObject = null;
                    stateVisible = false;
                    stateEnabled = false;
                }
                if (stateFlags != 0L) {
                    dirtyFlags |= stateVisible ? 0x100L : 0x80L;
                }
                stateVisibility = stateVisible ? View.VISIBLE : View.GONE;
            } else {
                stateSelectedObject = null;
                stateVisibility = 0;
                stateEnabled = false;
            }
            long streetFlags = dirtyFlags & 0x70L;
            if (streetFlags != 0L) {
                MutableStateFlow<FieldData> addressStreetState;
                if (viewModelState != null) {
                    addressStreetState = viewModelState.getAddressStreetState();
                } else {
                    addressStreetState = null;
                }
                // Registers the street flow under id 4, matching case 4 in onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, addressStreetState);
                FieldData streetData;
                if (addressStreetState != null) {
                    streetData = addressStreetState.getValue();
                } else {
                    streetData = null;
                }
                boolean streetVisible;
                if (streetData != null) {
                    streetVisible = streetData.getVisible();
                    streetText = streetData.getDataAsString();
                    streetEnabled = streetData.getEnabled();
                } else {
                    // streetText is not assigned on this path; it keeps the null it was declared
                    // with.
                    streetEnabled = false;
                    streetVisible = false;
                }
                if (streetFlags != 0L) {
                    dirtyFlags |= streetVisible ? 0x10000L : 0x8000L;
                }
                streetVisibility = streetVisible ? View.VISIBLE : View.GONE;
            } else {
                streetEnabled = false;
                streetVisibility = 0;
            }
        } else {
            postalText = null;
            streetText = null;
            countrySelectedObject = null;
            cityText = null;
            stateSelectedObject = null;
            cityVisibility = 0;
            countryEnabled = false;
            streetEnabled = false;
            countryVisibility = 0;
            streetVisibility = 0;
            postalEnabled = false;
            cityEnabled = false;
            postalVisibility = 0;
            stateVisibility = 0;
            stateEnabled = false;
        }
        // Each view update below uses the same mask as its read block above, so a view is written
        // only when its values were computed in this pass.
        if ((0x64L & dirtyFlags) != 0L) {
            addressCityField.setEnabled(cityEnabled);
            addressCityField.setVisibility(cityVisibility);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(addressCityField, cityText);
        }
        // Runs only when 0x40 is set, that is, after invalidateAll. Listeners are attached once
        // per full rebind, not on each data change.
        if ((0x40L & dirtyFlags) != 0L) {
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(addressCityField, addressCityTextListener);
            FieldObjectBindingAdaptersKt.setListener(addressCountryField, addressCountryListener);
            // The country field is handed two listeners in turn: first the inverse listener that
            // stores the selection, then clickListener, which leads to onAddressCountryChange.
            FieldObjectBindingAdaptersKt.setListener(addressCountryField, clickListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(addressLineField, addressStreetTextListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(addressPostalField, addressPostalTextListener);
            FieldObjectBindingAdaptersKt.setListener(addressStateSelectorField, addressStateListener);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            addressCountryField.setEnabled(countryEnabled);
            addressCountryField.setVisibility(countryVisibility);
            // This pushes the model's value into the view; the inverse listeners carry edits back
            // the other way.
            FieldObjectBindingAdaptersKt.setSelectedObject(addressCountryField, countrySelectedObject);
        }
        if ((0x70L & dirtyFlags) != 0L) {
            addressLineField.setEnabled(streetEnabled);
            addressLineField.setVisibility(streetVisibility);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(addressLineField, streetText);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            addressPostalField.setEnabled(postalEnabled);
            addressPostalField.setVisibility(postalVisibility);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(addressPostalField, postalText);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            addressStateSelectorField.setEnabled(stateEnabled);
            addressStateSelectorField.setVisibility(stateVisibility);
            FieldObjectBindingAdaptersKt.setSelectedObject(addressStateSelectorField, stateSelectedObject);
        }
    }
}
