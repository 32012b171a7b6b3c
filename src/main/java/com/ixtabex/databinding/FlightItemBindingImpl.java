/*
 * Binds a JourneyTitleItem to a flight title row: the item's title goes through setPatternedText
 * into a TextView, and an ImageView tick is shown only when the item reports all checked. The item
 * is set through the tab variable. setViewModel marks bit 0x1 and requests a rebind, and
 * executeBindings takes and clears the flags under the lock before reading the item. No fields are
 * observed, so changes inside the item show only after the item is set again or the binding is
 * invalidated.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.core.viewmodel.JourneyTitleItem;

public class FlightItemBindingImpl extends FlightItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are no included layouts and no views located by id alone; every bound view is
        // found through mapBindings.
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and the first executeBindings applies the item.
     */
    private long dirtyFlags = -1L;

    public FlightItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 is the title TextView and 2 is the tick
        // ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private FlightItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.flightIconItem.setTag(null);
        this.flightIconTick.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // 0x2 alone passes the 0x3 check in executeBindings, forcing a full reapply.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.tab is the generated id of the viewModel variable.
        if (BR.tab == variableId) {
            setViewModel((JourneyTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable JourneyTitleItem tab) {
        this.viewModel = tab;
        synchronized(this) {
            // Bit 0x1 also passes the 0x3 check, so any new item, null included, is applied on the
            // next bind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tab);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setViewModel arriving mid-bind leaves its bit
        // set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int allChecked = 0;
        com.ixtabex.core.viewmodel.LocalizedMessage title = null;
        boolean viewModelAllChecked = false;
        com.ixtabex.core.viewmodel.JourneyTitleItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the title stays null and allChecked stays false, so the tick is
            // hidden.
            if(viewModel != null) {
                // read viewModel.allChecked
                viewModelAllChecked = viewModel.isAllChecked();
                // read viewModel.title
                title = viewModel.getTitle();
            }
            // Repeats the outer check and then records in the local flags which branch was taken:
            // 0x8 for true, 0x4 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAllChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.allChecked ? View.VISIBLE : View.GONE
                allChecked = ((viewModelAllChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title and the tick are applied together because both depend only on bits 0x1 and
        // 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixtabex.core.utils.BindingUtilsKt.setPatternedText(this.flightIconItem, title);
            this.flightIconTick.setVisibility(allChecked);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): tab
//   flag 1 (0x2L): invalidate all
//   flag 2 (0x4L): tab.allChecked is false
//   flag 3 (0x8L): tab.allChecked is true
