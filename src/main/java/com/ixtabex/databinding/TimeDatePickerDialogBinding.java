/*
 * Wraps the inflated time_date_picker_dialog tree in an object that exposes one DatePicker and one
 * TimePicker under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the date picker first and then the time picker, and throws naming whichever
 * is missing first.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TimeDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  private TimeDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout attributes and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens separately so that root stays the
    // layout's root for bind. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDatePickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The date picker is checked first. If both pickers are missing, the error names datePicker,
      // and the timePicker lookup never runs.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; any other type throws ClassCastException at this cast.
      return new TimeDatePickerDialogBinding((LinearLayout) rootView, datePicker, timePicker);
    }
    // The failing id becomes its full resource name, ending for example in id/timePicker, so the
    // message says which picker was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
