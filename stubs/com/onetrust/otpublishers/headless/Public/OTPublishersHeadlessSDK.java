// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk), which no registry
// serves. There is no consent server here: startSDK downloads nothing and reports success, the
// consent is kept on the device in the SDK's default-user SharedPreferences file, the banner and
// the preference centre are plain dialogs, and the added OTEventListeners hear every choice.
// Group status: 1 consent given, 0 consent withdrawn, -1 no status yet.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {

    private static final String PREFERENCES = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER";
    private static final String KEY_DOMAIN = "OT_STARTED_DOMAIN_ID";
    private static final String KEY_LANGUAGE = "OT_STARTED_LANGUAGE";
    private static final String KEY_GROUP_STATUS = "OT_GROUP_CONSENT_STATUS";
    private static final String KEY_ALL_GROUPS_STATUS = "OT_ALL_GROUPS_CONSENT_STATUS";
    private static final String KEY_KNOWN_GROUPS = "OT_KNOWN_GROUP_IDS";
    private static final String KEY_CONSENT_INTERACTION = "OT_CONSENT_INTERACTION";
    private static final String KEY_CONSENT_TIME = "OT_CONSENT_TIME";

    private interface Event {
        void sendTo(OTEventListener listener);
    }

    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();
    private final OTVendorUtils vendorUtils = new OTVendorUtils(this);

    public OTPublishersHeadlessSDK(Context context) {
        Context applicationContext = context.getApplicationContext();
        this.preferences = (applicationContext != null ? applicationContext : context)
                .getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Takes up the consent stored for domainIdentifier and reports success on the main thread.
     * Consent given under another domain does not carry over. Nothing is downloaded from
     * storageLocation: there is no consent server.
     */
    public synchronized void startSDK(String storageLocation, String domainIdentifier, String languageCode,
            OTSdkParams params, final OTCallback callback) {
        String startedDomain = preferences.getString(KEY_DOMAIN, null);
        SharedPreferences.Editor editor = preferences.edit();
        if (startedDomain != null && !startedDomain.equals(domainIdentifier)) {
            editor.remove(KEY_GROUP_STATUS).remove(KEY_ALL_GROUPS_STATUS)
                    .remove(KEY_CONSENT_INTERACTION).remove(KEY_CONSENT_TIME);
        }
        editor.putString(KEY_DOMAIN, domainIdentifier).putString(KEY_LANGUAGE, languageCode).apply();
        final OTResponse response = new OTResponse("OT_SUCCESS", 200,
                "Consent data of domain " + domainIdentifier + " taken from the device");
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(response));
        }
    }

    /**
     * True until a consent has been saved.
     */
    public boolean shouldShowBanner() {
        return !preferences.contains(KEY_CONSENT_TIME);
    }

    public synchronized int getConsentStatusForGroupId(String groupId) {
        rememberGroup(groupId);
        JSONObject statuses = readStatuses();
        if (statuses.has(groupId)) {
            return statuses.optInt(groupId, -1);
        }
        return preferences.getInt(KEY_ALL_GROUPS_STATUS, -1);
    }

    public synchronized void updateSDKConsentStatus(String groupId, boolean consent) {
        rememberGroup(groupId);
        JSONObject statuses = readStatuses();
        try {
            statuses.put(groupId, consent ? 1 : 0);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Group id is null", e);
        }
        preferences.edit().putString(KEY_GROUP_STATUS, statuses.toString()).apply();
    }

    /**
     * Records that the consent was given through interactionType; the banner is not shown again.
     */
    public synchronized void saveConsent(String interactionType) {
        preferences.edit()
                .putString(KEY_CONSENT_INTERACTION, interactionType)
                .putLong(KEY_CONSENT_TIME, System.currentTimeMillis())
                .apply();
    }

    /**
     * The groups this SDK knows (those asked for or decided) with their status, under "Groups",
     * each with "GroupId", "GroupName", "Type" and "Status".
     */
    public synchronized JSONObject getPreferenceCenterData() throws JSONException {
        JSONArray groups = new JSONArray();
        for (String groupId : knownGroups()) {
            groups.put(new JSONObject()
                    .put("GroupId", groupId)
                    .put("GroupName", groupId)
                    .put("Type", "COOKIE")
                    .put("Status", getConsentStatusForGroupId(groupId)));
        }
        return new JSONObject().put("Groups", groups);
    }

    public OTVendorUtils getOtVendorUtils() {
        return vendorUtils;
    }

    public void addEventListener(OTEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * UI type 0 is the banner. It is shown only while no consent has been saved.
     */
    public void setupUI(Activity activity, int uiType) {
        if (uiType == 0 && shouldShowBanner()) {
            showBanner(activity);
        }
    }

    public void showPreferenceCenterUI(Activity activity) {
        showPreferenceCenter(activity, "Preference centre opened by the app");
    }

    private void showBanner(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("Choose whether this app may use optional cookies and similar technologies."
                        + " You can change your choice at any time in the privacy settings.")
                .setCancelable(false)
                .setPositiveButton("Accept All", (dialog, which) -> {
                    decideAll(1, "Banner - Allow All");
                    notifyListeners(OTEventListener::onBannerClickedAcceptAll);
                    hideBanner("Banner - Allow All");
                })
                .setNegativeButton("Reject All", (dialog, which) -> {
                    decideAll(0, "Banner - Reject All");
                    notifyListeners(OTEventListener::onBannerClickedRejectAll);
                    hideBanner("Banner - Reject All");
                })
                .setNeutralButton("Preferences", (dialog, which) -> {
                    notifyListeners(OTEventListener::onHideBanner);
                    showPreferenceCenter(activity, "Opened from the banner");
                })
                .show();
        final OTUIDisplayReason reason = new OTUIDisplayReason("No consent has been saved yet");
        notifyListeners(listener -> listener.onShowBanner(reason));
    }

    private void hideBanner(final String interactionType) {
        notifyListeners(OTEventListener::onHideBanner);
        notifyListeners(listener -> listener.allSDKViewsDismissed(interactionType));
    }

    /**
     * Lists the known groups with a check box each. A change is kept until "Confirm My Choices".
     * While no consent has been saved a choice is required, so the dialog cannot be cancelled.
     */
    private void showPreferenceCenter(Activity activity, String displayReason) {
        final String[] groupIds = knownGroups().toArray(new String[0]);
        final boolean[] checked = new boolean[groupIds.length];
        for (int i = 0; i < groupIds.length; i++) {
            checked[i] = getConsentStatusForGroupId(groupIds[i]) == 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Privacy preferences")
                .setMultiChoiceItems(groupIds, checked, (dialog, which, isChecked) -> {
                    checked[which] = isChecked;
                    notifyListeners(listener ->
                            listener.onPreferenceCenterPurposeConsentChanged(groupIds[which], isChecked ? 1 : 0));
                })
                .setCancelable(!shouldShowBanner())
                .setOnCancelListener(dialog -> hidePreferenceCenter("Preference Center - Close"))
                .setPositiveButton("Confirm My Choices", (dialog, which) -> {
                    for (int i = 0; i < groupIds.length; i++) {
                        updateSDKConsentStatus(groupIds[i], checked[i]);
                    }
                    saveConsent("Preference Center - Confirm");
                    notifyListeners(OTEventListener::onPreferenceCenterConfirmChoices);
                    hidePreferenceCenter("Preference Center - Confirm");
                })
                .setNeutralButton("Allow All", (dialog, which) -> {
                    decideAll(1, "Preference Center - Allow All");
                    notifyListeners(OTEventListener::onPreferenceCenterAcceptAll);
                    hidePreferenceCenter("Preference Center - Allow All");
                })
                .setNegativeButton("Reject All", (dialog, which) -> {
                    decideAll(0, "Preference Center - Reject All");
                    notifyListeners(OTEventListener::onPreferenceCenterRejectAll);
                    hidePreferenceCenter("Preference Center - Reject All");
                })
                .show();
        final OTUIDisplayReason reason = new OTUIDisplayReason(displayReason);
        notifyListeners(listener -> listener.onShowPreferenceCenter(reason));
    }

    private void hidePreferenceCenter(final String interactionType) {
        notifyListeners(OTEventListener::onHidePreferenceCenter);
        notifyListeners(listener -> listener.allSDKViewsDismissed(interactionType));
    }

    /**
     * Gives every group, known or not, the same status and saves the consent.
     */
    private synchronized void decideAll(int status, String interactionType) {
        preferences.edit().remove(KEY_GROUP_STATUS).putInt(KEY_ALL_GROUPS_STATUS, status).apply();
        saveConsent(interactionType);
    }

    private void notifyListeners(Event event) {
        for (OTEventListener listener : listeners) {
            event.sendTo(listener);
        }
    }

    private JSONObject readStatuses() {
        String stored = preferences.getString(KEY_GROUP_STATUS, null);
        if (stored != null) {
            try {
                return new JSONObject(stored);
            } catch (JSONException ignored) {
                // An unreadable record counts as no status at all.
            }
        }
        return new JSONObject();
    }

    private void rememberGroup(String groupId) {
        Set<String> known = preferences.getStringSet(KEY_KNOWN_GROUPS, null);
        if (known == null || !known.contains(groupId)) {
            Set<String> updated = known == null ? new HashSet<>() : new HashSet<>(known);
            updated.add(groupId);
            preferences.edit().putStringSet(KEY_KNOWN_GROUPS, updated).apply();
        }
    }

    private Set<String> knownGroups() {
        Set<String> groups = new TreeSet<>(preferences.getStringSet(KEY_KNOWN_GROUPS, new HashSet<>()));
        Iterator<String> decided = readStatuses().keys();
        while (decided.hasNext()) {
            groups.add(decided.next());
        }
        return groups;
    }
}
