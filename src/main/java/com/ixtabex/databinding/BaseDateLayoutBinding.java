/*
 * Gives typed access to the base date layout, whose RelativeLayout root holds a CustomCalendarView
 * and a ContinueComponent. Both inflate overloads inflate the layout detached, add the root to the
 * parent only when asked, and pass it to bind. bind resolves each required child by id and builds
 * the binding only when both are found; otherwise it throws NullPointerException naming the
 * missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.CustomCalendarView;
import com.ixtabex.mobile.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseDateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCalendarView baseDateCalendarView;

  @NonNull
  public final ContinueComponent baseDateContinue;

  private BaseDateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCalendarView baseDateCalendarView,
      @NonNull ContinueComponent baseDateContinue) {
    this.rootView = rootView;
    this.baseDateCalendarView = baseDateCalendarView;
    this.baseDateContinue = baseDateContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and is inflated without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base_date_calendar_view;
      CustomCalendarView baseDateCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (baseDateCalendarView == null) {
        break missingId;
      }

      id = R.id.base_date_continue;
      ContinueComponent baseDateContinue = ViewBindings.findChildViewById(rootView, id);
      if (baseDateContinue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BaseDateLayoutBinding((RelativeLayout) rootView, baseDateCalendarView,
          baseDateContinue);
    }
    // id still holds the value assigned just before the failed lookup, for example
    // base_date_continue when only the calendar view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
