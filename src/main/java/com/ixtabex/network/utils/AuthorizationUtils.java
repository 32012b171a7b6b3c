/*
 * Keeps the app's authentication state in one static store created when the class loads. The save
 * methods write session fields, the get methods read them back, and isAuthorised combines the
 * stored flag with the stored expiry. Each method casts the store to SessionStorage, so the object
 * created in the static field must implement that type or every call throws ClassCastException.
 */
package com.ixtabex.network.utils;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.session.AuthStorage;
import com.ixtabex.session.PreferenceSessionStorage;
import com.ixtabex.session.SessionStorage;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.Profiles;
import com.ixtabex.network.model.ProfilesJson;

import java.util.List;

import com.ixtabex.checkin.view.ProfileInfoHelper;

/**
 * Auth helper class
 * Use this class to store any authentication properties
 */
public final class AuthorizationUtils {
    /**
     * Shared by every method; Java runs this initializer and the static block below before any of
     * the static methods can run.
     */
    private static AuthStorage storage = new PreferenceSessionStorage();

    static {
        if (storage != null) {
            storage.init(IxtaBexApplication.getAppContext());
        }
    }

    public static void clean() {
        ((SessionStorage) storage).clear();
    }

    public static boolean isAuthorised() {
        // Authorised only when the stored flag is set and DateUtils.isExpired reports that the
        // stored expiry has not passed.
        return ((SessionStorage) storage).isAuthorized() && !DateUtils.isExpired(((SessionStorage) storage).getExpiry());
    }

    public static void saveAuthorized(final boolean authorized) {
        ((SessionStorage) storage).setAuthorized(authorized);
    }

    public static void saveAviosCustomer(final String avios) {
        ((SessionStorage) storage).setAviosCustomer(avios);
    }

    public static void saveToken(final String token) {
        ((SessionStorage) storage).setToken(token);
    }

    public static void saveUsername(final String username) {
        ((SessionStorage) storage).setUsername(username);
    }

    public static void saveProfileName(final String profileName) {
        ((SessionStorage) storage).setProfileName(profileName);
    }

    public static void savePassword(final String password) {
        ((SessionStorage) storage).setPassword(password);
    }

    public static void saveExpiry(final String expiry) {
        ((SessionStorage) storage).setExpiry(expiry);
    }

    /**
     * Takes the id of the first profile, index 0, in the response. If the JSON, its profiles, the
     * list, the first entry or its profile is missing, or the list is empty, null is stored and
     * replaces any earlier id.
     */
    public static void saveCustomerId(final ProfilesJson thisJson) {
    	String custId = null;
    	if(thisJson != null) {
    		Profiles thisPro =  thisJson.getProfiles();
    		if (thisPro != null) {
    			List<ProfileInfo> profileInfos = thisPro.getProfileInfos();
    			if (profileInfos != null && !profileInfos.isEmpty() && ProfileInfoHelper.getProfileInfo(thisJson, 0)!= null
    					&& ProfileInfoHelper.getProfileInfo(thisJson, 0).getProfile() != null) {
    				custId = ProfileInfoHelper.getProfileInfo(thisJson, 0)
    	        		.getProfile().getId();
    			}
    		}
    	}
        ((SessionStorage) storage).setCustomerId(custId);
    }

    public static void clearCustomerId() {
        // Writes null only when an id is currently stored.
        if (((SessionStorage) storage).getCustomerId() != null) {
            ((SessionStorage) storage).setCustomerId(null);
        }
    }

    public static String getCustomerId() {
        final String customerId = ((SessionStorage) storage).getCustomerId();
        // An empty stored id is treated like no id, so callers get null in both cases.
        return customerId != null && !customerId.isEmpty() ? customerId : null;
    }

    public static String getAviosCustomer() {
        return ((SessionStorage) storage).getAviosCustomer();
    }

    public static String getToken() {
        return ((SessionStorage) storage).getToken();
    }

    public static String getUsername() {
        return ((SessionStorage) storage).getUsername();
    }

    /**
     * @return profile Name string
     */
    public static String getProfileName() {
        return ((SessionStorage) storage).getProfileName();
    }

    public static String getPassword() {
        return ((SessionStorage) storage).getPassword();
    }

}
