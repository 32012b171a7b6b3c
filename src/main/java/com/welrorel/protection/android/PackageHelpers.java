package com.welrorel.protection.android;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.welrorel.protection.functional.Optional;

import java.io.File;

/**
 * Reads the app's package data and the device settings that the checks look at.
 */
final class PackageHelpers {
    private final PackageManager packageManager;

    PackageHelpers(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    static ApplicationInfo getApplicationInfo(PackageHelpers helper, String packageName) throws PackageManager.NameNotFoundException {
        return helper.packageManager.getApplicationInfo(packageName, 0);
    }

    @SuppressWarnings("deprecation")
    static PackageInfo getPackageInfo(PackageHelpers helper, String packageName) throws PackageManager.NameNotFoundException {
        return helper.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    // The path of the installed APK
    static Optional<String> mapApplicationInfo(ApplicationInfo applicationInfo) {
        return Optional.ofNullable(applicationInfo.sourceDir);
    }

    // The file when it exists as a regular file
    static Optional<File> mapFileInfo(File file) {
        return file.isFile() ? Optional.of(file) : Optional.<File>empty();
    }

    // The signing certificates the package manager reports
    @SuppressWarnings("deprecation")
    static Object mapPackageInfo(PackageInfo packageInfo) {
        return packageInfo.signatures != null ? packageInfo.signatures : new android.content.pm.Signature[0];
    }

    // True when the app is built debuggable
    static Boolean getContextFlag(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static String getContextString(Context context) {
        return context.getPackageName();
    }

    static Object getDefaultValue() {
        return "";
    }

    // True when USB debugging (ADB) is switched on
    static Boolean getSecurityFlag(Context context) {
        return "1".equals(getSetting(context.getContentResolver(), Settings.Global.ADB_ENABLED));
    }

    static String getSetting(ContentResolver resolver, String name) {
        return Settings.Global.getString(resolver, name);
    }
}
