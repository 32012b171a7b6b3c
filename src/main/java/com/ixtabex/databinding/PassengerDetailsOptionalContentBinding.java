/*
 * Binds the optional section of the passenger details form: assistance and loyalty-program fields,
 * a number field with a prefix, an error text, and a redress-number group with help text, in a
 * LinearLayout. Inflation always ends in bind. bind looks up eight children by id in a fixed order
 * and stops at the first one that is not found. It then throws NullPointerException with that id's
 * resource name, so the binding exists only when all eight views are present. The field types come
 * from the app's custom view package, and the generic lookup casts each one on assignment.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PrefixFloatLabelView;
import com.ixtabex.mobile.R;

public final class PassengerDetailsOptionalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelView assistanceNeededSpinner;

  @NonNull
  public final PrefixFloatLabelView goldNumberEt;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final FloatLabelView program;

  @NonNull
  public final TextView programError;

  @NonNull
  public final FloatLabelView redressNumberEt;

  @NonNull
  public final TextView redressNumberHelp;

  @NonNull
  public final FrameLayout redressNumberLayout;

  private PassengerDetailsOptionalContentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelView assistanceNeededSpinner,
      @NonNull PrefixFloatLabelView goldNumberEt, @NonNull TextView optionalTv,
      @NonNull FloatLabelView program, @NonNull TextView programError,
      @NonNull FloatLabelView redressNumberEt, @NonNull TextView redressNumberHelp,
      @NonNull FrameLayout redressNumberLayout) {
    this.rootView = rootView;
    this.assistanceNeededSpinner = assistanceNeededSpinner;
    this.goldNumberEt = goldNumberEt;
    this.optionalTv = optionalTv;
    this.program = program;
    this.programError = programError;
    this.redressNumberEt = redressNumberEt;
    this.redressNumberHelp = redressNumberHelp;
    this.redressNumberLayout = redressNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerDetailsOptionalContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerDetailsOptionalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root passed to bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.passenger_details_optional_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerDetailsOptionalContentBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup and is what the error path reads, so after a break it still
    // holds the id that failed. For example, with the first three views present and program
    // absent, the message names program.
    missingId: {
      id = R.id.assistance_needed_spinner;
      FloatLabelView assistanceNeededSpinner = ViewBindings.findChildViewById(rootView, id);
      if (assistanceNeededSpinner == null) {
        break missingId;
      }

      id = R.id.gold_number_et;
      // A view at this id of another type fails the cast with ClassCastException rather than the
      // missing-view error.
      PrefixFloatLabelView goldNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (goldNumberEt == null) {
        break missingId;
      }

      id = R.id.optional_tv;
      TextView optionalTv = ViewBindings.findChildViewById(rootView, id);
      if (optionalTv == null) {
        break missingId;
      }

      id = R.id.program;
      FloatLabelView program = ViewBindings.findChildViewById(rootView, id);
      if (program == null) {
        break missingId;
      }

      id = R.id.program_error;
      TextView programError = ViewBindings.findChildViewById(rootView, id);
      if (programError == null) {
        break missingId;
      }

      id = R.id.redress_number_et;
      FloatLabelView redressNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (redressNumberEt == null) {
        break missingId;
      }

      id = R.id.redress_number_help;
      TextView redressNumberHelp = ViewBindings.findChildViewById(rootView, id);
      if (redressNumberHelp == null) {
        break missingId;
      }

      // The redress layout is looked up on its own, not through redress_number_et, so the layout
      // must give it its own id.
      id = R.id.redress_number_layout;
      FrameLayout redressNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (redressNumberLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so each field is non-null; the root must be
      // a LinearLayout.
      return new PassengerDetailsOptionalContentBinding((LinearLayout) rootView,
          assistanceNeededSpinner, goldNumberEt, optionalTv, program, programError, redressNumberEt,
          redressNumberHelp, redressNumberLayout);
    }
    // Converts the stored int id into its resource name so the error shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
