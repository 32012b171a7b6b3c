/*
 * Data-binds a fragment layout to a DorvoTiaSelectViewModel, observing one LiveData and forwarding
 * one click. setViewModel marks bit 1 and requests a rebind. executeBindings then re-registers
 * local field 0 on the view model's continue-button LiveData and enables the continue button from
 * its current value; only on a full rebind does it also install the click callback. Later
 * emissions of that LiveData reach onFieldChange, which sets bit 0 so the next pass re-reads the
 * value. Clicks go through the generated ClickCallback to onClicked, which asks the view model to
 * confirm the selection.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel;

public class DorvoTiaSelectBinding extends DorvoTiaSelectFragmentBinding implements com.ixtabex.generated.callback.ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 0: continue button enabling, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags;
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids listed here are mapped to fixed slots 2 to 19 of the bindings array. Slots 0 and 1,
        // the root and the continue button, are found through binding tags instead, which is why
        // their tags are cleared in the constructor.
        sparseIntArray.put(R.id.dorvotia_select_scroll, 2);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_path, 3);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_1, 4);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_2, 5);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_3, 6);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_4, 7);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_5, 8);
        sViewsWithIds.put(R.id.dorvotia_select_breadcrumb_step_6, 9);
        sViewsWithIds.put(R.id.dorvotia_select_title_step, 10);
        sViewsWithIds.put(R.id.dorvotia_select_description_step, 11);
        sViewsWithIds.put(R.id.dorvotia_select_description_separator, 12);
        sViewsWithIds.put(R.id.dorvotia_select_layout_trip_details, 13);
        sViewsWithIds.put(R.id.dorvotia_select_layout_trip_flight_way, 14);
        sViewsWithIds.put(R.id.dorvotia_select_layout_trip_pnr, 15);
        sViewsWithIds.put(R.id.dorvotia_select_trip_details_separator, 16);
        sViewsWithIds.put(R.id.dorvotia_select_label_bags, 17);
        sViewsWithIds.put(R.id.dorvotia_select_bag_list, 18);
        sViewsWithIds.put(R.id.dorvotia_select_label_no_bags, 19);
    }

    public DorvoTiaSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the slot count, one more than the highest slot, 19, used above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private DorvoTiaSelectBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observable local fields, matching the single LiveData tracked as
        // field 0. Each objArr index must match the slot assigned above, for example 18 for the
        // bag list.
        super(bindingComponent, view, 1, (RecyclerView) objArr[18], (View) objArr[3], (View) objArr[4], (View) objArr[5], (View) objArr[6], (View) objArr[7], (View) objArr[8], (View) objArr[9], (AppCompatButton) objArr[1], (View) objArr[12], (TextView) objArr[11], (TextView) objArr[17], (TextView) objArr[19], (LinearLayout) objArr[13], (TextView) objArr[14], (TextView) objArr[15], (ScrollView) objArr[2], (TextView) objArr[10], (View) objArr[16]);
        this.mDirtyFlags = -1L;
        this.continueButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Created once. Its id 1 is passed back to onClicked, which does not branch on it.
        this.mCallback1 = new com.ixtabex.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelContinueButtonEnabling(LiveData<Boolean> liveData, int i) {
        // Only a whole-value change of the LiveData counts; other field ids are ignored and no
        // rebind follows.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.ixtabex.generated.callback.ClickCallback.ClickListener
    public final void onClicked(int i, View view) {
        DorvoTiaSelectViewModel dorvoTiaSelectViewModel = this.mViewModel;
        boolean z = dorvoTiaSelectViewModel != null;
        // Clicks before a view model is set do nothing.
        if (z) {
            dorvoTiaSelectViewModel.onConfirmSelection();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the LiveData registered in executeBindings; any other id is not tracked
        // here.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelContinueButtonEnabling((LiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // BR.viewModel is the generated id for the viewModel variable; notifyPropertyChanged uses
        // the same id.
        if (24 != i) {
            return false;
        }
        setViewModel((DorvoTiaSelectViewModel) obj);
        return true;
    }

    @Override // com.ixtabex.databinding.DorvoTiaSelectFragmentBinding
    public void setViewModel(@Nullable DorvoTiaSelectViewModel dorvoTiaSelectViewModel) {
        this.mViewModel = dorvoTiaSelectViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DorvoTiaSelectViewModel dorvoTiaSelectViewModel = this.mViewModel;
        // Mask 7 covers all three bits, so a LiveData emission, a new view model or a full rebind
        // each re-read the enabling value.
        long j2 = 7 & j;
        boolean z = false;
        if (j2 != 0) {
            LiveData<Boolean> continueButtonEnabling = dorvoTiaSelectViewModel != null ? dorvoTiaSelectViewModel.getContinueButtonEnabling() : null;
            // Swaps the observation to the current LiveData, dropping the one from any previous
            // view model; a null argument leaves nothing observed.
            updateLiveDataRegistration(0, continueButtonEnabling);
            // safeUnbox turns null into false, so the button stays disabled when there is no view
            // model, no LiveData or no value yet.
            z = ViewDataBinding.safeUnbox(continueButtonEnabling != null ? continueButtonEnabling.getValue() : null);
        }
        if (j2 != 0) {
            this.continueButton.setEnabled(z);
        }
        // Only a full invalidate sets bit value 4, so the unchanging listener is attached once.
        // For example, after setViewModel the flags are 2, 2 & 4 is 0, and the listener is left as
        // it is.
        if ((j & 4) != 0) {
            this.continueButton.setOnClickListener(this.mCallback1);
        }
    }
}
