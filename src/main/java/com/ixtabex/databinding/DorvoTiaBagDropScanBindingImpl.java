/*
 * Binds the bag drop scan layout to typed view fields and accepts a DorvoTiaBagDropScanViewModel,
 * but no expression reads the view model, so executeBindings only clears state. The public
 * constructor maps the layout's four views into an array (root at slot 0, three more by id at
 * slots 1 to 3) and hands them to the superclass. mDirtyFlags is guarded by this object's lock:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings resets it to zero.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel;

public class DorvoTiaBagDropScanBindingImpl extends DorvoTiaBagDropScanBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the bindings array; these slots must match the casts in the
        // private constructor, or a ClassCastException follows.
        sViewsWithIds.put(R.id.dorvotia_bag_drop_scan_title_step, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.previewView, 3);
    }

    public DorvoTiaBagDropScanBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DorvoTiaBagDropScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags; any nonzero value keeps hasPendingBindings
            // true until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.viewModel is the only one accepted; any other id or type returns false
        // without storing anything.
        if (BR.viewModel == variableId) {
            setViewModel((DorvoTiaBagDropScanViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable DorvoTiaBagDropScanViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since no
        // binding depends on it.
        viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the view model; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
