/*
 * Reads and writes a handful of app-wide values (a config override string, a UUID and two one-time
 * flags) in one private SharedPreferences file. Each accessor fetches the file again through
 * getPreferences, so the object keeps no state besides the Context. Keys that were never set read
 * as an empty string, null or false, depending on the getter.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private static final String PREFS_NAME = "AERL_PREF";

    private static final String KEY_PRIVACY_POLICY_SHOWN = "privacy_and_cookie_policy_updated_popup_shown";
    private static final String KEY_UUID = "key_uuid";
    private static final String KEY_CONFIG_OVERRIDE = "config_override";
    private static final String KEY_LOCATION_DB_CREATED = "IS_LOCATION_DB_CREATED";

    private Context context;

    public AppPreferences(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getConfigOverride() {
        return getPreferences().getString(KEY_CONFIG_OVERRIDE, "");
    }

    String getUuid() {
        return getPreferences().getString(KEY_UUID, null);
    }

    public boolean isLocationDbCreated() {
        return getPreferences().getBoolean(KEY_LOCATION_DB_CREATED, false);
    }

    public boolean isPrivacyPolicyShown() {
        return getPreferences().getBoolean(KEY_PRIVACY_POLICY_SHOWN, false);
    }

    @android.annotation.SuppressLint("ApplySharedPref")
    public void setConfigOverride(String configOverride) {
        // commit writes to disk before it returns, unlike the apply calls elsewhere, which update
        // memory at once and write later; the lint annotation silences the warning about that.
        getPreferences().edit().putString(KEY_CONFIG_OVERRIDE, configOverride).commit();
    }

    public void setLocationDbCreated(boolean isCreated) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_LOCATION_DB_CREATED, isCreated);
        editor.apply();
    }

    void setUuid(String uuid) {
        getPreferences().edit().putString(KEY_UUID, uuid).apply();
    }

    public void markPrivacyPolicyShown() {
        getPreferences().edit().putBoolean(KEY_PRIVACY_POLICY_SHOWN, true).apply();
    }
}
