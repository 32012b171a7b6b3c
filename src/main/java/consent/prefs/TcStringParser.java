/*
 * Copies the decoded consent data of the selected profile sync group into the default shared
 * preferences, then refreshes the stored vendor list and consentable purposes from the same
 * consent strings. applyProfileConsent drives the flow. It reads the selected group id, gets that
 * group's "tcStringV2Decoded" object through getSyncGroups, and collects every field write on a
 * single editor. After applying that editor it calls updateVendorStatuses, saveConsentablePurposes
 * and applyCultureDomainData in that order. Consent strings are read as digit strings in which the
 * 1-based position i holds the flag for id i, and digitAt performs that lookup for every helper.
 */
package consent.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import utils.JsonUtils2;
import utils.StringUtils;
import app.preferences.DualPreferences;
import app.preferences.ProfileDataStore;
import app.preferences.ProfilePreferences;
import app.preferences.UserPrefsStore;
import validation.GroupsValidator;
import profile.ProfileKeyBuilder;

/**
 * Holds the stores that the consent-sync steps read and write. Each instance builds its own stores
 * from the given Context.
 */
public class TcStringParser {
    /**
     * Used to open named preference files and to build the validator, saver and profile helpers.
     */
    public final Context context;
    /**
     * Source of the saved vendor list, profile data, sync group id and identifier type, and the
     * target of the created and last-updated dates.
     */
    public final ProfileDataStore profileStore;
    /**
     * Every persisted write of the vendor list and the consentable purposes goes through an editor
     * taken from this store.
     */
    public final UserPrefsStore userStore;
    /**
     * Receives the decoded consent fields in applyProfileConsent and supplies the TC string
     * already on the device for the mismatch check.
     */
    public final SharedPreferences defaultPrefs;

