/*
 * Binds the DorvoTia finish screen layout. The constructor maps the root's view tree once into a
 * 16-slot array and passes each breadcrumb, text, icon, scroll and button view to the superclass
 * as a typed field. No view takes its value from a binding expression, so executeBindings only
 * clears the pending flags, and the view model is just stored for callers. dirtyFlags, guarded by
 * the binding's own lock, is shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;

public class DorvoTiaFinishBindingImpl extends DorvoTiaFinishBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each view other than the root is located by id and placed at slots 1 to 15; slot 0 is the
     * ConstraintLayout root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_scroll, 1);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_path, 2);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_path_enabled, 3);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_1, 4);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_2, 5);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_3, 6);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_4, 7);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_5, 8);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_breadcrumb_step_6, 9);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_title_step, 10);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_description_step, 11);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_icon_printed, 12);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_serial_number, 13);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_succesful_copy, 14);
        viewsWithIds.put(com.ixtabex.mobile.R.id.dorvotia_finish_button_close, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting at -1 makes hasPendingBindings report true until the first executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;
    public DorvoTiaFinishBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 16 slots: slot 0 for the root plus the 15 ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }
    private DorvoTiaFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order; a slot
        // holding another view type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, because no view in
        // this layout reads from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the whole layout dirty and schedules a rebind, whose only effect here is to
            // clear the flag again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the variable id for viewModel; any other id leaves state unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to apply, so clearing the flags is what ends
            // the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
}
