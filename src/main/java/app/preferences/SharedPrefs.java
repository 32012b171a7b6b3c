/*
 * Thin helper over the default SharedPreferences, with int and string reads using fixed defaults,
 * int writes applied asynchronously and string writes delegated to PreferencesWriter.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import consent.prefs.PreferencesWriter;

public class SharedPrefs {

    public SharedPreferences prefs;

    public SharedPrefs(@NonNull Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void removeIfPresent(String key) {
        // Checking first skips creating an editor and applying when the key is absent.
        if (prefs.contains(key)) {
            prefs.edit().remove(key).apply();
        }
    }

    public void putInt(@NonNull String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(@NonNull String key, @Nullable String value) {
        PreferencesWriter.putString(prefs, key, value);
    }

    public int getInt(String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from absence.
        return prefs.getInt(key, -1);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

}
