/*
 * Connects the car hire form layout to a CarHireViewModel by turning taps on its views and changes
 * to the age checkbox into view model calls. Eight callback objects are built once in the
 * constructor, each with a source id, and attached to their views in executeBindings. onClicked
 * and onChecked then route each id to one view model method. The view model is read from
 * mViewModel only when an event arrives, and each route does nothing while it is null. mDirtyFlags
 * is guarded by synchronizing on this binding and tells executeBindings whether the listeners
 * still need attaching.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel;

/**
 * Implements both callback listener interfaces itself, so this one binding instance receives the
 * click and check events from its own views.
 */
public class CarHireFragmentNewVersionBindingImpl extends CarHireFragmentNewVersionBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener, com.ixtabex.generated.callback.CheckedChangeCallback.CheckedListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 9 to 15 in the 16-slot
        // array built by mapBindings; slots 0 to 8 hold the root and the eight views that get
        // listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_hire_scroll, 9);
        sViewsWithIds.put(R.id.carHireAgeViewGroup, 10);
        sViewsWithIds.put(R.id.ageConfirmationText, 11);
        sViewsWithIds.put(R.id.ageConfirmationAdditionalInfo, 12);
        sViewsWithIds.put(R.id.ageBarrier, 13);
        sViewsWithIds.put(R.id.carHireErrorMessage, 14);
        sViewsWithIds.put(R.id.carHirePager, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener ageDetailsListener;
    @Nullable
    private final android.view.View.OnClickListener dropOffDateListener;
    @Nullable
    private final android.view.View.OnClickListener locationListener;
    @Nullable
    private final android.view.View.OnClickListener termsListener;
    @Nullable
    private final android.view.View.OnClickListener continueListener;
    @Nullable
    private final android.view.View.OnClickListener ageSelectorListener;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkChangedListener;
    @Nullable
    private final android.view.View.OnClickListener pickUpDateListener;

    public CarHireFragmentNewVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus fifteen views, matching the highest index, 15, used
        // in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CarHireFragmentNewVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects, in that constructor's
        // parameter order rather than slot order. The 0 is the number of observed fields, which
        // agrees with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ixtabex.core.view.custom.ContinueComponent) bindings[8]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.ixtabex.core.view.custom.view.FloatLabelView) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // These views were located through their tags during mapBindings, so the tags are cleared
        // once the views are held in fields.
        this.ageCheckBox.setTag(null);
        this.ageInfoIcon.setTag(null);
        this.carHireBirthDate.setTag(null);
        this.continueButton.setTag(null);
        this.carHireDropOffTime.setTag(null);
        this.carHireLocation.setTag(null);
        this.carHirePickUpTime.setTag(null);
        this.termsAndConditionsText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.ageDetailsListener = new com.ixtabex.generated.callback.ClickCallback(this, 5);
        // The second argument is the source id that onClicked switches on: 1 location, 2 pick-up
        // date, 3 drop-off date, 5 age info, 6 age selector, 7 terms, 8 continue. Id 4 is the
        // check-change callback below.
        this.dropOffDateListener = new com.ixtabex.generated.callback.ClickCallback(this, 3);
        this.locationListener = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        this.termsListener = new com.ixtabex.generated.callback.ClickCallback(this, 7);
        this.continueListener = new com.ixtabex.generated.callback.ClickCallback(this, 8);
        this.ageSelectorListener = new com.ixtabex.generated.callback.ClickCallback(this, 6);
        this.checkChangedListener = new com.ixtabex.generated.callback.CheckedChangeCallback(this, 4);
        this.pickUpDateListener = new com.ixtabex.generated.callback.ClickCallback(this, 2);
        // Sets flag 0x2 so the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CarHireViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarHireViewModel viewModel) {
        this.mViewModel = viewModel;
        // Marks flag 0x1 and requests a rebind, but executeBindings acts only on 0x2, so a new
        // view model does not re-attach listeners. They read mViewModel afresh at each event
        // instead.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Do not execute anything for null listener
        switch(sourceId) {
            // Each case copies mViewModel into a local first, so a concurrent setViewModel cannot
            // swap the reference between the null check and the call. A click that arrives while
            // it is null is dropped.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLocation();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAgeDetailsInfo();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAgeSelector();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onContinue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showPickUpDateDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDropOffDateDialog();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                CarHireViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsAndConditions();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because checkChangedListener, id 4, is the only checked callback.
     * callbackArg_1 is the new checked state and is passed straight to onCheckChanged.
     */
    @Override
    public final void onChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        CarHireViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {

            viewModel.onCheckChanged(callbackArg_1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value held until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                 return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 from setViewModel is replaced;
            // executeBindings does nothing with 0x1 either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, and this returns false whatever it is given,
        // so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a flag raised while views are
        // being updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
        // listeners are attached. A later setViewModel alone gives 0x1, and 0x1 & 0x2 is 0, so
        // that pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes null for the inverse-binding listener, so checkChangedListener alone handles
            // check changes on ageCheckBox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageCheckBox, checkChangedListener, null);
            this.ageInfoIcon.setOnClickListener(ageDetailsListener);
            this.carHireBirthDate.setOnClickListener(ageSelectorListener);
            this.continueButton.setOnClickListener(continueListener);
            this.carHireDropOffTime.setOnClickListener(dropOffDateListener);
            this.carHireLocation.setOnClickListener(locationListener);
            this.carHirePickUpTime.setOnClickListener(pickUpDateListener);
            this.termsAndConditionsText.setOnClickListener(termsListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
