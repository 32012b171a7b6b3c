/*
 * Splits one preferences edit across two editors, each taken once at construction from a separate
 * SharedPreferences. Each put and remove call checks the key against Config.USER_KEYS, forwards it
 * to the second editor on a match and otherwise to the first, then returns this so calls chain as
 * on a normal editor. clear, apply and commit go to both editors, first then second, so staged
 * changes reach neither store until apply or commit is called.
 */
package app.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.Config;

import java.util.Set;

/**
 * Editor that writes keys in Config.USER_KEYS to the second editor and all other keys to the first.
 */
public class DualEditor implements SharedPreferences.Editor {

    /**
     * Receives every key not listed in Config.USER_KEYS.
     */
    public final SharedPreferences.Editor primaryEditor;
    public final SharedPreferences.Editor secondaryEditor;

    /**
     * The two editors are created once and reused for the life of this object, so every change
     * staged through it collects in them.
     */
    public DualEditor(@NonNull SharedPreferences prefs1, @NonNull SharedPreferences prefs2) {
        this.primaryEditor = prefs1.edit();
        this.secondaryEditor = prefs2.edit();
    }

    @Override
    public void apply() {
        primaryEditor.apply();
        secondaryEditor.apply();
    }

    @NonNull
    @Override
    public SharedPreferences.Editor clear() {
        primaryEditor.clear();
        secondaryEditor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Both commits run before the results are combined, so a failure of the first does not
        // stop the second; the result is true only when both succeed.
        final boolean res1 = primaryEditor.commit();
        final boolean res2 = secondaryEditor.commit();
        return res1 && res2;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        // A key in Config.USER_KEYS goes only to the second editor and never to the first, so one
        // key is not written to both stores.
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putBoolean(key, value);
        } else {
            primaryEditor.putBoolean(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putFloat(key, value);
        } else {
            primaryEditor.putFloat(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putInt(key, value);
        } else {
            primaryEditor.putInt(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putLong(key, value);
        } else {
            primaryEditor.putLong(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putString(String key, @Nullable String value) {
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putString(key, value);
        } else {
            primaryEditor.putString(key, value);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.putStringSet(key, values);
        } else {
            primaryEditor.putStringSet(key, values);
        }
        return this;
    }

    @NonNull
    @Override
    public SharedPreferences.Editor remove(String key) {
        // Removal follows the same routing, so a user key is removed only from the second store,
        // even if a copy also sits in the first.
        if (Config.USER_KEYS.contains(key)) {
            secondaryEditor.remove(key);
        } else {
            primaryEditor.remove(key);
        }
        return this;
    }
}
