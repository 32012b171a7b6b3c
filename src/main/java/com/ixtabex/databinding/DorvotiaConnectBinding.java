/*
 * Connects the Dorvotia connect layout's views to typed fields without binding any data. The
 * constructor maps sixteen views, hands fifteen of them to the superclass and keeps the
 * ConstraintLayout root. This class declares no observed fields, and executeBindings updates no
 * view. The dirty flag only feeds the rebind cycle, and each pass just clears it.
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
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

public class DorvotiaConnectBinding extends DorvotiaConnectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    static {
        // Every child view is found by id at indices 1 to 15. Index 0 is the root, which needs no
        // entry, so the array passed to mapBindings has 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dorvotia_connect_scroll, 1);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_path, 2);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_path_enabled, 3);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_1, 4);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_2, 5);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_3, 6);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_4, 7);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_5, 8);
        sViewsWithIds.put(R.id.dorvotia_connect_breadcrumb_step_6, 9);
        sViewsWithIds.put(R.id.dorvotia_connect_title_step, 10);
        sViewsWithIds.put(R.id.dorvotia_connect_description_step, 11);
        sViewsWithIds.put(R.id.dorvotia_connect_loading_progress, 12);
        sViewsWithIds.put(R.id.dorvotia_connect_icon_connected, 13);
        sViewsWithIds.put(R.id.dorvotia_connect_error, 14);
        sViewsWithIds.put(R.id.dorvotia_connect_icon, 15);
    }

    public DorvotiaConnectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DorvotiaConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the superclass parameter order rather than index
        // order; for example, the error icon at 14 is passed before the plain icon at 15 and the
        // connected icon at 13.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[13]
            , (ProgressBar) bindings[12]
            , (ScrollView) bindings[1]
            , (TextView) bindings[10]
            );
        // Clears the root's tag that mapBindings used to locate it.
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x1 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification applies.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag under the lock only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
