/*
 * Binds the help-desk phone list dialog, a FrameLayout holding a cancel button and a RecyclerView.
 * Inflation always goes through bind. bind finds both children by id, and throws
 * NullPointerException naming the first id that is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class HelpDeskPhoneListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView phonesList;

  private HelpDeskPhoneListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView phonesList) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.phonesList = phonesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDeskPhoneListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDeskPhoneListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind receives the layout root; addView
    // attaches it afterwards only when asked.
    View root = inflater.inflate(R.layout.help_desk_phone_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDeskPhoneListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's id; when
    // neither view is present, cancel_button is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.phones_list;
      RecyclerView phonesList = ViewBindings.findChildViewById(rootView, id);
      if (phonesList == null) {
        break missingId;
      }

      // Both lookups succeeded by this point, so the fields are never null; the root must be a
      // FrameLayout or the cast fails.
      return new HelpDeskPhoneListDialogBinding((FrameLayout) rootView, cancelButton, phonesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
