/*
 * Collects device and app facts (storage, memory, locale, language, maker, model, app name and
 * version, user id, orientation) plus an AndroidInfo. toJson turns them into one flat JSON object.
 * reset clears every field and also resets the AndroidInfo. The class has no constructor of its
 * own, so callers fill it through the setters.
 */
package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

/**
 * Holds information regarding the device and the app running on it.
 *
 */
public class DeviceInfo implements UicMessage, Serializable {

    private static final long serialVersionUID = -4663909733862705899L;

    private long totalStorage;

    private long totalMemory;

    private String locale;

    private String language;

    private String manufacturer;

    private String deviceModel;

    private String appName;

    private String appVersion;

    private String userId;

    private Orientation orientationType;

    private AndroidInfo android;

    /**
     * The android field must be set first: android.reset() is called before the field is cleared,
     * so a null AndroidInfo throws NullPointerException.
     */
    @Override
    public final Boolean reset() {

        totalStorage = 0;
        totalMemory = 0;

        locale = null;
        language = null;
        manufacturer = null;
        deviceModel = null;

        appName = null;
        appVersion = null;

        userId = null;
        orientationType = null;
        android.reset();
        android = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();

        try {

            // The two long values are always written, even when they are 0. A null string field
            // passed to JSONObject.put removes that key, so unset strings are left out.
            jsonObject.put("totalStorage", getTotalStorage());
            jsonObject.put("totalMemory", getTotalMemory());
            jsonObject.put("locale", getLocale());
            jsonObject.put("language", getLanguage());
            jsonObject.put("manufacturer", getManufacturer());
            jsonObject.put("deviceModel", getDeviceModel());
            jsonObject.put("appName", getAppName());
            jsonObject.put("appVersion", getAppVersion());
            jsonObject.put("userId", getUserId());
            jsonObject.put("orientationType", getOrientationType());
            // Kept last: if android is null, the NullPointerException is caught and logged, and
            // the object still holds every field put before it.
            jsonObject.put("android", getAndroid().toJson());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    public final AndroidInfo getAndroid() {
        return android;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final Orientation getOrientationType() {
        return orientationType;
    }

    public final long getTotalMemory() {
        return totalMemory;
    }

    public final long getTotalStorage() {
        return totalStorage;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setAndroid(final AndroidInfo android) {
        this.android = android;
    }

    public final void setAppName(final String appName) {
        this.appName = appName;
    }

    public final void setAppVersion(final String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setLanguage(final String language) {
        this.language = language;
    }

    public final void setLocale(final String locale) {
        this.locale = locale;
    }

    public final void setManufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setOrientationType(final Orientation orientationType) {
        this.orientationType = orientationType;
    }

    public final void setTotalMemory(final long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public final void setTotalStorage(final long totalStorage) {
        this.totalStorage = totalStorage;
    }

    public final void setUserId(final String userId) {
        this.userId = userId;
    }
}