    public TcStringParser(@NonNull Context context) {
        this.context = context;
        this.profileStore = new ProfileDataStore(context);
        this.userStore = new UserPrefsStore(context, "OTT_DEFAULT_USER");
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the digit at 1-based position index, so index 1 reads the first character. For
     * example, consent "1011" with index 3 and length 4 reads charAt(2), which is '1', and returns
     * 1. Callers pass -1 as length for an empty string, so every index fails the range check and
     * gives 0. Index 0 or a negative index also gives 0. A non-digit character at the position
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int digitAt(@Nullable String consent, int index, int length) {
        // Invalid or empty input maps to 0.
        if (consent == null || StringUtils.isEmpty(consent) || index <= 0 || index > length) {
            return 0;
        }
        return Integer.parseInt(String.valueOf(consent.charAt(index - 1)));
    }

    /**
     * Writes one entry per id from startId to endId inclusive, keyed by the id as a string, with
     * ids outside the string's length stored as 0. For example, startId 2 and endId 10 give the
     * nine keys "2" through "10". When startId is greater than endId, nothing is written.
     */
    public static void putConsentDigits(@Nullable String consent, JSONObject target, int startId, int length, int endId) throws JSONException {
        for (int i = startId; i <= endId; i++) {
            target.put(String.valueOf(i), digitAt(consent, i, length));
        }
    }

    /**
     * Leaves the target key untouched when the source has no such key, so an earlier value in the
     * preferences is kept instead of being cleared.
     */
    public static void copyStringIfPresent(@NonNull JSONObject source, @NonNull SharedPreferences.Editor editor,
                                            @NonNull String sourceKey, @NonNull String targetKey) throws JSONException {
        if (source.has(sourceKey)) {
            editor.putString(targetKey, source.getString(sourceKey));
        }
    }

    /**
     * Updates one flag of a vendor object in place and reports whether it changed. A missing key,
     * or a stored value below zero, reads as -1, and the vendor is skipped without gaining the
     * key. For example, vendor {"id":5,"consent":0} with consent "00001" and length 5 reads
     * position 5, gets 1, stores 1 and returns true. When the string is empty (length -1), every
     * vendor holding a 1 is changed to 0.
     */
    public static boolean updateConsentFlag(@Nullable String consent, int consentLength, @NonNull JSONObject vendor,
                                             int vendorId, @NonNull String key) throws JSONException {
        int existing = vendor.optInt(key, -1);
        if (existing < 0) {
            return false;
        }
        int updated = digitAt(consent, vendorId, consentLength);
        if (updated != existing) {
            vendor.put(key, updated);
            return true;
        }
        return false;
    }

    /**
     * Reprocesses the stored culture domain data. The saved JSON is parsed, and only a non-empty
     * object is passed on. The copy is then checked by GroupsValidator, and only when it passes is
     * its "Groups" array handed to GroupsSaver. Malformed JSON is logged and treated as empty. Any
     * other failure while reading is logged at a lower level and also leaves nothing to process.
     */
    public void applyCultureDomainData() throws JSONException {
        String cultureData = "";
        UserPrefsStore userStore = new UserPrefsStore(context, "OTT_DEFAULT_USER");
        try {
            String str = userStore.get().getString("OTT_CULTURE_DOMAIN_DATA", "");
            JSONObject cultureDomain = new JSONObject();
            if (!StringUtils.isEmpty(str)) {
                try {
                    cultureDomain = new JSONObject(str);
                } catch (JSONException e) {
                    OTLogger.log(6, "OneTrust", "error while returning culture domain data, err: " + e.getMessage());
                    cultureDomain = new JSONObject();
                }
            }
            // An empty object such as {} leaves cultureData as "", so the validation and saving
            // below are skipped.
            if (cultureDomain.length() > 0) {
                cultureData = cultureDomain.toString();
            }
        } catch (Exception e2) {
            ErrorLogHelper.log(e2, new StringBuilder("empty data as SDK not yet initialized "), 3, "OneTrust");
        }

        if (!StringUtils.isEmpty(cultureData)) {
            // Parses the text again from the serialized form of the object read above, so a
            // JSONException here could only come from the "Groups" lookup further down.
            JSONObject json = new JSONObject(cultureData);
            if (new GroupsValidator(context).isValid(json)) {
                new GroupsSaver(context).process(json.getJSONArray("Groups"), false, new JSONObject());
            }
        }
    }

    /**
     * Replaces each vendor's "consent" and "legIntStatus" flags with the digit at that vendor's
     * "id" position in the two strings. The list is saved only when at least one flag changed,
     * which avoids a rewrite when the profile matches. For example, a vendor with id 3 and consent
     * string "001" gets consent 1.
     */
    public void updateVendorStatuses(@Nullable String newPurposeConsent, @Nullable String newPurposeLI) throws JSONException {
        // -1 marks an empty string, and digitAt turns that into 0 for every vendor.
        int consentLength = !StringUtils.isEmpty(newPurposeConsent) ? newPurposeConsent.length() : -1;
        int liLength = !StringUtils.isEmpty(newPurposeLI) ? newPurposeLI.length() : -1;

        JSONObject vendors = profileStore.getVendorList();
        // With no saved vendor list there is nothing to update. The method returns without
        // writing, and the statuses are set when vendor details arrive later.
        if (vendors == null) {
            OTLogger.log(4, "IABTCStringParser", "Empty vendor array, not updating the vendor status. Vendor status will be updated once vendor details fetched.");
            return;
        }

        boolean hasChanges = false;
        Iterator<String> keys = vendors.keys();

        while (keys.hasNext()) {
            String vendorKey = keys.next();
            JSONObject vendor = vendors.getJSONObject(vendorKey);
            // getInt throws JSONException for a vendor entry with no "id", which ends the whole
            // update before anything is saved.
            int vendorId = vendor.getInt("id");
            boolean consentChanged = updateConsentFlag(newPurposeConsent, consentLength, vendor, vendorId, "consent");
            boolean liChanged = updateConsentFlag(newPurposeLI, liLength, vendor, vendorId, "legIntStatus");
            if (consentChanged || liChanged) {
                vendors.put(vendorKey, vendor);
                hasChanges = true;
            }
        }

        // Persists the whole modified vendor object under OT_IAB_ACTIVE_VENDORLIST.
        if (hasChanges) {
            JsonPrefsWriter.save(vendors, userStore.get().edit(), "OT_IAB_ACTIVE_VENDORLIST");
        }
    }

    /**
     * Rebuilds the three consent maps inside the saved consentable-purposes object and keeps any
     * other keys it already holds. Purpose consents cover ids 1 to 10, and legitimate interests
     * cover ids 2 to 10, with no key "1". Special features cover ids 1 and 2. For example,
     * purposesConsent "1101000000" gives purposes {"1":1,"2":1,"3":0,"4":1,...,"10":0}. A null or
     * empty string gives all zeros for its map.
     */
    public void saveConsentablePurposes(@Nullable String purposesConsent, @Nullable String purposesLI, @Nullable String specialFeatureOptIns) throws JSONException {

        // The explicit null check keeps a null string from reaching length() and maps it to -1
        // like an empty one.
        int lengthPurpConsent = purposesConsent == null || StringUtils.isEmpty(purposesConsent) ? -1 : purposesConsent.length();
        int lengthPurpLI = purposesLI == null || StringUtils.isEmpty(purposesLI) ? -1 : purposesLI.length();
        int lengthSpecialFeatures = specialFeatureOptIns == null || StringUtils.isEmpty(specialFeatureOptIns) ? -1 : specialFeatureOptIns.length();

        String savedPurposes = profileStore.prefs.get().getString("OTT_IAB_CONSENTABLE_PURPOSES", "");
        JSONObject data = null;
        if (!StringUtils.isEmpty(savedPurposes)) {
            // Saved text that is not valid JSON throws JSONException out of this method before
            // anything is written.
            data = new JSONObject(savedPurposes);
        }

        if (data == null) {
            data = new JSONObject();
        }

        JSONObject purposeConsents = new JSONObject();
        JSONObject purposeLegitimateInterests = new JSONObject();
        JSONObject specialFeatures = new JSONObject();

        putConsentDigits(purposesConsent, purposeConsents, 1, lengthPurpConsent, 10);
        putConsentDigits(purposesLI, purposeLegitimateInterests, 2, lengthPurpLI, 10);
        putConsentDigits(specialFeatureOptIns, specialFeatures, 1, lengthSpecialFeatures, 2);

        data.put("purposes", purposeConsents);
        data.put("purposeLegitimateInterests", purposeLegitimateInterests);
        data.put("special_feature_opt_ins", specialFeatures);

        JsonPrefsWriter.save(data, userStore.get().edit(), "OTT_IAB_CONSENTABLE_PURPOSES");
    }


    /**
     * Returns true only when all three conditions hold. The framework id must equal "IAB2",
     * ignoring case. The stored identifier type must be 2, and a missing value defaults to 1 and
     * so fails. The stored profile sync string must parse as true under StringUtils.isTrue with a
     * default of false.
     */
    public boolean isProfileSyncEnabled(@NonNull String frameworkId) {
        if (!"IAB2".equalsIgnoreCase(frameworkId)) {
            return false;
        }
        int type = profileStore.prefs.get().getInt("OTT_DATA_SUBJECT_IDENTIFIER_TYPE", 1);
        if (type != 2) {
            return false;
        }
        String profileString = profileStore.prefs.get().getString("OTT_PROFILE_SYNC_PROFILE_STRING", null);
        return StringUtils.isTrue(profileString, false);
    }

    @NonNull
    public final JSONObject getSyncGroups() throws JSONException {
        JSONObject syncGroups = new JSONObject();
        ProfileDataStore profileStore = this.profileStore;
        JSONObject payload = new JSONObject();
        try {
            String str = profileStore.prefs.get().getString("OT_PROFILE_DATA", "");
            if (!StringUtils.isEmpty(str)) {
                payload = new JSONObject(str);
            }
        } catch (JSONException e) {
            JsonErrorLogHelper.log(e, new StringBuilder("error while getting profile data json, err: "), 6, "OneTrust");
        }
        if (payload.has("fetch")) {
            JSONObject fetch = payload.getJSONObject("fetch");
            if (fetch.has("syncGroups")) {
                syncGroups = fetch.getJSONObject("syncGroups");
            }
        }
        return syncGroups;
    }

    /**
     * Does nothing when no sync group id is stored, when getSyncGroups has no entry for that id,
     * or when the entry has no "tcStringV2Decoded".
     */
    public void applyProfileConsent() throws JSONException {
        String selectedGroupId = profileStore.prefs.get().getString("OT_SYNC_GROUP_ID", "");
        if (StringUtils.isEmpty(selectedGroupId)) {
            selectedGroupId = "";
        }
        if (StringUtils.isEmpty(selectedGroupId)) {
            return;
        }
        JSONObject syncGroups = getSyncGroups();
        if (syncGroups.has(selectedGroupId)) {
            JSONObject payloadData = syncGroups.getJSONObject(selectedGroupId);
            if (payloadData.has("tcStringV2Decoded")) {
                JSONObject tcData = payloadData.getJSONObject("tcStringV2Decoded");
                // Every consent field below is collected on this one editor and applied together
                // at the end. Fields absent from tcData keep their earlier values.
                SharedPreferences.Editor ed = defaultPrefs.edit();
                boolean isGppEnabled = false;

                // GPP flag is read from the active profile's mobile data.
                SharedPreferences defaultUserPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences multiProfileCheckPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                SharedPreferences profilePrefs;
                boolean multiProfile;
                // The multi-profile flag is stored as a string and read through BooleanParser.
                // When it is on, the mobile data is read from the active profile's preferences;
                // otherwise it is read from the default user file.
                if (SharedPrefsHelper.getBooleanPref(Boolean.FALSE, multiProfileCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                    String activeProfileId = defaultUserPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                    profilePrefs = new ProfilePreferences(context, defaultUserPrefs, activeProfileId);
                    multiProfile = true;
                } else {
                    profilePrefs = null;
                    multiProfile = false;
                }
                JSONObject mobileData = new JSONObject();
                try {
                    String mobileDataString = (multiProfile ? profilePrefs : defaultUserPrefs).getString("OT_MOBILE_DATA", "");
                    if (!StringUtils.isEmpty(mobileDataString)) {
                        mobileData = new JSONObject(mobileDataString);
                    }
                } catch (JSONException e) {
                    JsonErrorLogHelper.log(e, new StringBuilder("error while getting mobile data json, err: "), 6, "OneTrust");
                }
                // GPP mode is on only when gppData, then general, then isEnabled are all present
                // and true. A missing level leaves it false.
                JSONObject gppData = mobileData.optJSONObject("gppData");
                if (!JsonUtils2.isEmpty(gppData)) {
                    JSONObject general = gppData.optJSONObject("general");
                    if (!JsonUtils2.isEmpty(general)) {
                        isGppEnabled = general.optBoolean("isEnabled");
                    }
                }

                String cmpSdkIdKey, cmpSdkVersionKey, tcfPolicyVersionKey, useNonStandardStacksKey, gdprAppliesKey,
                        purposeOneTreatmentKey, publisherCCKey, vendorConsentsKey, specialFeatureOptinsKey, publisherConsentsKey,
                        publisherLegitimateinterestsKey, publisherCustomPurposeConsentsKey, publisherCustomPurposelegInterestKey,
                        publisherRestrictionKey, purposeConsentKey, purposeLegIntKey, vendorLInterestKey, tcStringKey;
                // Chooses the key family for the fields below. In GPP mode, for example, cmpId is
                // stored under "IABGPP_TCFEU2_CmpSdkID" and the TC string under "IABGPP_2_String".
                // Otherwise the "IABTCF_" names are used.
                if (isGppEnabled) {
                    cmpSdkIdKey = "IABGPP_TCFEU2_CmpSdkID";
                    cmpSdkVersionKey = "IABGPP_TCFEU2_CmpSdkVersion";
                    tcfPolicyVersionKey = "IABGPP_TCFEU2_PolicyVersion";
                    useNonStandardStacksKey = "IABGPP_TCFEU2_UseNonStandardStacks";
                    gdprAppliesKey = "IABGPP_TCFEU2_gdprApplies";
                    purposeOneTreatmentKey = "IABGPP_TCFEU2_PurposeOneTreatment";
                    purposeConsentKey = "IABGPP_TCFEU2_PurposeConsents";
                    publisherCCKey = "IABGPP_TCFEU2_PublisherCC";
                    specialFeatureOptinsKey = "IABGPP_TCFEU2_SpecialFeaturesOptIns";
                    vendorConsentsKey = "IABGPP_TCFEU2_VendorConsents";
                    vendorLInterestKey = "IABGPP_TCFEU2_VendorLegitimateInterests";
                    tcStringKey = "IABGPP_2_String";
                    purposeLegIntKey = "IABGPP_TCFEU2_PurposeLegitimateInterests";

                } else {
                    cmpSdkIdKey = "IABTCF_CmpSdkID";
                    cmpSdkVersionKey = "IABTCF_CmpSdkVersion";
                    tcfPolicyVersionKey = "IABTCF_PolicyVersion";
                    useNonStandardStacksKey = "IABTCF_UseNonStandardStacks";
                    gdprAppliesKey = "IABTCF_gdprApplies";
                    purposeOneTreatmentKey = "IABTCF_PurposeOneTreatment";
                    purposeConsentKey = "IABTCF_PurposeConsents";
                    publisherCCKey = "IABTCF_PublisherCC";
                    purposeLegIntKey = "IABTCF_PurposeLegitimateInterests";
                    specialFeatureOptinsKey = "IABTCF_SpecialFeaturesOptIns";
                    vendorConsentsKey = "IABTCF_VendorConsents";
                    vendorLInterestKey = "IABTCF_VendorLegitimateInterests";
                    tcStringKey = "IABTCF_TCString";
                }

                // Each field is written only when present in the decoded data.
                if (tcData.has("cmpId")) {
                    ed.putInt(cmpSdkIdKey, tcData.getInt("cmpId"));
                }
                if (tcData.has("cmpVersion")) {
                    ed.putInt(cmpSdkVersionKey, tcData.getInt("cmpVersion"));
                }
                if (tcData.has("tcfPolicyVersion")) {
                    ed.putInt(tcfPolicyVersionKey, tcData.getInt("tcfPolicyVersion"));
                }
                // The three boolean fields are stored as ints: true becomes 1 and false becomes 0.
                if (tcData.has("useNonStandardStacks")) {
                    ed.putInt(useNonStandardStacksKey, tcData.getBoolean("useNonStandardStacks") ? 1 : 0);
                }
                if (tcData.has("gdprApplies")) {
                    ed.putInt(gdprAppliesKey, tcData.getBoolean("gdprApplies") ? 1 : 0);
                }
                if (tcData.has("purposeOneTreatment")) {
                    ed.putInt(purposeOneTreatmentKey, tcData.getBoolean("purposeOneTreatment") ? 1 : 0);
                }

                if (tcData.has("publisherCC")) {
                    ed.putString(publisherCCKey, tcData.getString("publisherCC"));
                }

                // The device value is read before this run writes the TC string. Because ed is not
                // applied until later, the comparison sees the previous value. It reads the
                // IABTCF_TCString key in both key modes.
                String tcfString = defaultPrefs.getString("IABTCF_TCString", "");
                if (tcData.has("tcString") && !tcData.optString("tcString", "").equals(tcfString)) {
                    OTLogger.log(3, "IABTCStringParser", "TC string in device and consent profile do not match, updated value");
                    // Flags a sync notification for the active profile.
                    SharedPreferences notifyPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    SharedPreferences notifyCheckPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    Boolean defaultFlag = Boolean.FALSE;
                    boolean notifyMultiProfile;
                    SharedPreferences notifyProfilePrefs;
                    // Picks the active profile's preferences when multi-profile is on. The
                    // sync-notification flag is then written to them with its own editor and
                    // apply, separate from ed.
                    if (SharedPrefsHelper.getBooleanPref(defaultFlag, notifyCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                        String activeProfileId = notifyPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        notifyProfilePrefs = new ProfilePreferences(context, notifyPrefs, activeProfileId);
                        notifyMultiProfile = true;
                    } else {
                        notifyProfilePrefs = null;
                        notifyMultiProfile = false;
                    }
                    SharedPreferences basePrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    if (SharedPrefsHelper.getBooleanPref(defaultFlag,
                            context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                            "OT_ENABLE_MULTI_PROFILE", false)) {
                        String activeProfileId = basePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        SharedPreferences userPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference.OTT_USER_"
                                + new ProfileKeyBuilder(context).getProfileKey(activeProfileId), 0);
                        new DualPreferences(basePrefs, userPrefs);
                    }
                    SharedPreferences editorBasePrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    if (SharedPrefsHelper.getBooleanPref(defaultFlag,
                            context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0),
                            "OT_ENABLE_MULTI_PROFILE", false)) {
                        String activeProfileId = editorBasePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        SharedPreferences editorUserPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preference.OTT_USER_"
                                + new ProfileKeyBuilder(context).getProfileKey(activeProfileId), 0);
                        editorBasePrefs.edit();
                        editorUserPrefs.edit();
                    }
                    OTLogger.log(3, "ContentValues", "saveSyncNotificationShowFlag: true");
                    (notifyMultiProfile ? notifyProfilePrefs : notifyPrefs).edit().putBoolean("OT_SHOW_SYNC_NOTIFICATION", true).apply();
                }

                // Queued on ed after the comparison above, so the new string replaces the old one
                // only when ed is applied.
                if (tcData.has("tcString")) {
                    ed.putString(tcStringKey, tcData.getString("tcString"));
                }

                // Each value stays null when its field is absent. It is passed on that way to the
                // vendor and purpose updates below.
                String specialFeatureOptins = null, purposeConsent=null, purposeLI=null, selectedVendors=null, legitimateInterests=null;
                if (tcData.has("specialFeatureOptins")) {
                    specialFeatureOptins = tcData.getString("specialFeatureOptins");
                    ed.putString(specialFeatureOptinsKey, specialFeatureOptins);
                }
                if (tcData.has("purpose")) {
                    JSONObject purposeObject = tcData.getJSONObject("purpose");
                    if (purposeObject.has("consents")) {
                        purposeConsent = purposeObject.getString("consents");
                        ed.putString(purposeConsentKey, purposeConsent);
                    }
                    if (purposeObject.has("legitimateInterests")) {
                        purposeLI = purposeObject.getString("legitimateInterests");
                        ed.putString(purposeLegIntKey, purposeLI);
                    }
                }

                if (tcData.has("vendor")) {
                    JSONObject vendorObj = tcData.getJSONObject("vendor");
                    if (vendorObj.has("consents")) {
                        selectedVendors = vendorObj.getString("consents");
                        ed.putString(vendorConsentsKey, selectedVendors);
                    }
                    if (vendorObj.has("legitimateInterests")) {
                        legitimateInterests = vendorObj.getString("legitimateInterests");
                        ed.putString(vendorLInterestKey, vendorObj.getString("legitimateInterests"));
                    }
                }

                // Publisher fields use a second key family chosen by the same GPP flag.
                if (isGppEnabled) {
                    publisherConsentsKey = "IABGPP_TCFEU2_PublisherConsent";
                    publisherLegitimateinterestsKey = "IABGPP_TCFEU2_PublisherLegitimateInterests";
                    publisherCustomPurposeConsentsKey = "IABGPP_TCFEU2_PublisherCustomPurposesConsents";
                    publisherCustomPurposelegInterestKey = "IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests";
                    publisherRestrictionKey = "IABGPP_TCFEU2_PublisherRestrictions";
                } else {
                    publisherConsentsKey = "IABTCF_PublisherConsent";
                    publisherLegitimateinterestsKey = "IABTCF_PublisherLegitimateInterests";
                    publisherCustomPurposeConsentsKey = "IABTCF_PublisherCustomPurposesConsents";
                    publisherCustomPurposelegInterestKey = "IABTCF_PublisherCustomPurposesLegitimateInterests";
                    publisherRestrictionKey = "IABTCF_PublisherRestrictions";
                }

                if (tcData.has("publisher")) {
                    JSONObject publisherObj = tcData.getJSONObject("publisher");
                    if (publisherObj.has("restrictions")) {
                        JSONObject resObj = publisherObj.getJSONObject("restrictions");
                        // Copies only restriction keys "1" to "10". Each becomes the prefix plus
                        // the number, so key "3" is stored under "IABTCF_PublisherRestrictions3"
                        // outside GPP mode. Other keys in the restrictions object are ignored.
                        for (int i = 1; i <= 10; i++) {
                            String key = String.valueOf(i);
                            copyStringIfPresent(resObj, ed, key, publisherRestrictionKey + key);
                        }
                    }

                    if (publisherObj.has("consents")) {
                        ed.putString(publisherConsentsKey, publisherObj.getString("consents"));
                    }

                    if (publisherObj.has("legitimateInterests")) {
                        ed.putString(publisherLegitimateinterestsKey, publisherObj.getString("legitimateInterests"));
                    }

                    if (publisherObj.has("customPurpose")) {
                        JSONObject customPurposeObj = publisherObj.getJSONObject("customPurpose");
                        copyStringIfPresent(customPurposeObj, ed, "consents", publisherCustomPurposeConsentsKey);
                        if (customPurposeObj.has("legitimateInterests")) {
                            ed.putString(publisherCustomPurposelegInterestKey, customPurposeObj.getString("legitimateInterests"));
                        }
                    }
                }

                // Commits every queued consent field at once. apply makes the values visible in
                // memory right away and writes them to disk in the background.
                ed.apply();

                // A bad date field is logged here so that the vendor, purpose, service-specific
                // and culture steps still run.
                try {
                    if (tcData.has("created")) {
                        profileStore.setCreated(tcData.getString("created"));
                    }
                    if (tcData.has("lastUpdated")) {
                        profileStore.setLastUpdated(tcData.getString("lastUpdated"));
                    }
                } catch (JSONException ee) {
                    JsonErrorLogHelper.log(ee, new StringBuilder("Error on saving tcstring created and updated date. Error msg = "), 6,
                            "IABTCStringParser");
                }

                // The vendor consent and vendor legitimate-interest strings drive the per-vendor
                // flags. The purpose strings and special-feature opt-ins feed the
                // consentable-purposes map.
                updateVendorStatuses(selectedVendors, legitimateInterests);
                saveConsentablePurposes(purposeConsent, purposeLI, specialFeatureOptins);

                // Stored as a boolean in the active profile's preferences when multi-profile is
                // on, otherwise in the default user file. The value is applied on its own editor.
                if (tcData.has("isServiceSpecific")) {
                    boolean isServiceSpecific = tcData.getBoolean("isServiceSpecific");
                    OTLogger.log(3, "IABTCStringParser", "saving IsServiceSpecific value: " + isServiceSpecific);
                    SharedPreferences servicePrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    SharedPreferences serviceCheckPrefs = context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
                    boolean serviceMultiProfile = false;
                    SharedPreferences serviceProfilePrefs;
                    if (SharedPrefsHelper.getBooleanPref(Boolean.FALSE, serviceCheckPrefs, "OT_ENABLE_MULTI_PROFILE", false)) {
                        String activeProfileId = servicePrefs.getString("OT_ACTIVE_PROFILE_ID", "");
                        serviceProfilePrefs = new ProfilePreferences(context, servicePrefs, activeProfileId);
                        serviceMultiProfile = true;
                    } else {
                        serviceProfilePrefs = null;
                    }
                    (serviceMultiProfile ? serviceProfilePrefs : servicePrefs).edit().putBoolean("isServiceSpecific", isServiceSpecific).apply();
                }

                // Runs last, after all consent fields, vendor statuses and purposes have been
                // written.
                applyCultureDomainData();
            }
        }
    }
}
