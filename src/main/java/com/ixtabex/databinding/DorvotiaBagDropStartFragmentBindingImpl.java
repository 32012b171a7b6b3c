/*
 * Connects the bag-drop start screen's layout to its view model. The constructor maps the layout's
 * six views into the superclass fields, and clicks on the close button go through a click callback
 * to the view model. Pending work is a dirty-flag bitmask, guarded by synchronizing on the
 * binding: setViewModel and invalidateAll set bits and request a rebind, and executeBindings later
 * reads and clears them. Because executeBindings acts only on the bit that invalidateAll sets, the
 * click listener is attached on the first pass after construction, and each click reads the
 * viewModel field at the moment of the click.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.generated.callback.ClickCallback;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel;

public class DorvotiaBagDropStartFragmentBindingImpl extends DorvotiaBagDropStartFragmentBinding implements ClickCallback.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending work: setViewModel ORs in bit 1, invalidateAll sets it to exactly 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * One listener with source ID 1, created once in the constructor and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    static {
        // Maps views found by ID to their slots in the bindings array (2 to 5). Slots 0 and 1, the
        // root and the close button, are not in this map and are read from bindings[0] and
        // bindings[1] in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ixtabex.mobile.R.id.dorvotia_bag_drop_start_scroll, 2);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_bag_drop_start_title_step, 3);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_bag_drop_start_loading_progress, 4);
        sViewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_bag_drop_start_icon, 5);
    }

    public DorvotiaBagDropStartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, which covers index 5, the highest index the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, mIncludes, sViewsWithIds));
    }

    private DorvotiaBagDropStartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[5], (ProgressBar) bindings[4], (ScrollView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // The tags on the button and the root are cleared once mapBindings has located them.
        this.buttonClose.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Source ID 1 is handed back to onClicked, which ignores it because this binding has only
        // this one callback.
        this.mCallback = new ClickCallback(this, 1);
        // invalidateAll replaces the -1 set above with 2 and schedules the first executeBindings,
        // which attaches the close button listener.
        invalidateAll();
    }

    @Override // com.ixtabex.databinding.DorvotiaBagDropStartFragmentBinding
    public void setViewModel(@Nullable DorvoTiaBagDropStartViewModel viewModel) {
        this.viewModel = viewModel;
        // The lock keeps this bit from being lost if executeBindings is copying and clearing
        // mDirtyFlags on another thread at the same time.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // BR.viewModel is the variable ID that setVariable accepts for the view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // com.ixtabex.generated.callback.ClickCallback.ClickListener
    public final void onClicked(int sourceId , View callbackArg_0) {
        // The field is copied into a local once, so the null check and the call use the same
        // reference. With no view model set, a click does nothing.
        DorvoTiaBagDropStartViewModel dorvoTiaBagDropStartViewModel = this.viewModel;
        boolean viewModelVar = dorvoTiaBagDropStartViewModel != null;
        if (viewModelVar) {
            dorvoTiaBagDropStartViewModel.onNextButtonClicked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a bit set while the views below
            // are being updated triggers another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2, from invalidateAll, reattaches the listener. A setViewModel call alone sets
        // bit 1 and changes no view here, because onClicked looks up the view model when the click
        // happens.
        if ((2 & dirtyFlags) != 0) {
            this.buttonClose.setOnClickListener(this.mCallback);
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
            // The flags are assigned rather than OR-ed, so a pending bit 1 is dropped;
            // executeBindings never reads bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable ID other than BR.viewModel is rejected with false and nothing else changes.
        if (24 != variableId) {
            return false;
        }
        setViewModel((DorvoTiaBagDropStartViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
