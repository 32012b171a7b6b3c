/*
 * Presents two SharedPreferences as one, routing each read by whether its key is in
 * Config.USER_KEYS: matching keys come from a per-profile user store, others from the given base
 * store. The user store is opened from a fixed prefix plus the profile key that ProfileKeyBuilder
 * returns for commLKey. Writes go through one DualEditor built over the same two stores, so reads
 * and writes agree on where each key lives. Listeners are registered on both stores, and getAll
 * returns null instead of a merged map.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.Config;
import profile.ProfileKeyBuilder;

import java.util.Map;
import java.util.Set;

/**
 * A SharedPreferences implementation that combines two SharedPreferences instances.
 * Reads/writes with keys in Config.USER_KEYS go to userPrefs, others go to basePrefs.
 */
public class DualPreferences implements SharedPreferences {
    public final SharedPreferences basePrefs;
    public final SharedPreferences userPrefs;
    /**
     * edit() returns this same instance on every call, so edits staged by different callers
     * accumulate together until apply or commit.
     */
    public final DualEditor dualEditor;

    public DualPreferences(@NonNull Context context,
                           @NonNull SharedPreferences basePrefs,
                           @NonNull String commLKey) {
        this.basePrefs = basePrefs;
        // The file name varies with the profile key derived from commLKey and is opened in
        // MODE_PRIVATE.
        this.userPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference.OTT_USER_"
                + new ProfileKeyBuilder(context).getProfileKey(commLKey), Context.MODE_PRIVATE);
        this.dualEditor = new DualEditor(basePrefs, userPrefs);
    }

    @Override
    public boolean contains(String key) {
        // A key is looked up only in the store it routes to, so a user key present only in
        // basePrefs reports false.
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).contains(key);
    }

    @NonNull
    @Override
    public Editor edit() {
        return dualEditor;
    }

    @Nullable
    @Override
    @Deprecated
    public Map<String, ?> getAll() {
        // Always null, so callers cannot enumerate keys through this wrapper.
        return null;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return (Config.USER_KEYS.contains(key) ? userPrefs : basePrefs).getStringSet(key, defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(@Nullable OnSharedPreferenceChangeListener listener) {
        // Registered on both stores so it hears changes to either kind of key; the
        // SharedPreferences it is handed is the underlying store, not this wrapper.
        basePrefs.registerOnSharedPreferenceChangeListener(listener);
        userPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(@Nullable OnSharedPreferenceChangeListener listener) {
        basePrefs.unregisterOnSharedPreferenceChangeListener(listener);
        userPrefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
