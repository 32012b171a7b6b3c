/*
 * Data-binding class for the finish screen layout. The public constructor has mapBindings walk the
 * root view and fill 17 slots: slot 0 is the root, and slots 1 to 16 come from sViewsWithIds. It
 * then hands those views to the base class in that class's own argument order. The dirtyFlags
 * field is shared state, and it is read and written only under synchronized(this). invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel;

/**
 * Holds the DorvoTia finish screen views; the layout binds no expressions, so executeBindings only
 * clears the flags.
 */
public class DorvoTiaFinishFragmentBinding extends DorvotiaFinishFragmentBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so IDs
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dorvotia_finish_scroll, 1);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_path, 2);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_path_enabled, 3);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_1, 4);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_2, 5);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_3, 6);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_4, 7);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_5, 8);
        sViewsWithIds.put(R.id.dorvotia_finish_breadcrumb_step_6, 9);
        sViewsWithIds.put(R.id.dorvotia_finish_title_step, 10);
        sViewsWithIds.put(R.id.dorvotia_finish_description_step, 11);
        sViewsWithIds.put(R.id.dorvotia_finish_loading_progress, 12);
        sViewsWithIds.put(R.id.dorvotia_finish_icon_printed, 13);
        sViewsWithIds.put(R.id.dorvotia_finish_icon, 14);
        sViewsWithIds.put(R.id.dorvotia_finish_fragment_next_bag, 15);
        sViewsWithIds.put(R.id.dorvotia_finish_button_close, 16);
    }
    /**
     * Filled from slot 0, and kept here because the base constructor takes no root-layout
     * argument.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, but the constructor's invalidateAll call overwrites this before
     * any pass runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public DorvoTiaFinishFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the 16 mapped IDs plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DorvoTiaFinishFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments must match the base class constructor, not the slot
        // numbers, which is why the indices are out of sequence.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatButton) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        // Clearing the root's tag and then calling setRootTag links the root view to this binding;
        // invalidateAll then schedules the first pass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DorvoTiaFinishViewModel ViewModel) {
        // Only stores the view model: no dirty flag or rebind follows, because nothing in the
        // layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as invalidateAll and executeBindings, so a read never overlaps
        // a write of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as due; a single bit is enough because nothing else
            // is tracked.
            dirtyFlags = 0x2L;
        }
        // Runs outside the lock, so the flag is already set when the rebind is scheduled.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ID BR.viewModel is the only one this binding accepts; any other ID returns
        // false.
        if (BR.viewModel == variableId) {
            // A null variable passes through the cast unchanged, but an object of another type
            // throws ClassCastException.
            setViewModel((DorvoTiaFinishViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass does nothing but clear the flags, which ends
        // hasPendingBindings reporting true.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
