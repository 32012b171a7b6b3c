/*
 * Shows the app's information screen: it inflates the settings layout, wires the contact, travel
 * info, legal and environment rows to one shared click listener, and opens the matching screen
 * through startFragment. When the dev config allows, it also reveals the device id, which a long
 * press copies. Resuming enables the drawer and sets the title.
 */
package com.ixtabex.setting.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.utils.DeviceIdManager;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.envsettings.presentation.fragments.EnvSettingsFragment;
import com.google.android.material.snackbar.Snackbar;

import constants.TermsConstants;

/**
 * Settings screen fragment.
 */
public class SettingFragment extends BaseIxtaBexFragment {
    private static final int MIN_TAPS = 5;
    private int mCounter = 0;
    private Handler mHandler;

    /**
     * Sends an event through LorroviaManager with the information string each time the fragment
     * attaches, before any view exists.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        LorroviaManager.sendLorroviaEvent(activity, activity.getString(R.string.lorrovia_information));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The options menu is enabled before inflation; attachToRoot is false because the fragment
        // manager adds the view to the container itself.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.setting_layout, container, false);
        initViews(v);
        return v;
    }

    private void initDevViews(View v) {
        // Both device-id views are made visible only when the dev config flag is set; otherwise
        // they keep the layout's visibility. The id is read once and that same string is captured
        // by the long-click lambda.
        if (ConfigsProvider.getConfigs().getDevConfig().getDisplayUuid()) {
            TextView uuidTitle = (TextView) v.findViewById(R.id.setting_uuid_title);
            uuidTitle.setVisibility(View.VISIBLE);

            TextView uuid = (TextView) v.findViewById(R.id.setting_uuid);
            uuid.setVisibility(View.VISIBLE);
            String value = DeviceIdManager.INSTANCE.getDeviceId(getContext());
            uuid.setText(value);
            uuid.setOnLongClickListener(v1 -> onUuidLongClick(value, v1));
        }
    }

    private void initViews(View v) {
        View contact = v.findViewById(R.id.setting_contact);
        View travelInfo = v.findViewById(R.id.setting_travel_info);
        View legal = v.findViewById(R.id.setting_legal);
        TextView version = (TextView) v.findViewById(R.id.setting_version);
        version.setText("6.77.1 " + getString(R.string.setting_copyright));

        contact.setOnClickListener(clickListener);
        travelInfo.setOnClickListener(clickListener);
        legal.setOnClickListener(clickListener);

        initDevViews(v);
        setEnvViews(v);
    }

    private void setEnvViews(View v) {
        final View divider = v.findViewById(R.id.env_settings_divider);
        final TextView label = (TextView) v.findViewById(R.id.env_settings_label);
        final View divider2 = v.findViewById(R.id.env_settings_divider2);

        // The environment label joins the same listener, so a tap reaches the env_settings_label
        // case in onSettingClick.
        label.setOnClickListener(clickListener);

        setEnvVisibility(divider, label, divider2);
    }

    private void setEnvVisibility(View... views) {
    }

    /**
     * Returns true in every case, even when no clipboard service is available, so the long press
     * is consumed and no ordinary click follows; the snackbar appears only after the clip is set.
     */
    private boolean onUuidLongClick(String value, View v) {
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("UUID: " + value, value);

            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);

            SnackbarHelper.showSnackbar(getView(), R.string.settings_uuid_copied, Snackbar.LENGTH_SHORT);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enabling the drawer on every resume undoes the disableDrawer call
        // SettingTravelInfoFragment makes while it is showing.
        getActionBarController().enableDrawer();
        getActionBarController().setTitle(R.string.setting);
    }

    private void onSettingClick(View view) {
        // A new Bundle is made per click but only the contact case fills it, with the webLink,
        // title and screenName keys passed as arguments; an id with no case does nothing.
        Bundle args = new Bundle();
        switch (view.getId()) {
            case R.id.setting_contact:
                Fragment contact = new TermsAndConditionsFragment();
                args.putString("webLink", TermsConstants.CONTACT_URL);
                args.putInt("title", R.string.setting_contact_aer_lingus);
                args.putInt("screenName", R.string.ContactUs);
                contact.setArguments(args);
                startFragment(contact);
                break;
            case R.id.setting_travel_info:
                Fragment travelInfo = new SettingTravelInfoFragment();
                startFragment(travelInfo);
                break;
            case R.id.setting_legal:
                startFragment(new SettingLegalFragment());
                break;
            case R.id.env_settings_label:
                startFragment(new EnvSettingsFragment());
                break;
        }
    }


    @Override
    public int getScreenName() {
        return R.string.Information;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built as a field initializer, so it exists before onCreateView wires any row to it even
     * though it is declared last.
     */
    private final View.OnClickListener clickListener = this::onSettingClick;
}
