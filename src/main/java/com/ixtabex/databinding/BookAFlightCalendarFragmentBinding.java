/*
 * Declares the typed view fields of the flight calendar screen (the calendar, the continue
 * control, the seasonal flight view and the week-day container) and the static factories that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * book_a_flight_calendar_fragment layout, and both bind overloads go through ViewDataBinding.bind
 * with that same layout. The data-binding library then builds the concrete subclass, which calls
 * the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.CustomCalendarView;
import com.ixtabex.core.view.custom.view.SeasonalFlightView;
import com.ixtabex.mobile.R;

public abstract class BookAFlightCalendarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomCalendarView calendar;

  @NonNull
  public final ContinueComponent calendarContinue;

  @NonNull
  public final SeasonalFlightView seasonalFlightView;

  @NonNull
  public final LinearLayout weekDaysContainer;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already resolved from the inflated layout.
   */
  protected BookAFlightCalendarFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomCalendarView calendarCalendarView,
      ContinueComponent calendarContinueComponent, SeasonalFlightView seasonalFlightView,
      LinearLayout weekDaysContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendarCalendarView;
    this.calendarContinue = calendarContinueComponent;
    this.seasonalFlightView = seasonalFlightView;
    this.weekDaysContainer = weekDaysContainer;
  }

  @NonNull
  public static BookAFlightCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookAFlightCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, matching the single-argument inflate.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.book_a_flight_calendar_fragment, null, false, component);
  }

  public static BookAFlightCalendarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookAFlightCalendarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the library pick the subclass for this layout, and the result is
    // then cast back to this type.
    return (BookAFlightCalendarFragmentBinding)bind(component, view, R.layout.book_a_flight_calendar_fragment);
  }

  @NonNull
  public static BookAFlightCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookAFlightCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.book_a_flight_calendar_fragment, root, attachToRoot, component);
  }
}
