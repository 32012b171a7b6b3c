/*
 * Locates the sixteen views of the DorvoTia weigh layout once. Fifteen are handed to the
 * superclass as fields, and the root ConstraintLayout is kept here. With no expressions or
 * observed fields, the dirty-flag cycle is minimal: invalidateAll sets a bit and requests a
 * rebind, and executeBindings only clears it, which turns hasPendingBindings false.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel;

/**
 * Data binding for the DorvoTia weigh screen. It binds no expressions, so the view model is stored
 * but never read when bindings execute.
 */
public class DorvoTiaWeightBinding extends DorvoTiaWeightFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 15 come from this map. Slot 0 is the root layout, read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dorvotia_weigh_scroll, 1);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_path, 2);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_path_enabled, 3);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_1, 4);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_2, 5);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_3, 6);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_4, 7);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_5, 8);
        sViewsWithIds.put(R.id.dorvotia_weigh_breadcrumb_step_6, 9);
        sViewsWithIds.put(R.id.dorvotia_weigh_title_step, 10);
        sViewsWithIds.put(R.id.dorvotia_weigh_description_step, 11);
        sViewsWithIds.put(R.id.dorvotia_weigh_loading_progress, 12);
        sViewsWithIds.put(R.id.dorvotia_weigh_icon_weighed, 13);
        sViewsWithIds.put(R.id.dorvotia_weigh_icon_weigh_error, 14);
        sViewsWithIds.put(R.id.dorvotia_weigh_icon, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Begins with every bit set, and the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public DorvoTiaWeightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DorvoTiaWeightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false. The views follow the superclass's parameter order: slot 11 precedes 15, 14, 13
        // and 12, and slot 10 comes last. Any reordering must match that signature.
        super(bindingComponent, root, 0, (View) bindings[2],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[6],
                (View) bindings[7],
                (View) bindings[8],
                (View) bindings[9],
                (TextView) bindings[11],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[13],
                (ProgressBar) bindings[12],
                (ScrollView) bindings[1],
                (TextView) bindings[10]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DorvoTiaWeightViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no binding pass reads the view model.
        this.dorvoTiaWeightViewModel = viewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do here; 2 is the only bit this class uses.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is registered, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value BR.viewModel is the variable id for the view model. Any other id is rejected
        // with false.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException at the cast, while null clears the
            // stored view model.
            setViewModel((DorvoTiaWeightViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update, so the pass just clears the flags. hasPendingBindings then
        // reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
