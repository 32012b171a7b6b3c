package com.welrorel.protection.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Debug;

import com.welrorel.protection.config.Charsets;
import com.welrorel.protection.digest.DigestConfig;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.model.Item;

import org.apache.commons.codec.binary.Base64;

/**
 * The checks and values read from the app's package: signing certificates, versions, installer,
 * debugger and device features.
 */
final class PackageQueries {
    private PackageQueries() {
    }

    static Optional getOptional(ApplicationInfo applicationInfo, UnaryFunction function) {
        return Optional.ofNullable(applicationInfo).map(function);
    }

    // True while a debugger is attached to the process
    static Boolean isFlagged() {
        return Debug.isDebuggerConnected();
    }

    static Boolean hasFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    static Long getCompatible(PackageInfo packageInfo) {
        return packageInfo.applicationInfo != null ? (long) packageInfo.applicationInfo.targetSdkVersion : 0L;
    }

    @SuppressWarnings("deprecation")
    static Optional<Iterable<Item>> getPackageCerts(PackageInfo packageInfo) {
        return packageInfo.signatures == null ? Optional.<Iterable<Item>>empty()
                : Optional.of(getCertsFromSignatures(packageInfo.signatures));
    }

    static Long getPunto(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    static Object versionCode(PackageInfo packageInfo) {
        return packageInfo.versionName != null ? packageInfo.versionName : "";
    }

    // True when the app was installed by an installer (a store), not side-loaded
    @SuppressWarnings("deprecation")
    static Boolean checkPackageState(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName()) != null;
    }

    // The SHA-256 digest of a signing certificate
    static Item getSignature(Signature signature) {
        byte[] digest = DigestConfig.SHA256.createDigest().digest(signature.toByteArray());
        return new Item(new String(Base64.encodeBase64URLSafe(digest)));
    }

    static Iterable<Item> getCertsFromSignatures(Signature[] signatures) {
        return TransformingIterable.transformArray(SignatureFunction.getInstance(), signatures);
    }

    static byte[] toBytes(String text) {
        return text.getBytes(Charsets.UTF8);
    }
}
