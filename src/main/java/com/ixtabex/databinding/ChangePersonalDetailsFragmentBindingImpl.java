/*
 * Keeps a profile screen's first name, family name and birth date fields in two-way sync with
 * three MutableStateFlow<String> values on ChangePersonalDetailsViewModel. Taps on the
 * uploaded-file remove title are forwarded to the view model's initUploadedFileRemoval. Changes
 * are recorded as bits in dirtyFlags: 0x1, 0x2 and 0x4 for the birth date, first name and second
 * name flows, 0x8 for a new view model and 0x10 for a full invalidation. The setters and
 * onFieldChange set bits and request a rebind; executeBindings later takes the bits, re-reads only
 * the affected flows and pushes their values into the fields, while typed text travels back
 * through the inverse listeners into the matching flow.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt;
import com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ChangePersonalDetailsFragmentBindingImpl extends ChangePersonalDetailsBinding implements ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view IDs to slots 5 to 15 of the bindings array. Slots 0 to 4 hold the views whose tags
     * the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contact_us, 5);
        sViewsWithIds.put(R.id.choose_file_view, 6);
        sViewsWithIds.put(R.id.choose_file_image, 7);
        sViewsWithIds.put(R.id.choose_file_text, 8);
        sViewsWithIds.put(R.id.uploaded_file_view, 9);
        sViewsWithIds.put(R.id.uploaded_file_image, 10);
        sViewsWithIds.put(R.id.uploaded_file_icon, 11);
        sViewsWithIds.put(R.id.uploaded_file_preview, 12);
        sViewsWithIds.put(R.id.uploaded_file_name, 13);
        sViewsWithIds.put(R.id.uploaded_file_size, 14);
        sViewsWithIds.put(R.id.send_request_button, 15);
    }

    // views
    @NonNull
    private final ScrollView scrollView;

    /**
     * Built once in the constructor, and attached in executeBindings only when the 0x10 bit is
     * set.
     */
    @Nullable
    private final View.OnClickListener uploadRemoveClickListener;

    // listeners
    private InverseBindingListener birthDateTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String birthDate = FieldTextBindingAdaptersKt.getFloatLabelViewText(birthDateField);
            ChangePersonalDetailsViewModel viewModel = ChangePersonalDetailsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> mbirthDateTextWatcher = viewModel.getActualBirthDateStateFlow();
                if (mbirthDateTextWatcher != null) {
                    mbirthDateTextWatcher.setValue(birthDate);
                }
            }
        }
    };

    /**
     * Works like the birth date watcher, except that the family name field feeds the second name
     * flow.
     */
    private InverseBindingListener secondNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondName = FieldTextBindingAdaptersKt.getFloatLabelViewText(familyNameField);
            ChangePersonalDetailsViewModel viewModel = ChangePersonalDetailsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> mfamilyNameFieldTextAttrChanged = viewModel.getActualSecondNameStateFlow();
                if (mfamilyNameFieldTextAttrChanged != null) {
                    mfamilyNameFieldTextAttrChanged.setValue(secondName);
                }
            }
        }
    };

    private InverseBindingListener firstNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstName = FieldTextBindingAdaptersKt.getFloatLabelViewText(firstNameField);
            ChangePersonalDetailsViewModel viewModel = ChangePersonalDetailsFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow<String> mfirstNameTextWatcher = viewModel.getActualFirstNameStateFlow();
                if (mfirstNameTextWatcher != null) {
                    mfirstNameTextWatcher.setValue(firstName);
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private long dirtyFlags = -1L;

    public ChangePersonalDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering slots 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChangePersonalDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields: the three state flows, tracked as field IDs 0, 1 and 2
        // in onFieldChange.
        super(bindingComponent, root, 3, (FloatLabelView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[5],
                (FloatLabelView) bindings[3], (FloatLabelView) bindings[2], (Button) bindings[15],
                (ImageView) bindings[11], (FrameLayout) bindings[10], (TextView) bindings[13],
                (ImageView) bindings[12], (TextView) bindings[4], (TextView) bindings[14],
                (ConstraintLayout) bindings[9]);
        // These views were located by their layout tags during mapBindings, and the tags are
        // cleared once the views are found.
        birthDateField.setTag(null);
        familyNameField.setTag(null);
        firstNameField.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        uploadedFileRemoveTitle.setTag(null);
        setRootTag(root);
        // listeners
        uploadRemoveClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ChangePersonalDetailsViewModel ViewModel) {
        // The field is written before the 0x8 bit is set, so the rebind that the bit triggers
        // already sees the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // BR.viewModel is the variable ID of viewModel, the same one setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId, View callbackArg_0) {
        // initiate ViewModel function
        ChangePersonalDetailsViewModel viewModel = ChangePersonalDetailsFragmentBindingImpl.this.viewModel;
        if (viewModel != null) {
            viewModel.initUploadedFileRemoval();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x10, means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 is inside every mask in executeBindings, so on its own
            // it forces every step, including attaching the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field IDs match the slots used with updateStateFlowRegistration: 0 is the birth date, 1
        // the first name and 2 the second name. Any other ID is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeActualBirthDateStateFlow((MutableStateFlow<String>) object, fieldId);
            case 1:
                return onChangeActualFirstNameStateFlow((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onChangeActualSecondNameStateFlow((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID returns false, telling the caller this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeActualBirthDateStateFlow(MutableStateFlow<String> ViewModelActualBirthDateStateFlow, int fieldId) {
        // Only field ID BR._all, the flow's own value change, marks the binding dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActualFirstNameStateFlow(MutableStateFlow<String> ViewModelActualFirstNameStateFlow, int fieldId) {
        // Sets the first name bit 0x2, which the 0x1a checks in executeBindings read.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActualSecondNameStateFlow(MutableStateFlow<String> ViewModelActualSecondNameStateFlow, int fieldId) {
        // Sets the second name bit 0x4, which the 0x1c checks in executeBindings read.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableStateFlow<String> viewModelActualBirthDateStateFlowVar1 = null;
        String oBirthDate = null;
        String oFirstName = null;
        String oSecondName = null;
        com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel viewModel = this.viewModel;
        MutableStateFlow<String> viewModelActualSecondName = null;
        MutableStateFlow<String> viewModelActualFirstName = null;
        // 0x1f is the union of all five bits.
        if ((0x1fL & dirtyFlags) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1. A birth date emission sets only 0x1, so 0x19 matches while
            // 0x1a and 0x1c do not, and only the birth date flow is re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actualBirthDateStateFlow
                    viewModelActualBirthDateStateFlowVar1 = viewModel.getActualBirthDateStateFlow();
                }
                // Registers the flow as local field 0, so its later emissions call onFieldChange
                // with ID 0. When there is no view model, the flow is null and nothing stays
                // registered for that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelActualBirthDateStateFlowVar1);

                if (viewModelActualBirthDateStateFlowVar1 != null) {
                    oBirthDate = viewModelActualBirthDateStateFlowVar1.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actualFirstNameStateFlow
                    viewModelActualFirstName = viewModel.getActualFirstNameStateFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelActualFirstName);

                if (viewModelActualFirstName != null) {
                    oFirstName = viewModelActualFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actualSecondNameStateFlow
                    viewModelActualSecondName = viewModel.getActualSecondNameStateFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelActualSecondName);

                if (viewModelActualSecondName != null) {
                    oSecondName = viewModelActualSecondName.getValue();
                }
            }
        }
        // With no view model, oBirthDate stays null and that null is passed to the field.
        if ((0x19L & dirtyFlags) != 0) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.birthDateField, oBirthDate);
        }
        // Listeners are attached only when 0x10 is set, that is, after construction or a later
        // invalidateAll, and not on every value change.
        if ((0x10L & dirtyFlags) != 0) {
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.birthDateField, birthDateTextWatcher);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.familyNameField, secondNameTextWatcher);
            FieldTextBindingAdaptersKt.setFloatLabelViewTextListener(this.firstNameField, firstNameTextWatcher);
            this.uploadedFileRemoveTitle.setOnClickListener(uploadRemoveClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.familyNameField, oSecondName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            FieldTextBindingAdaptersKt.setFloatLabelViewText(this.firstNameField, oFirstName);
        }
    }
}
