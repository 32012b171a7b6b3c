/*
 * Declares the binding type for R.layout.calendar_layout, a data-binding layout with four typed
 * child views and one bindable CalendarFragment variable. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload ends in ViewDataBinding's static
 * bind. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(). getCalendarFragment only returns the stored field and
 * does no binding work.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.architecture.screen.calendar.view.CalendarFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.CustomCalendarView;
import com.ixtabex.core.view.custom.view.SeasonalFlightView;
import com.ixtabex.mobile.R;

public abstract class CalendarBinding extends ViewDataBinding {
    /**
     * Holds the bindable variable. It stays null until something assigns it, so
     * getCalendarFragment may return null.
     */
    @Bindable
    protected CalendarFragment mCalendarFragment;

    @androidx.annotation.NonNull
    public final CustomCalendarView calendarView;

    @androidx.annotation.NonNull
    public final ContinueComponent continueComponent;

    @androidx.annotation.NonNull
    public final SeasonalFlightView seasonalFlightView;

    @androidx.annotation.NonNull
    public final LinearLayout weekDaysContainer;

    /**
     * The superclass receives the binding component, the root view and the count of observed local
     * fields. The four views arrive already resolved and are stored unchanged.
     */
    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CustomCalendarView calendarView, ContinueComponent continueComponent,
                              SeasonalFlightView seasonalFlightView, LinearLayout weekDaysContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.continueComponent = continueComponent;
        this.seasonalFlightView = seasonalFlightView;
        this.weekDaysContainer = weekDaysContainer;
    }

    /**
     * Abstract, so a concrete subclass decides how a new fragment reaches the bound views; a null
     * fragment is allowed.
     */
    public abstract void setCalendarFragment(@androidx.annotation.Nullable CalendarFragment mCalendarFragment);

    @androidx.annotation.Nullable
    public CalendarFragment getCalendarFragment() {
        return mCalendarFragment;
    }

    @androidx.annotation.NonNull
    public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload with a null root, so the view is inflated
        // without a parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // Both deprecated inflate overloads pass the same layout id, so each one yields the same
        // binding type for calendar_layout.
        return inflateInternal(inflater, R.layout.calendar_layout, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static CalendarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable Object component) {
        return inflateInternal(inflater, R.layout.calendar_layout, null, false, component);
    }

    public static CalendarBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarBinding bind(@androidx.annotation.NonNull View view,
                                       @androidx.annotation.Nullable Object component) {
        // The cast relies on the binding for a calendar_layout view being a CalendarBinding. The
        // inherited static bind does the lookup and creation.
        return (CalendarBinding) bind(component, view, R.layout.calendar_layout);
    }
}
