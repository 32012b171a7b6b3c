/*
 * Holds the views of the DorvoTia print screen for its parent binding class and accepts a
 * DorvoTiaPrintViewModel, but binds no expressions and attaches no listeners. The constructor maps
 * the root and fifteen id-bearing views into a 16-slot array and passes them to the parent. It
 * then calls invalidateAll, whose only later effect is that executeBindings clears mDirtyFlags.
 * The view model is stored in the parent's field and never read here.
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
import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel;

/**
 * Binds the DorvoTia print layout. It has no variables that drive views, so a rebind does nothing
 * except clear the dirty flags.
 */
public class DorvoTiaPrintBinding extends DorvotiaPrintFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All views except the root are found by id through this map, in slots 1 to 15; the root
        // in slot 0 is located by mapBindings itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dorvotia_print_scroll, 1);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_path, 2);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_path_enabled, 3);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_1, 4);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_2, 5);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_3, 6);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_4, 7);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_5, 8);
        sViewsWithIds.put(R.id.dorvotia_print_breadcrumb_step_6, 9);
        sViewsWithIds.put(R.id.dorvotia_print_title_step, 10);
        sViewsWithIds.put(R.id.dorvotia_print_description_step, 11);
        sViewsWithIds.put(R.id.dorvotia_print_loading_progress, 12);
        sViewsWithIds.put(R.id.dorvotia_print_error, 13);
        sViewsWithIds.put(R.id.dorvotia_print_icon_printed, 14);
        sViewsWithIds.put(R.id.dorvotia_print_continue, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DorvoTiaPrintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DorvoTiaPrintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed fields, which is why onFieldChange has nothing to handle.
        // Arguments follow the parent's parameter order, so slot 15, the continue button, comes
        // after the breadcrumb views.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (AppCompatButton) bindings[15]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (ProgressBar) bindings[12]
            , (ScrollView) bindings[1]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DorvoTiaPrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DorvoTiaPrintViewModel viewModel) {
        // Only stores the reference: no dirty flag is set and no rebind is requested, since no
        // view here depends on the view model.
        this.mViewModel = viewModel;

    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until a bind clears the flags; the all-ones starting value
            // counts too.
            if (mDirtyFlags != 0) {
                 return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 2 only serves to make hasPendingBindings true until the requested bind
            // runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock the other methods use, so hasPendingBindings turns
        // false once a bind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
