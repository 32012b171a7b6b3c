package com.ixtabex.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session values in the app's private SharedPreferences file "session"; a value never
 * stored (or stored as null) reads back as null.
 */
public class PreferenceSessionStorage implements AuthStorage, SessionStorage {

    private static final String PREFERENCES_NAME = "session";

    private SharedPreferences preferences;

    @Override
    public void init(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public boolean isAuthorized() {
        return preferences.getBoolean("authorized", false);
    }

    @Override
    public void setAuthorized(boolean authorized) {
        preferences.edit().putBoolean("authorized", authorized).apply();
    }

    @Override
    public String getToken() {
        return preferences.getString("token", null);
    }

    @Override
    public void setToken(String token) {
        putString("token", token);
    }

    @Override
    public String getExpiry() {
        return preferences.getString("expiry", null);
    }

    @Override
    public void setExpiry(String expiry) {
        putString("expiry", expiry);
    }

    @Override
    public String getUsername() {
        return preferences.getString("username", null);
    }

    @Override
    public void setUsername(String username) {
        putString("username", username);
    }

    @Override
    public String getPassword() {
        return preferences.getString("password", null);
    }

    @Override
    public void setPassword(String password) {
        putString("password", password);
    }

    @Override
    public String getProfileName() {
        return preferences.getString("profileName", null);
    }

    @Override
    public void setProfileName(String profileName) {
        putString("profileName", profileName);
    }

    @Override
    public String getCustomerId() {
        return preferences.getString("customerId", null);
    }

    @Override
    public void setCustomerId(String customerId) {
        putString("customerId", customerId);
    }

    @Override
    public String getAviosCustomer() {
        return preferences.getString("aviosCustomer", null);
    }

    @Override
    public void setAviosCustomer(String aviosCustomer) {
        putString("aviosCustomer", aviosCustomer);
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
