/*
 * Binds a form of four passenger check-in inputs to a view model's state, where each input's state
 * is a MutableStateFlow: a redress number with a help icon, a program selector, a gold frequent
 * number, and an assistance-needed selector. When a flow changes, onFieldChange sets that field's
 * dirty bit and asks for a rebind. executeBindings then reads only the dirty fields and pushes
 * their enabled, visible and data values into the views through the binding adapters. Edits made
 * in the views go back through four inverse listeners, which write into the FieldData each flow
 * currently holds, while the program selector and the help icon also call view-model methods.
 * Setting the view model or invalidating marks every field dirty, so all flow registrations are
 * redone.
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
import com.ixtabex.core.view.custom.view.PrefixFloatLabelView;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.generated.callback.SourceCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.FieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.domain.data.GoldFrequentNumberFieldData;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldCommonBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldObjectBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.PrefixFieldBindingAdaptersKt;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModelState;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements both callback listener interfaces so the two callbacks built in the constructor, with
 * source ids 1 and 2, route back into onSourceChanged and onClicked.
 */
public class CheckInPassengerDetailsItemOptionalInfoBindingImpl extends CheckInPassengerDetailsItemOptionalInfoBinding implements SourceCallback.SourceListener, ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that have ids but no bindings to slots 6 and 7 of the array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One of four inverse listeners, one per state field, created in the constructor and attached
     * to its view only on a full rebind (bit 32).
     */
    private InverseBindingListener assistanceNeededListener;
    private InverseBindingListener goldFrequentNumberListener;
    /**
     * Click callback with source id 2, set on the redress help icon; its clicks land in onClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback33;
    /**
     * Source callback with id 1, handed to the program selector; its changes land in
     * onSourceChanged.
     */
    @Nullable
    private final InverseBindingListener mCallback32;
    // Dirty flag bits: 1 redress number, 2 program, 4 gold frequent number, 8 assistance needed, 16 view model, 32 full rebind
    private long mDirtyFlags;
    /**
     * Root layout taken from slot 0 of the mapped views; its tag is cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    private InverseBindingListener programStateListener;
    private InverseBindingListener redressNumberListener;

    public CheckInPassengerDetailsItemOptionalInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight view slots: the root at 0, the five bound views at 1 to 5, and the two id-only
        // views at 6 and 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId BR._all, the whole flow value, marks the field dirty; any other id is ignored
     * and returns false so no rebind is scheduled.
     */
    private boolean onChangeViewModelStateAssistanceNeededState(MutableStateFlow<FieldData> fieldData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 8 is read back in executeBindings through mask 56 (8 | 16 | 32).
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the assistance handler, for the gold frequent number flow at local field id 2.
     */
    private boolean onChangeViewModelStateGoldFrequentNumberState(MutableStateFlow<GoldFrequentNumberFieldData> goldFrequentNumberFieldData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 is read back through mask 52 (4 | 16 | 32).
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateProgramState(MutableStateFlow<FieldData> fieldData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is read back through mask 50 (2 | 16 | 32).
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateRedressNumberState(MutableStateFlow<FieldData> fieldData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 is read back through mask 49 (1 | 16 | 32).
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel) {
        // There is no equality check, so setting the same view model again still dirties bit 16
        // and re-reads all four flows.
        this.viewModel = checkInPassengerDetailsItemViewModel;
        synchronized (this) {
            // Bit 16 is part of all four field masks (49, 50, 52, 56), so a new view model
            // re-registers and rebinds every field.
            this.mDirtyFlags |= 16;
        }
        // Property id BR.viewModel is the same id setVariable accepts, so both paths raise the same
        // change notice.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View view) {
        // The view model is read at click time, so a click before one is set does nothing;
        // sourceId is not checked because mCallback33 is the only click callback built here.
        CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = this.viewModel;
        if ((checkInPassengerDetailsItemViewModel != null ? 1 : 0) != 0) {
            checkInPassengerDetailsItemViewModel.onRedressNumberHelp();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set, including the lone full-rebind bit that
            // invalidateAll leaves.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void onSourceChanged(int sourceId) {
        // Like onClicked, this reads the view model when the selection changes and ignores the
        // change while none is set.
        CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = this.viewModel;
        if ((checkInPassengerDetailsItemViewModel != null ? 1 : 0) != 0) {
            checkInPassengerDetailsItemViewModel.onProgramChange();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 32 alone is enough because every mask in
            // executeBindings includes it, and it is the only bit that reattaches the listeners.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateStateFlowRegistration calls in executeBindings: 0
        // redress, 1 program, 2 gold, 3 assistance; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewModelStateAssistanceNeededState((MutableStateFlow) object, fieldId);
                }
                return onChangeViewModelStateGoldFrequentNumberState((MutableStateFlow) object, fieldId);
            }
            return onChangeViewModelStateProgramState((MutableStateFlow) object, fieldId);
        }
        return onChangeViewModelStateRedressNumberState((MutableStateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the only variable this layout accepts; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckInPassengerDetailsItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a flow change that arrives during
        // binding sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = this.viewModel;
        boolean redressVisible;
        boolean programEnabled;
        boolean assistanceVisible;
        String redressText;
        boolean redressEnabled;
        Object assistanceData;
        int goldMaxLength;
        int redressHelpVisibility;
        Object programData;
        boolean programVisible;
        boolean goldVisible;
        boolean assistanceEnabled;
        boolean goldEnabled;
        String goldPrefix;
        String goldNumber;
        // Mask 63 covers bits 1 through 32. For example, a gold-only change gives dirtyFlags 4: 4
        // & 49, 4 & 50 and 4 & 56 are zero, so only the gold flow is read and applied.
        if ((63 & dirtyFlags) != 0) {
            // A null view model or state gives null flows and null values, so every field falls
            // back to hidden, disabled and empty.
            CheckInPassengerDetailsItemViewModelState state = checkInPassengerDetailsItemViewModel != null ? checkInPassengerDetailsItemViewModel.getState() : null;
            long redressFlags = dirtyFlags & 49;
            if (redressFlags != 0) {
                MutableStateFlow<FieldData> redressNumberState = state != null ? state.getRedressNumberState() : null;
                // Registering again here, under the local id that onFieldChange dispatches on,
                // makes the binding follow the flows of the current state after the view model
                // changes.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, redressNumberState);
                FieldData value = redressNumberState != null ? redressNumberState.getValue() : null;
                if (value != null) {
                    redressEnabled = value.getEnabled();
                    redressVisible = value.getVisible();
                    // The text goes through getDataAsString, which mirrors the setDataAsString
                    // call in redressNumberListener.
                    redressText = value.getDataAsString();
                } else {
                    redressEnabled = false;
                    redressVisible = false;
                    redressText = null;
                }
                if (redressFlags != 0) {
                    dirtyFlags |= redressVisible ? 128L : 64L;
                }
                // The help icon is shown only while the redress field is visible and is otherwise
                // GONE, so it takes up no space.
                if (redressVisible) {
                    // The help icon follows the redress field's visibility.
                    redressHelpVisibility = View.VISIBLE;
                } else {
                    redressHelpVisibility = View.GONE;
                }
            } else {
                // Placeholder values in these else branches never reach the views, because each
                // apply block below tests the same mask as its read block.
                redressHelpVisibility = 0;
                redressEnabled = false;
                redressVisible = false;
                redressText = null;
            }
            if ((dirtyFlags & 50) != 0) {
                MutableStateFlow<FieldData> programState = state != null ? state.getProgramState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, programState);
                FieldData value2 = programState != null ? programState.getValue() : null;
                if (value2 != null) {
                    programData = value2.getData();
                    programVisible = value2.getVisible();
                    programEnabled = value2.getEnabled();
                } else {
                    programData = null;
                    programEnabled = false;
                    programVisible = false;
                }
            } else {
                programData = null;
                programEnabled = false;
                programVisible = false;
            }
            // value3 starts null, so when mask 52 is clear the gold defaults below fill the
            // locals, and they are never applied.
            GoldFrequentNumberFieldData value3 = null;
            if ((dirtyFlags & 52) != 0) {
                MutableStateFlow<GoldFrequentNumberFieldData> goldFrequentNumberState = state != null ? state.getGoldFrequentNumberState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, goldFrequentNumberState);
                value3 = goldFrequentNumberState != null ? goldFrequentNumberState.getValue() : null;
            }
            if (value3 != null) {
                goldNumber = value3.getNumber();
                goldMaxLength = value3.getMaxLength();
                goldEnabled = value3.getEnabled();
                goldVisible = value3.getVisible();
                goldPrefix = value3.getPrefix();
            } else {
                goldPrefix = null;
                goldNumber = null;
                goldMaxLength = 0;
                goldEnabled = false;
                goldVisible = false;
            }
            // Both the assistance and the program fields carry an arbitrary Object as data, which
            // goes to the selector through setSelectedObject.
            if ((dirtyFlags & 56) != 0) {
                MutableStateFlow<FieldData> assistanceNeededState = state != null ? state.getAssistanceNeededState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, assistanceNeededState);
                FieldData value4 = assistanceNeededState != null ? assistanceNeededState.getValue() : null;
                if ((value4 != null ? 1 : 0) != 0) {
                    assistanceVisible = value4.getVisible();
                    assistanceData = value4.getData();
                    assistanceEnabled = value4.getEnabled();
                } else {
                    assistanceData = null;
                    assistanceVisible = false;
                    assistanceEnabled = false;
                }
            } else {
                assistanceData = null;
                assistanceVisible = false;
                assistanceEnabled = false;
            }
        } else {
            goldNumber = null;
            goldPrefix = null;
            assistanceData = null;
            programData = null;
            redressText = null;
            goldEnabled = false;
            assistanceVisible = false;
            goldMaxLength = 0;
            goldVisible = false;
            programEnabled = false;
            programVisible = false;
            assistanceEnabled = false;
            redressHelpVisibility = 0;
            redressVisible = false;
            redressEnabled = false;
        }
        // Selection, enabled state and visibility are all applied together, so a null FieldData
        // clears the selection and hides and disables the selector.
        if ((dirtyFlags & 56) != 0) {
            FieldObjectBindingAdaptersKt.setSelectedObject(this.assistanceNeededSpinner, assistanceData);
            FieldCommonBindingAdaptersKt.setEnabled(this.assistanceNeededSpinner, assistanceEnabled);
            FieldCommonBindingAdaptersKt.setVisibility(this.assistanceNeededSpinner, assistanceVisible);
        }
        // Listeners and callbacks do not depend on state, so they are attached only on a full
        // rebind: at construction or after invalidateAll.
        if ((32 & dirtyFlags) != 0) {
            FieldObjectBindingAdaptersKt.setListener(this.assistanceNeededSpinner, this.assistanceNeededListener);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.goldNumberEt, this.goldFrequentNumberListener);
            // The program selector is handed two listeners in turn: the inverse listener that
            // stores the selection and the source callback that calls onProgramChange.
            FieldObjectBindingAdaptersKt.setListener(this.program, this.programStateListener);
            FieldObjectBindingAdaptersKt.setListener(this.program, this.mCallback32);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.redressNumberEt, this.redressNumberListener);
            this.redressNumberHelp.setOnClickListener(this.mCallback33);
        }
        // A null gold value reaches the adapters as max length 0, a null prefix and null text,
        // with the field disabled and hidden.
        if ((52 & dirtyFlags) != 0) {
            FieldCommonBindingAdaptersKt.setEnabled(this.goldNumberEt, goldEnabled);
            PrefixFieldBindingAdaptersKt.setMaxLength(this.goldNumberEt, goldMaxLength);
            PrefixFieldBindingAdaptersKt.setPrefix(this.goldNumberEt, goldPrefix);
            FieldCommonBindingAdaptersKt.setVisibility(this.goldNumberEt, goldVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.goldNumberEt, goldNumber);
        }
        if ((50 & dirtyFlags) != 0) {
            FieldObjectBindingAdaptersKt.setSelectedObject(this.program, programData);
            FieldCommonBindingAdaptersKt.setEnabled(this.program, programEnabled);
            FieldCommonBindingAdaptersKt.setVisibility(this.program, programVisible);
        }
        if ((dirtyFlags & 49) != 0) {
            FieldCommonBindingAdaptersKt.setEnabled(this.redressNumberEt, redressEnabled);
            FieldCommonBindingAdaptersKt.setVisibility(this.redressNumberEt, redressVisible);
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.redressNumberEt, redressText);
            // The help icon is a plain view whose visibility is set directly instead of through
            // the boolean adapter.
            this.redressNumberHelp.setVisibility(redressHelpVisibility);
        }
    }

    static {
        // Holds the two views that mapBindings must collect by id because they carry no binding
        // expressions.
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.optional_tv, 6);
        sparseIntArray.put(R.id.program_error, 7);
    }

    private CheckInPassengerDetailsItemOptionalInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange.
        super(dataBindingComponent, view, 4, (FloatLabelView) objArr[5], (PrefixFloatLabelView) objArr[2], (TextView) objArr[6], (FloatLabelView) objArr[1], (TextView) objArr[7], (FloatLabelView) objArr[3], (TextView) objArr[4]);
        // Each inverse listener walks from view model to state, flow and current value, drops the
        // edit if any of them is null, and changes the held FieldData in place instead of
        // assigning a new value to the flow.
        this.assistanceNeededListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                MutableStateFlow assistanceNeededState = null;
                Object selectedObject = FieldObjectBindingAdaptersKt.getSelectedObject(CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.assistanceNeededSpinner);
                CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.viewModel;
                FieldData fieldData = null;
                CheckInPassengerDetailsItemViewModelState state = checkInPassengerDetailsItemViewModel != null ? checkInPassengerDetailsItemViewModel.getState() : null;
                if (state != null) {
                    assistanceNeededState = state.getAssistanceNeededState();
                }
                if (assistanceNeededState != null) {
                    fieldData = (FieldData) assistanceNeededState.getValue();
                }
                if (fieldData != null) {
                    fieldData.setData(selectedObject);
                }
            }
        };
        this.goldFrequentNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                MutableStateFlow goldFrequentNumberState = null;
                // The gold text is stored through setNumber, unlike the redress listener, which
                // uses setDataAsString.
                String floatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.goldNumberEt);
                CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.viewModel;
                GoldFrequentNumberFieldData goldFrequentNumberFieldData = null;
                CheckInPassengerDetailsItemViewModelState state = checkInPassengerDetailsItemViewModel != null ? checkInPassengerDetailsItemViewModel.getState() : null;
                if (state != null) {
                    goldFrequentNumberState = state.getGoldFrequentNumberState();
                }
                if (goldFrequentNumberState != null) {
                    goldFrequentNumberFieldData = (GoldFrequentNumberFieldData) goldFrequentNumberState.getValue();
                }
                if (goldFrequentNumberFieldData != null) {
                    goldFrequentNumberFieldData.setNumber(floatLabelViewText);
                }
            }
        };
        this.programStateListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                MutableStateFlow programState = null;
                // This is the same walk as the assistance listener, but it reads the program
                // selector and writes into the program flow's value.
                Object selectedObject = FieldObjectBindingAdaptersKt.getSelectedObject(CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.program);
                CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.viewModel;
                FieldData fieldData = null;
                CheckInPassengerDetailsItemViewModelState state = checkInPassengerDetailsItemViewModel != null ? checkInPassengerDetailsItemViewModel.getState() : null;
                if (state != null) {
                    programState = state.getProgramState();
                }
                if (programState != null) {
                    fieldData = (FieldData) programState.getValue();
                }
                if (fieldData != null) {
                    fieldData.setData(selectedObject);
                }
            }
        };
        this.redressNumberListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                MutableStateFlow redressNumberState = null;
                String floatLabelViewText = FieldTextBindingAdaptersKt.getFloatLabelViewText(CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.redressNumberEt);
                CheckInPassengerDetailsItemViewModel checkInPassengerDetailsItemViewModel = CheckInPassengerDetailsItemOptionalInfoBindingImpl.this.viewModel;
                FieldData fieldData = null;
                CheckInPassengerDetailsItemViewModelState state = checkInPassengerDetailsItemViewModel != null ? checkInPassengerDetailsItemViewModel.getState() : null;
                if (state != null) {
                    redressNumberState = state.getRedressNumberState();
                }
                if (redressNumberState != null) {
                    fieldData = (FieldData) redressNumberState.getValue();
                }
                if (fieldData != null) {
                    fieldData.setDataAsString(floatLabelViewText);
                }
            }
        };
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 32; the
        // callbacks are built before that, so they exist when the first rebind is requested.
        this.mDirtyFlags = -1L;
        // The tags are cleared so the tags the inflated layout carried for binding do not stay on
        // the views.
        this.assistanceNeededSpinner.setTag((Object) null);
        this.goldNumberEt.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.program.setTag((Object) null);
        this.redressNumberEt.setTag((Object) null);
        this.redressNumberHelp.setTag((Object) null);
        setRootTag(view);
        // The ids 1 and 2 passed here come back as sourceId in onSourceChanged and onClicked.
        this.mCallback32 = new SourceCallback(this, 1);
        this.mCallback33 = new ClickCallback(this, 2);
        invalidateAll();
    }
}
