/*
 * Binding for a layout with no variables: the constructor maps the root CardView and five views
 * found by id into the base class fields. executeBindings has nothing to push, so it only clears
 * the dirty flag. The initial value of -1 and invalidateAll exist just to drive that clearing
 * pass, and until it runs hasPendingBindings reports true.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.layout.RadioButtonLayout;
import com.ixtabex.mobile.R;

public class DorvotiaItemBagBinding extends DorvotiaSelectItemBagBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Indices 1 to 5 of the bindings array come from these ids, and index 0 is the root
        // CardView.
        viewsWithIds.put(R.id.dorvotia_item_bag_layout_content, 1);
        viewsWithIds.put(R.id.dorvotia_item_bag_radio_selection, 2);
        viewsWithIds.put(R.id.dorvotia_item_bag_weight, 3);
        viewsWithIds.put(R.id.dorvotia_item_bag_10kg_bag_dimensions, 4);
        viewsWithIds.put(R.id.dorvotia_item_bag_passenger_name, 5);
    }

    private long mDirtyFlags = -1L;

    public DorvotiaItemBagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private DorvotiaItemBagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (RadioButtonLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the root's tag is cleared, since the other five views were located by id.
        this.dorvotiaItemBagLayout.setTag(null);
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
                // A single bit is enough because there is no variable or field to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
        // invalidateAll sets bit 0x1 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
