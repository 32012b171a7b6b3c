/*
 * Data-binding subclass of CarryOnBagPolicyBinding that fills the parent class's icon, chevron,
 * title and message fields from the mapped view array. setVisible records a dirty bit under the
 * object's lock and schedules a rebind. executeBindings later snapshots and clears the flags under
 * the same lock, then applies the stored value to the ConstraintLayout root. The constructor ends
 * with invalidateAll, so the first execution applies visibility even if setVisible has not been
 * called.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.utils.BindingUtilsKt;
import com.ixtabex.mobile.R;

/**
 * Data-binding implementation whose only binding expression toggles the root's visibility from
 * the visible variable.
 */
public class PolicyMessageBinding extends CarryOnBagPolicyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child ID to its slot in the array that mapBindings fills; slot 0 is the root, so
     * indices 1 to 4 line up with the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: visible changed, bit 1: full rebind requested
    private long pendingFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.policyIconChevron, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.policyMessage, 4);
    }

    public PolicyMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root at index 0 plus the four ID-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PolicyMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 1, 2, 4, 3, so policyMessage goes in before title;
        // renumbering sViewsWithIds needs these casts changed too. The 0 is the count of observed
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can later be recovered from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        // Uses variable ID BR.visible, the same ID that setVariable accepts for visible.
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 forces executeBindings to apply visibility even when visible has
            // not changed.
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call reports that nothing changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Boolean visible = this.visible;
        // The mask 3 covers both bits: a visible change (1) or a full rebind (2).
        if ((pendingFlags & 3) != 0) {
            BindingUtilsKt.setVisible(this.rootLayout, visible);
        }
    }
}
