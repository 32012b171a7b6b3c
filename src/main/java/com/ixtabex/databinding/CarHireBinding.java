/*
 * Binds a car hire form view model to its screen. Each LiveData the model exposes is observed, a
 * change sets one bit in a shared dirty mask, and a later executeBindings pass pushes only the
 * changed values into the views. Setting the model or calling invalidateAll sets bits that force
 * all eight values to be read again. The mask is read and cleared under the object lock, so bits
 * set by observer callbacks or setters during a pass are kept for the next one. Views come from a
 * 16-slot array: the root at 0, tagged views at 1 to 7 and views found by id at 8 to 15.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import com.ixtabex.BR;

public class CarHireBinding extends CarHireFragmentLayoutBinding  {

    /**
     * No other layouts are included in this one, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array handed to the super constructor; these
     * views carry no binding expressions, so they are located by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ixtabex.mobile.R.id.car_hire_scroll, 8);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.carHireLocation, 9);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.ageInfo, 10);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.ageConfirmationText, 11);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.ageConfirmationAdditionalInfo, 12);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.ageBarrier, 13);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.car_hire_terms_and_conds, 14);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.carHireContinue, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;
    /**
     * Starts with every bit set, so the object reports pending work from the start; the
     * constructor's invalidateAll then replaces this with 0x200 alone.
     */
    private long mDirtyFlags = -1L;
    public CarHireBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to super is the number of observed fields, matching local field ids 0 to 7 in
     * onFieldChange and the registration slots in executeBindings; each cast must match the order
     * the parent constructor expects.
     */
    private CarHireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixtabex.core.view.custom.ContinueComponent) bindings[15]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings found these views through their binding tags; clearing the tags here leaves
        // the views untagged once setup is done.
        this.ageConfirmation.setTag(null);
        this.ageSelector.setTag(null);
        this.carHireAgeViewGroup.setTag(null);
        this.carHireDropOffDate.setTag(null);
        this.carHireErrorMessage.setTag(null);
        this.carHirePager.setTag(null);
        this.carHirePickUpDate.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and it sets only bit 9. That one bit is enough
                // because every read block in executeBindings tests 0x300 plus its own bit, so all
                // eight values are read again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived while the
            // last pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here; any other id returns false so the caller can
        // tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.search.view.extras.carhire.CarHireFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtabex.search.view.extras.carhire.CarHireFormViewModel ViewModel) {
        // The field is written before bit 8 is set and the rebind is requested, so the next pass
        // reads the new model. Bit 8 alone makes all eight LiveData blocks run, which also moves
        // each observer from the old model's LiveData to the new one's.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots in executeBindings, 0 for message through
        // 7 for pickUpTime, and each handler sets the bit with the same index; an id outside 0 to
        // 7 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeAgeConfirmationFieldsVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCars((LiveData<List<com.ixtabex.search.view.extras.carhire.CarHireItem>>) object, fieldId);
            case 3 :
                return onChangeDriverDateOfBirth((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAgeSelectorFieldVisibility((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeDropOffTime((LiveData<com.ixtabex.core.viewmodel.LocalizedMessage>) object, fieldId);
            case 6 :
                return onChangeMessageVisibility((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangePickUpTime((LiveData<com.ixtabex.core.viewmodel.LocalizedMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(LiveData<Integer> ViewModelMessage, int fieldId) {
        // Only fieldId BR._all, a change of the whole LiveData value, marks a bit; other field ids
        // report no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeMessage, applied to bit 1, which drives the age confirmation group's
     * visibility.
     */
    private boolean onChangeAgeConfirmationFieldsVisibility(LiveData<Boolean> ViewModelAgeConfirmationFieldsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCars(LiveData<List<com.ixtabex.search.view.extras.carhire.CarHireItem>> ViewModelCars, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriverDateOfBirth(LiveData<java.lang.String> ViewModelDriverDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgeSelectorFieldVisibility(LiveData<Boolean> ViewModelAgeSelectorFieldVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDropOffTime(LiveData<com.ixtabex.core.viewmodel.LocalizedMessage> ViewModelDropOffTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageVisibility(LiveData<Boolean> ViewModelMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePickUpTime(LiveData<com.ixtabex.core.viewmodel.LocalizedMessage> ViewModelPickUpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a bit set by an observer after
        // this point is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgeConfirmationFieldsVisibility = null;
        java.util.List<com.ixtabex.search.view.extras.carhire.CarHireItem> viewModelCarsGetValue = null;
        java.lang.String viewModelDriverDateOfBirthGetValue = null;
        boolean viewModelAgeSelectorFieldVisibilityGetValueBooleanFalseViewModelAgeSelectorFieldVisibility = false;
        com.ixtabex.core.viewmodel.LocalizedMessage viewModelDropOffTimeGetValue = null;
        boolean viewModelMessageVisibilityGetValueSafeUnbox = false;
        com.ixtabex.core.viewmodel.LocalizedMessage viewModelPickUpTimeGetValue = null;
        java.lang.Boolean viewModelAgeConfirmationFieldsVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMessage = null;
        java.lang.Boolean viewModelAgeSelectorFieldVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.ixtabex.search.view.extras.carhire.CarHireItem>> viewModelCars = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDriverDateOfBirth = null;
        int viewModelMessageGetValueSafeUnboxViewModelMessageGetValue = 0;
        java.lang.Boolean viewModelMessageVisibilityGetValue = null;
        androidx.lifecycle.LiveData<com.ixtabex.core.viewmodel.LocalizedMessage> viewModelDropOffTime = null;
        androidx.lifecycle.LiveData<com.ixtabex.core.viewmodel.LocalizedMessage> viewModelPickUpTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgeSelectorFieldVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMessageVisibility = null;

        // The model is read once into a local, so the whole pass works against a single instance.
        com.ixtabex.search.view.extras.carhire.CarHireFormViewModel viewModel = this.viewModel;

        // 0x3ff covers bits 0 to 9, so a pass with no bits set skips all reads; the view updates
        // below are likewise gated bit by bit.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each block runs on its own LiveData bit or on bit 8 or 9. For example, a pick-up
            // time change sets only 0x80, so of all these blocks only the 0x380 one runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Registration runs even when the model is null; in that case the slot is
                    // registered with null and no longer follows the earlier LiveData.
                    updateLiveDataRegistration(0, viewModelMessage);

                // A null LiveData or a null value leaves the Integer null, and safeUnbox then
                // turns it into 0.
                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }


                    // read safeUnbox(viewModel.message.getValue())
                    viewModelMessageGetValueSafeUnboxViewModelMessageGetValue = safeUnbox(viewModelMessageGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageConfirmationFieldsVisibility
                        viewModelAgeConfirmationFieldsVisibility = viewModel.getAgeConfirmationFieldsVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelAgeConfirmationFieldsVisibility);

                if (viewModelAgeConfirmationFieldsVisibility != null) {
                    // read viewModel.ageConfirmationFieldsVisibility.getValue()
                    viewModelAgeConfirmationFieldsVisibilityGetValue = viewModelAgeConfirmationFieldsVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cars
                        viewModelCars = viewModel.getCars();
                    }
                    updateLiveDataRegistration(2, viewModelCars);

                if (viewModelCars != null) {
                    // read viewModel.cars.getValue()
                    viewModelCarsGetValue = viewModelCars.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverDateOfBirth
                        viewModelDriverDateOfBirth = viewModel.getDriverDateOfBirth();
                    }
                    updateLiveDataRegistration(3, viewModelDriverDateOfBirth);

                if (viewModelDriverDateOfBirth != null) {
                    // read viewModel.driverDateOfBirth.getValue()
                    viewModelDriverDateOfBirthGetValue = viewModelDriverDateOfBirth.getValue();
                }
            }
            // One boolean is used twice below: its inverse sets the age confirmation box, and the
            // boxed value sets the age selector's visibility. For example, a null value unboxes to
            // false and is negated to true, so the box is checked while setVisible receives null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageSelectorFieldVisibility
                        viewModelAgeSelectorFieldVisibility = viewModel.getAgeSelectorFieldVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelAgeSelectorFieldVisibility);

                if (viewModelAgeSelectorFieldVisibility != null) {
                    // read viewModel.ageSelectorFieldVisibility.getValue()
                    viewModelAgeSelectorFieldVisibilityGetValue = viewModelAgeSelectorFieldVisibility.getValue();
                }


                    // read safeUnbox(viewModel.ageSelectorFieldVisibility.getValue())
                    viewModelAgeSelectorFieldVisibilityGetValueBooleanFalseViewModelAgeSelectorFieldVisibility = safeUnbox(viewModelAgeSelectorFieldVisibilityGetValue);


                    // read !safeUnbox(viewModel.ageSelectorFieldVisibility.getValue())
                    viewModelAgeSelectorFieldVisibilityGetValueBooleanFalseViewModelAgeSelectorFieldVisibility = !viewModelAgeSelectorFieldVisibilityGetValueBooleanFalseViewModelAgeSelectorFieldVisibility;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dropOffTime
                        viewModelDropOffTime = viewModel.getDropOffTime();
                    }
                    updateLiveDataRegistration(5, viewModelDropOffTime);

                if (viewModelDropOffTime != null) {
                    // read viewModel.dropOffTime.getValue()
                    viewModelDropOffTimeGetValue = viewModelDropOffTime.getValue();
                }
            }
            // A null messageVisibility value unboxes to false before it reaches setVisible for the
            // error message.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageVisibility
                        viewModelMessageVisibility = viewModel.getMessageVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelMessageVisibility);

                if (viewModelMessageVisibility != null) {
                    // read viewModel.messageVisibility.getValue()
                    viewModelMessageVisibilityGetValue = viewModelMessageVisibility.getValue();
                }


                    // read safeUnbox(viewModel.messageVisibility.getValue())
                    viewModelMessageVisibilityGetValueSafeUnbox = safeUnbox(viewModelMessageVisibilityGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickUpTime
                        viewModelPickUpTime = viewModel.getPickUpTime();
                    }
                    updateLiveDataRegistration(7, viewModelPickUpTime);

                if (viewModelPickUpTime != null) {
                    // read viewModel.pickUpTime.getValue()
                    viewModelPickUpTimeGetValue = viewModelPickUpTime.getValue();
                }
            }
        }
        // View updates use the same masks as the reads above, so a view is only touched when a
        // value it shows was read in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            // Checked is the inverse of the selector's visibility: with the value true the box is
            // cleared, and with false or null it is checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ageConfirmation, viewModelAgeSelectorFieldVisibilityGetValueBooleanFalseViewModelAgeSelectorFieldVisibility);
            com.ixtabex.core.utils.BindingUtilsKt.setVisible(this.ageSelector, viewModelAgeSelectorFieldVisibilityGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The age selector's text comes from the driver date of birth under bit 3, so a date
            // change alone does not touch its visibility, which uses bit 4.
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters.FieldTextBindingAdaptersKt.setFloatLabelViewText(this.ageSelector, viewModelDriverDateOfBirthGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.ixtabex.core.utils.BindingUtilsKt.setVisible(this.carHireAgeViewGroup, viewModelAgeConfirmationFieldsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            com.ixtabex.core.utils.BindingUtilsKt.setPatternedFloatLabelText(this.carHireDropOffDate, viewModelDropOffTimeGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The Integer from message reaches setText as an int, so it is treated as a string
            // resource id, not as literal text.
            this.carHireErrorMessage.setText(viewModelMessageGetValueSafeUnboxViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.ixtabex.core.utils.BindingUtilsKt.setVisible(this.carHireErrorMessage, viewModelMessageVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The car list goes straight to setRecyclerViewProperties for the pager and may be
            // null when the LiveData or its value is missing.
            com.ixtabex.core.utils.BindingUtilsKt.setRecyclerViewProperties(this.carHirePager, viewModelCarsGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.ixtabex.core.utils.BindingUtilsKt.setPatternedFloatLabelText(this.carHirePickUpDate, viewModelPickUpTimeGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.ageConfirmationFieldsVisibility
        flag 2 (0x4L): viewModel.cars
        flag 3 (0x8L): viewModel.driverDateOfBirth
        flag 4 (0x10L): viewModel.ageSelectorFieldVisibility
        flag 5 (0x20L): viewModel.dropOffTime
        flag 6 (0x40L): viewModel.messageVisibility
        flag 7 (0x80L): viewModel.pickUpTime
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
