/*
 * Gives typed access to the activity layout's views through data binding, with no variables to
 * bind. The public constructor has mapBindings walk the view tree into a six-slot array, placing
 * each child whose id is in sViewsWithIds at its listed index and the root at index 0. The private
 * constructor passes slots 1–5 to the superclass and keeps slot 0 as the coordinator layout. The
 * only state is mDirtyFlags, read and written under the instance lock: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixtabex.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding for the dorvotia activity layout; it declares no variables, so bindings only reset
 * the dirty flags.
 */
public class DorvotiaActivityBinding extends ActivityDorvoTiaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array, and the slot must match the cast in the
        // private constructor; for example, the toolbar id at 2 is read back as (Toolbar)
        // bindings[2]. Slot 0 has no entry because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_dorvotia_app_bar, 1);
        sViewsWithIds.put(R.id.activity_dorvotia_toolbar, 2);
        sViewsWithIds.put(R.id.activity_dorvotia_button_back, 3);
        sViewsWithIds.put(R.id.activity_dorvotia_title, 4);
        sViewsWithIds.put(R.id.activity_dorvotia_content, 5);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * -1L has every bit set, so hasPendingBindings reports true before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public DorvotiaActivityBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size 6 covers the root at index 0 plus the five mapped ids at 1–5. sIncludes is
        // null, so there are no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            // Only bit 1 is needed because there is one flag; requestRebind later leads to
            // executeBindings, which resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DorvotiaActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (FragmentContainerView) bindings[5]
                , (TextView) bindings[4]
                , (Toolbar) bindings[2]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then ties the root to
        // this binding.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        // Called last so the rebind is requested only after every field is assigned.
        invalidateAll();
    }
}
