/*
 * Concrete binding for the help desk phone row. The public constructor lets
 * ViewDataBinding.mapBindings collect the root and the three id-tagged views into an array, and
 * the private constructor hands them to the base class. setVariable sends BR.phoneItem to
 * setPhoneItem, which only stores the value. Dirty flags start at -1, invalidateAll sets them to
 * 2, and executeBindings clears them without writing to any view; hasPendingBindings reports
 * whether any flag is still set.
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
import com.ixtabex.mobile.R;
import com.ixtabex.profile.HelpDeskPhone;

public class HelpDeskPhoneItemBindingImpl extends HelpDeskPhoneItemBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // pending binding flags; -1 until the first invalidateAll
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // These slots must match the casts in the private constructor: 1 is the ImageView, 2 the
        // number TextView and 3 the description TextView.
        VIEWS_WITH_IDS.put(R.id.help_desk_phone_btn, 1);
        VIEWS_WITH_IDS.put(R.id.help_desk_phone_number, 2);
        VIEWS_WITH_IDS.put(R.id.help_desk_phone_description, 3);
    }

    public HelpDeskPhoneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, covering the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setPhoneItem(@Nullable HelpDeskPhone PhoneItem) {
        // Only assigns the inherited field; it neither sets a dirty flag nor calls requestRebind.
        phoneItem = PhoneItem;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1, whose bits are all
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, so they stay exactly 2 until
            // executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the localFieldCount of 0 passed in the
        // private constructor.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id BR.phoneItem is the only one this binding accepts; any other id returns false
        // so the caller knows it was not applied.
        if (BR.phoneItem == variableId) {
            setPhoneItem((com.ixtabex.profile.HelpDeskPhone) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all flags under the same lock that hasPendingBindings and invalidateAll use.
            mDirtyFlags = 0;
        }
    }

    private HelpDeskPhoneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the description parameter and slot 2 to the number, following the base
        // constructor's order and the table above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks everything dirty and asks for the first executeBindings.
        invalidateAll();
    }

}
