/*
 * Typed holder for the switch and the name text of a feature-toggle row layout. inflate builds the
 * row without attaching it, optionally adds it to the parent, and passes it to bind. bind finds
 * the SwitchCompat child and then the AppCompatTextView child. The first one missing stops the
 * lookup, and the resource name of its id goes into a NullPointerException.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FeatureToggleSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat featureToggleEnabled;

  @NonNull
  public final AppCompatTextView featureToggleName;

  private FeatureToggleSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat featureToggleEnabled, @NonNull AppCompatTextView featureToggleName) {
    this.root = rootView;
    this.featureToggleEnabled = featureToggleEnabled;
    this.featureToggleName = featureToggleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatureToggleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureToggleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the row's own root, so bind receives
    // the ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.env_feature_toggle_item_switch, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureToggleSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at the break it names the view that was not found;
      // for example, if only the switch exists, it holds feature_toggle_name.
      id = R.id.feature_toggle_enabled;
      SwitchCompat featureToggleEnabled = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleEnabled == null) {
        break missingId;
      }

      id = R.id.feature_toggle_name;
      AppCompatTextView featureToggleName = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FeatureToggleSwitchBinding((ConstraintLayout) rootView, featureToggleEnabled,
          featureToggleName);
    }
    // getResourceName turns the integer id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
