/*
 * Binds R.layout.setting_layout, a LinearLayout root with ten child views held as final fields:
 * two plain divider Views and eight TextViews. inflate creates the layout and hands it to bind.
 * bind looks up the ten ids one after another and constructs the binding only if every lookup
 * succeeds. A failed lookup ends the search at once and raises a NullPointerException naming that
 * id, so later ids go unchecked. The binding keeps only these references and the root that getRoot
 * returns.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final View envSettingsDivider;

  @androidx.annotation.NonNull
  public final View envSettingsDivider2;

  @androidx.annotation.NonNull
  public final TextView envSettingsLabel;

  @androidx.annotation.NonNull
  public final TextView settingContact;

  @androidx.annotation.NonNull
  public final TextView settingLegal;

  @androidx.annotation.NonNull
  public final TextView settingTravelInfo;

  @androidx.annotation.NonNull
  public final TextView settingUuid;

  @androidx.annotation.NonNull
  public final TextView settingUuidTitle;

  @androidx.annotation.NonNull
  public final TextView settingVersion;

  @androidx.annotation.NonNull
  public final TextView settingVersionTitle;

  /**
   * Private, so instances come only from bind after every view was found, which is why no field is
   * null.
   */
  private SettingBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull View envSettingsDivider, @androidx.annotation.NonNull View envSettingsDivider2,
      @androidx.annotation.NonNull TextView envSettingsLabel, @androidx.annotation.NonNull TextView settingContact,
      @androidx.annotation.NonNull TextView settingLegal, @androidx.annotation.NonNull TextView settingTravelInfo,
      @androidx.annotation.NonNull TextView settingUuid, @androidx.annotation.NonNull TextView settingUuidTitle,
      @androidx.annotation.NonNull TextView settingVersion, @androidx.annotation.NonNull TextView settingVersionTitle) {
    this.rootView = rootView;
    this.envSettingsDivider = envSettingsDivider;
    this.envSettingsDivider2 = envSettingsDivider2;
    this.envSettingsLabel = envSettingsLabel;
    this.settingContact = settingContact;
    this.settingLegal = settingLegal;
    this.settingTravelInfo = settingTravelInfo;
    this.settingUuid = settingUuid;
    this.settingUuidTitle = settingUuidTitle;
    this.settingVersion = settingVersion;
    this.settingVersionTitle = settingVersionTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received as its root.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching, so the parent only supplies layout
    // params here. The actual attach is the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SettingBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Checks run in field order. For example, if setting_legal is absent, the four lookups
      // before it succeed, the break leaves id at R.id.setting_legal, and the five after it never
      // run.
      id = R.id.env_settings_divider;
      View envSettingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (envSettingsDivider == null) {
        break missingId;
      }

      id = R.id.env_settings_divider2;
      View envSettingsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (envSettingsDivider2 == null) {
        break missingId;
      }

      id = R.id.env_settings_label;
      TextView envSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (envSettingsLabel == null) {
        break missingId;
      }

      id = R.id.setting_contact;
      TextView settingContact = ViewBindings.findChildViewById(rootView, id);
      if (settingContact == null) {
        break missingId;
      }

      id = R.id.setting_legal;
      TextView settingLegal = ViewBindings.findChildViewById(rootView, id);
      if (settingLegal == null) {
        break missingId;
      }

      id = R.id.setting_travel_info;
      TextView settingTravelInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingTravelInfo == null) {
        break missingId;
      }

      id = R.id.setting_uuid;
      TextView settingUuid = ViewBindings.findChildViewById(rootView, id);
      if (settingUuid == null) {
        break missingId;
      }

      id = R.id.setting_uuid_title;
      TextView settingUuidTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingUuidTitle == null) {
        break missingId;
      }

      id = R.id.setting_version;
      TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_version_title;
      TextView settingVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. Any other type throws
      // ClassCastException even after all ten children were found.
      return new SettingBinding((LinearLayout) rootView, envSettingsDivider, envSettingsDivider2,
          envSettingsLabel, settingContact, settingLegal, settingTravelInfo, settingUuid,
          settingUuidTitle, settingVersion, settingVersionTitle);
    }
    // Only the first missing id reaches the message; getResourceName converts it to its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
