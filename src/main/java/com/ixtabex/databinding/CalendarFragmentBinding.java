/*
 * Data binding implementation of CalendarBinding for the calendar layout. The static sViewsWithIds
 * table maps four view IDs to slots 1 to 4 of the array that mapBindings fills, with slot 0
 * holding the root ConstraintLayout, and the private constructor casts each slot to the type the
 * superclass expects. mDirtyFlags records pending work: it starts at -1, invalidateAll sets it to
 * 2 and requests a rebind, and executeBindings clears it without updating any view. setVariable
 * accepts only BR.mView.
 */
package com.ixtabex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.BR;
import com.ixtabex.architecture.screen.calendar.view.CalendarFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.CustomCalendarView;
import com.ixtabex.core.view.custom.view.SeasonalFlightView;
import com.ixtabex.mobile.R;

public class CalendarFragmentBinding extends CalendarBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view IDs and values are slot indexes in the bindings array; slot 0 is left for the
     * root.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seasonal_flight_view, 1);
        sViewsWithIds.put(R.id.week_days_container, 2);
        sViewsWithIds.put(R.id.calendar_calendar_view, 3);
        sViewsWithIds.put(R.id.calendar_continue_component, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    // status bit flags
    private long mDirtyFlags = -1;

    public CalendarFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 5 sizes the array: the root plus the four mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. Slots go 3 to the calendar, 4 to the continue component, 1 to the
        // seasonal flight view and 2 to the week-days container.
        super(bindingComponent, root, 0, (CustomCalendarView) bindings[3], (ContinueComponent) bindings[4], (SeasonalFlightView) bindings[1], (LinearLayout) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough for hasPendingBindings to report true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other ID returns false so the caller knows the variable does not belong here; a
        // value that is not a CalendarFragment fails the cast with a ClassCastException.
        if (BR.mView == variableId) {
            setCalendarFragment((CalendarFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCalendarFragment(@androidx.annotation.Nullable CalendarFragment CalendarFragment) {
        // Only stores the reference; no dirty flag is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mCalendarFragment = CalendarFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work done; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
