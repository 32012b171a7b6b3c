/*
 * Concrete binding for the lounge item layout that fills the superclass's view fields and binds no
 * variables. A static table gives six view IDs the slots 1 to 6, mapBindings collects the views
 * into a seven-slot array with the root in slot 0, and the private constructor casts each slot to
 * the matching superclass field. The only mutable state is dirtyFlags, always read and written
 * under synchronized(this).
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;

public class LoungeItemBinding extends TravelExtrasLoungeItemFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // These indices must match the array positions cast in the private constructor, and slot 0
        // is kept for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.ixtabex.mobile.R.id.slider, 1);
        sparseIntArray.put(com.ixtabex.mobile.R.id.base_lounge_item_lounge_wrapper, 2);
        sparseIntArray.put(com.ixtabex.mobile.R.id.product_title, 3);
        sparseIntArray.put(com.ixtabex.mobile.R.id.product_description, 4);
        sparseIntArray.put(com.ixtabex.mobile.R.id.price, 5);
        sparseIntArray.put(com.ixtabex.mobile.R.id.passengers, 6);
    }

    public LoungeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six mapped IDs, so a new ID needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag marks the binding dirty; requestRebind then schedules
            // executeBindings, which clears it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observable change reaches this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so a caller cannot tell a known
        // variable from an unknown one.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the only effect is to end the pending state.
            this.dirtyFlags = 0;
        }
    }

    private LoungeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the superclass constructor: 2 is the wrapper, 6 the recycler view, 5,
        // 4 and 3 the price, description and title texts, and 1 the slider.
        super(bindingComponent, root, 0, (View) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (SliderLayout) bindings[1]);
        // All bits are set until invalidateAll narrows the flags to 1 a few steps later.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Schedules the first executeBindings pass once every field is assigned.
        invalidateAll();
    }
}
