/*
 * Connects three clickable views to a BookAFlightViewModel: the economy item, the business item
 * and the done button each call their own view-model method. The constructor maps the layout's
 * views into a bindings array and creates one click callback per view, each with a numeric id. It
 * then calls invalidateAll, so the next executeBindings attaches those callbacks. onClicked uses
 * the id to dispatch to whichever view model is set when the click happens. mDirtyFlags is the
 * state shared between the setters and executeBindings, and it is only read or written under the
 * lock on this.
 */
package com.ixtabex.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;

public class BookAFlightFareCategoryBindingImpl extends BookAFlightFareCategoryBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views listed here are looked up by id into slots 4 to 10 of the 11-slot bindings array.
        // Slots 0 to 3 are not in this table; they are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(com.ixtabex.mobile.R.id.content, 4);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.economy_item_title, 5);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.economy_item_description, 6);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.economy_item_check, 7);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.business_item_title, 8);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.business_item_description, 9);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.business_item_check, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback4;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback6;

    public BookAFlightFareCategoryBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookAFlightFareCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.doneButton.setTag(null);
        this.businessItem.setTag(null);
        this.economyItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new com.ixtabex.generated.callback.ClickCallback(this, 2);
        this.mCallback5 = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        this.mCallback6 = new com.ixtabex.generated.callback.ClickCallback(this, 3);
        // Sets the full-rebind bit so the first executeBindings attaches the click listeners;
        // without this call the views get no listeners from this binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives a local field count of 0, so no observable field is
        // tracked and no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false with no side effect. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits a setter sets during
            // this pass are kept for the next pass. Example: after invalidateAll the flags are
            // 0x2, and this pass attaches the listeners. After a later setViewModel they are 0x1
            // only, and the pass changes nothing because clicks read the view model at click time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.doneButton.setOnClickListener(mCallback6);
            this.businessItem.setOnClickListener(mCallback4);
            this.economyItem.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same view
        // model even if setViewModel runs in between.
        com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set every click is ignored; an unknown source id falls to the default
        // case and is ignored as well.
        if (viewModelJavaLangObjectNull) {
            switch (sourceId) {
                case 1:
                    viewModel.selectEconomyFareCategory();
                    break;
                case 2:
                    viewModel.selectBusinessFareCategory();
                    break;
                case 3:
                    viewModel.onDialogFareCategoryClose();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; this is harmless because
                // the full-rebind path covers everything this class binds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 alone, even though a pass with only that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
