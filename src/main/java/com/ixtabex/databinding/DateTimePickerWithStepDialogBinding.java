/*
 * Pairs a DatePicker with a TimePickerWithStep inside a LinearLayout root and exposes both as
 * non-null fields. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, then calls bind. bind looks up the two pickers by id and throws if either is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.TimePickerWithStep;
import com.ixtabex.mobile.R;

public final class DateTimePickerWithStepDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePickerWithStep timePicker;

  private DateTimePickerWithStepDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TimePickerWithStep timePicker) {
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
  public static DateTimePickerWithStepDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerWithStepDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, because with attaching on the inflater
    // returns the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.date_time_picker_with_step_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerWithStepDialogBinding bind(@NonNull View rootView) {
    int id;
    // datePicker is checked first, so when both pickers are missing the error names datePicker; id
    // holds the failing id when the block is left.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerWithStep timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new DateTimePickerWithStepDialogBinding((LinearLayout) rootView, datePicker, timePicker);
    }
    // The message carries the resource name, such as one ending in id/timePicker, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
