/*
 * Keeps the account's auth token, authorization flag, customer, customer id, profile name and
 * username in a PreferencesStore fetched once through Hilt. The methods forward reads and writes
 * to that store, with Customer held as JSON through JsonUtils.
 */
package com.ixtabex.network.utils

import com.ixtabex.IxtaBexApplication
import com.ixtabex.checkin.view.ProfileInfoHelper
import com.ixtabex.network.model.Customer
import com.ixtabex.network.model.ProfileInfo
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.profile.utils.ProfileUtils
import app.session.AppEntryPoint
import app.session.PreferencesStore
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

object AccountStorageUtils {

    private val storage: PreferencesStore

    /**
     * Runs on first access to the object, and the PreferencesStore comes from the Hilt entry point
     * bound to the application context.
     */
    init {
        val appContext = IxtaBexApplication.getContext()
        val appEntryPoint = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java)
        storage = appEntryPoint.getEntryPoint()
    }

    @JvmStatic
    fun clear() {
        storage.clear()
    }

    @JvmStatic
    fun getAuthToken(): String {
        return storage.getAuthToken()
    }

    @JvmStatic
    fun getBearerAuthToken(): String {
        // With no stored token this returns the empty string, and a token abc becomes Bearer abc.
        var token: String = getAuthToken()
        if (token.isNotEmpty()) {
            token = String.format(Locale.getDefault(), "Bearer %s", token)
        }
        return token
    }

    @JvmStatic
    fun getCustomer(): Customer? {
        return JsonUtils.fromJson(storage.getCustomer(), Customer::class.java)
    }

    @JvmStatic
    fun getCustomerId(): String? {
        val customerId = storage.getCustomerId()
        // An empty stored id is reported as null.
        return if (customerId.isEmpty()) null else customerId
    }

    @JvmStatic
    fun getProfileName(): String {
        return storage.getProfileName()
    }

    @JvmStatic
    fun getUsername(): String {
        return storage.getUsername()
    }

    @JvmStatic
    fun isAuthorized(): Boolean = storage.isAuthorized()

    @JvmStatic
    fun saveAuthToken(token: String) {
        // Empty tokens are ignored, so they never overwrite a stored token; clear() is what
        // removes it.
        if (token.isNotEmpty()) {
            storage.setAuthToken(token)
        }
    }

    @JvmStatic
    fun saveAuthorized(isAuthorized: Boolean) {
        storage.setAuthorized(isAuthorized)
    }

    @JvmStatic
    fun saveCustomer(customer: Customer?) {
        storage.setCustomer(JsonUtils.toJson(customer))
    }

    @JvmStatic
    fun saveCustomerId(profilesJson: ProfilesJson) {
        // Only the profile at index 0 supplies the id, and without a profile the stored id stays
        // as it was.
        if (ProfileUtils.hasProfile(profilesJson)) {
            val profileInfo =
                ProfileInfoHelper.getProfileInfo(profilesJson, 0) as ProfileInfo
            val customerId: String = profileInfo.profile.id
            storage.setCustomerId(customerId)
        }
    }

    @JvmStatic
    fun saveProfileName(profileName: String?) {
        storage.setProfileName(profileName)
    }

    @JvmStatic
    fun saveUsername(username: String?) {
        storage.setEmail(username)
    }
}
