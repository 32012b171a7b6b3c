package app.consent2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import consent.prefs.ErrorReporter;
import consent.prefs.MessageBuilder;

import settings.ProfileSettings;

import utils.StringUtils;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The purpose of this class is to handle key migrations of preference files.
 * 
 */
public class ConsentPreferencesMigrator {

    /**
     * Used to open the default and per-profile preference files, and passed to ProfileKeyBuilder
     * and ProfileSettings.
     */
    public final Context context;

    public ConsentPreferencesMigrator(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Copies the IAB keys and values from the given preferences into the editor.
     * Copied keys are also removed through the second editor when it is not null.
     *
     * @param defaultSP The preferences from which data will be taken.
     * @param profileSP The editor into which data will be copied.
     * @param deleteDefaultSPEditor If not null, each copied key is removed through it.
     *
     */
    public final void migrateKeys(@NonNull SharedPreferences defaultSP, @NonNull SharedPreferences.Editor profileSP, 
        @Nullable SharedPreferences.Editor deleteDefaultSPEditor) {

        // US privacy key
        if (defaultSP.contains("IABUSPrivacy_String")) {
            // Each key is copied only when present, so an absent key stays absent in the target
            // rather than being written with the default. Removals are only queued and take effect
            // when the caller applies that editor.
            profileSP.putString("IABUSPrivacy_String", defaultSP.getString("IABUSPrivacy_String", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABUSPrivacy_String");
        }

        // TCF keys
        if (defaultSP.contains("IABTCF_CmpSdkID")) {
            // Each key is read with the type it is written with. If the stored value has another
            // type, SharedPreferences throws ClassCastException, and the keys after it are not
            // copied.
            profileSP.putInt("IABTCF_CmpSdkID", defaultSP.getInt("IABTCF_CmpSdkID", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_CmpSdkID");
        }
        if (defaultSP.contains("IABTCF_CmpSdkVersion")) {
            profileSP.putInt("IABTCF_CmpSdkVersion", defaultSP.getInt("IABTCF_CmpSdkVersion", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_CmpSdkVersion");
        }
        if (defaultSP.contains("IABTCF_PolicyVersion")) {
            profileSP.putInt("IABTCF_PolicyVersion", defaultSP.getInt("IABTCF_PolicyVersion", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PolicyVersion");
        }
        if (defaultSP.contains("IABTCF_gdprApplies")) {
            profileSP.putInt("IABTCF_gdprApplies", defaultSP.getInt("IABTCF_gdprApplies", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_gdprApplies");
        }
        if (defaultSP.contains("IABTCF_PurposeOneTreatment")) {
            profileSP.putInt("IABTCF_PurposeOneTreatment", defaultSP.getInt("IABTCF_PurposeOneTreatment", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PurposeOneTreatment");
        }
        if (defaultSP.contains("IABTCF_UseNonStandardStacks")) {
            profileSP.putInt("IABTCF_UseNonStandardStacks", defaultSP.getInt("IABTCF_UseNonStandardStacks", -1));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_UseNonStandardStacks");
        }
        if (defaultSP.contains("IABTCF_PublisherCC")) {
            profileSP.putString("IABTCF_PublisherCC", defaultSP.getString("IABTCF_PublisherCC", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherCC");
        }
        if (defaultSP.contains("IABTCF_PublisherCC")) {
            profileSP.putString("IABTCF_PublisherCC", defaultSP.getString("IABTCF_PublisherCC", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherCC");
        }
        if (defaultSP.contains("IABTCF_TCString")) {
            profileSP.putString("IABTCF_TCString", defaultSP.getString("IABTCF_TCString", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_TCString");
        }
        if (defaultSP.contains("IABTCF_VendorConsents")) {
            profileSP.putString("IABTCF_VendorConsents", defaultSP.getString("IABTCF_VendorConsents", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_VendorConsents");
        }
        if (defaultSP.contains("IABTCF_VendorLegitimateInterests")) {
            profileSP.putString("IABTCF_VendorLegitimateInterests", defaultSP.getString("IABTCF_VendorLegitimateInterests", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_VendorLegitimateInterests");
        }
        if (defaultSP.contains("IABTCF_PurposeConsents")) {
            profileSP.putString("IABTCF_PurposeConsents", defaultSP.getString("IABTCF_PurposeConsents", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PurposeConsents");
        }
        if (defaultSP.contains("IABTCF_PurposeLegitimateInterests")) {
            profileSP.putString("IABTCF_PurposeLegitimateInterests", defaultSP.getString("IABTCF_PurposeLegitimateInterests", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PurposeLegitimateInterests");
        }
        if (defaultSP.contains("IABTCF_SpecialFeaturesOptIns")) {
            profileSP.putString("IABTCF_SpecialFeaturesOptIns", defaultSP.getString("IABTCF_SpecialFeaturesOptIns", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_SpecialFeaturesOptIns");
        }
        if (defaultSP.contains("IABTCF_PublisherConsent")) {
            profileSP.putString("IABTCF_PublisherConsent", defaultSP.getString("IABTCF_PublisherConsent", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherConsent");
        }
        if (defaultSP.contains("IABTCF_PublisherLegitimateInterests")) {
            profileSP.putString("IABTCF_PublisherLegitimateInterests", defaultSP.getString("IABTCF_PublisherLegitimateInterests", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherLegitimateInterests");
        }
        if (defaultSP.contains("IABTCF_PublisherCustomPurposesConsents")) {
            profileSP.putString("IABTCF_PublisherCustomPurposesConsents", defaultSP.getString("IABTCF_PublisherCustomPurposesConsents", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherCustomPurposesConsents");
        }
        if (defaultSP.contains("IABTCF_PublisherCustomPurposesLegitimateInterests")) {
            profileSP.putString("IABTCF_PublisherCustomPurposesLegitimateInterests", defaultSP.getString("IABTCF_PublisherCustomPurposesLegitimateInterests", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_PublisherCustomPurposesLegitimateInterests");
        }
        if (defaultSP.contains("IABTCF_AddtlConsent")) {
            profileSP.putString("IABTCF_AddtlConsent", defaultSP.getString("IABTCF_AddtlConsent", ""));
            // remove the key after successful back up.
            if(deleteDefaultSPEditor != null)
                deleteDefaultSPEditor.remove("IABTCF_AddtlConsent");
        }
        // Copy keys as per the range
        for (int i = 1; i <= 10; i++) {
            // Only indices 1 through 10 are migrated. A restriction key with a higher index stays
            // where it is.
            String PublisherRestrictions = MessageBuilder.concat("IABTCF_PublisherRestrictions", String.valueOf(i));
            if (defaultSP.contains(PublisherRestrictions)) {
                profileSP.putString(PublisherRestrictions, defaultSP.getString(PublisherRestrictions, ""));
                // remove the key after successful back up.
                if(deleteDefaultSPEditor != null)
                    deleteDefaultSPEditor.remove(PublisherRestrictions);
            }
        }

        // The ProfileSettings keys are copied last, under the same present-only and removal rules.
        copyKnownKeys(defaultSP, profileSP, deleteDefaultSPEditor);

    }

    /**
     * Restores the keys saved for the given profile into the default shared preferences.
     *
     * @param previousProfile previous active profile id
     * @param restoreDefaultProfileData flag for restore
     */
    @VisibleForTesting
    public void restoreDefaultData(@NonNull String previousProfile, boolean restoreDefaultProfileData) {
        // When the flag is false, nothing is read or written.
        if (restoreDefaultProfileData) {
            OTLogger.log(3, "DefaultSPHelper", "Restore of default shared preference data, profile id = " + previousProfile);
            SharedPreferences defaultSP = PreferenceManager.getDefaultSharedPreferences(context);
            // load the key values from the user profile sp
            String fileName = "com.onetrust.otpublishers.headless.preference.OTT_USER_" + new ProfileKeyBuilder(context).buildKey(previousProfile.toLowerCase(Locale.US));
            SharedPreferences previousUserProfileSP = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor defaultSPEditor = defaultSP.edit();

            // With a null delete editor, the profile file keeps its keys after the restore.
            migrateKeys(previousUserProfileSP, defaultSPEditor, null);

            copyKnownKeys(previousUserProfileSP, defaultSPEditor, null);

            // Nothing reaches the default preferences until this apply, so an exception thrown
            // earlier leaves them unchanged.
            defaultSPEditor.apply();
        }
    }

    /**
     * Copies the consent keys from the default preferences into the given profile's file, and
     * removes them from the default preferences when clearBackupData is set. It does nothing when
     * flag is false, and only logs when the id is null or empty.
     */
    @VisibleForTesting
    public void backupData(@Nullable String currentActiveProfileId, boolean flag, boolean clearBackupData) {
        if (currentActiveProfileId != null && !StringUtils.isNullOrEmpty(currentActiveProfileId)) {
            if (flag) {
                OTLogger.log(3, "DefaultSPHelper", "Taking backup of default shared preference data, profile id = " + currentActiveProfileId);
                OTLogger.log(3, "DefaultSPHelper", "Clearing default shared preference keys after the back up completes. Flag = " + clearBackupData);
                SharedPreferences defaultSP = PreferenceManager.getDefaultSharedPreferences(context);
                // the user profile sp receives the copied key values
                String fileName = "com.onetrust.otpublishers.headless.preference.OTT_USER_" + new ProfileKeyBuilder(context).buildKey(currentActiveProfileId.toLowerCase(Locale.US));
                SharedPreferences userProfileSP = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                SharedPreferences.Editor userProfileSPEditor = userProfileSP.edit();
                // This stays null unless clearing was requested, and null tells migrateKeys to
                // keep the source keys.
                SharedPreferences.Editor defaultSPDeleteEditor = null;

                if(clearBackupData){
                    defaultSPDeleteEditor = defaultSP.edit();
                }

                migrateKeys(defaultSP, userProfileSPEditor, defaultSPDeleteEditor);

                // The copy is applied before the removals, so the keys are already in the profile
                // file when they leave the default preferences.
                userProfileSPEditor.apply();
                if(defaultSPDeleteEditor != null)
                    defaultSPDeleteEditor.apply();
            }
        }else{
            OTLogger.log(3, "DefaultSPHelper", "backupData called with empty currentActiveProfileId, back up failed.");

        }
    }

    /**
     * Copies each key listed in ProfileSettings.keyTypes using its recorded type. Null or empty
     * keys, and keys whose type is neither INT_TYPE nor STRING_TYPE, are skipped.
     */
    public final void copyKnownKeys(@NonNull SharedPreferences defaultSP, @NonNull SharedPreferences.Editor profileSP, 
        @Nullable SharedPreferences.Editor deleteDefaultSPEditor) {
        Map<String, Integer> knownKeys = new ProfileSettings(context).keyTypes;
        if (knownKeys.keySet().isEmpty())
            return;

        for (String key : knownKeys.keySet()) {
            if (!StringUtils.isNullOrEmpty(key)) {
                Integer intValue = knownKeys.get(key);
                // With Objects.equals, a null type entry simply matches nothing instead of failing
                // on unboxing.
                if (Objects.equals(intValue, ProfileSettings.INT_TYPE)) {
                    if (defaultSP.contains(key)) {
                        profileSP.putInt(key, defaultSP.getInt(key, -1));
                        // remove the key after successful back up.
                        if(deleteDefaultSPEditor != null) 
                            deleteDefaultSPEditor.remove(key);
                    }
                } else if (Objects.equals(intValue, ProfileSettings.STRING_TYPE)){
                    if (defaultSP.contains(key)) {
                        profileSP.putString(key, defaultSP.getString(key, ""));
                        // remove the key after successful back up.
                        if(deleteDefaultSPEditor != null) 
                            deleteDefaultSPEditor.remove(key);
                    }
                }
            }
        }
    }

    /**
     * Works like backupData, except that any Exception is logged and swallowed. Because the
     * editors are applied only at the end of backupData, a failure while copying leaves both files
     * unchanged.
     */
    public void backupDataSafely(@Nullable String currentActiveProfileId, boolean flag, boolean clearBackupData) {
        try {
            backupData(currentActiveProfileId, flag, clearBackupData);
        } catch (Exception exception) {
            ErrorReporter.log(exception, new StringBuilder("Error on backupDataWithExceptionHandling,Error = "), 6, "OTSDKExceptions");
        }
    }

}
