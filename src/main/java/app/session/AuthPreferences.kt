/*
 * Stores the auth token, the authorized flag and profile fields in one SharedPreferences,
 * implementing PreferencesStore. Setters write through asynchronous apply-style edits. Getters
 * return an empty string for a missing or null value. The authorized flag is also mirrored into a
 * StateFlow, which only setAuthorized updates.
 */
package app.session

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AuthPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : PreferencesStore {

    /**
     * Starts false even when the stored flag is true, so the flow and isAuthorized can differ
     * until setAuthorized runs.
     */
    private val authorizedMutable = MutableStateFlow(false)

    fun getAuthorizedFlow(): StateFlow<Boolean> = authorizedMutable.asStateFlow()

    fun getPrefs(): SharedPreferences = sharedPreferences

    override fun getAuthToken(): String =
        sharedPreferences.getString("prefAuthToken", "") ?: ""

    override fun isAuthorized(): Boolean =
        sharedPreferences.getBoolean("authorized", false)

    override fun setAuthorized(authorized: Boolean) {
        // Persists before emitting, so an observer reacting to the new value already sees it from
        // isAuthorized.
        sharedPreferences.edit { putBoolean("authorized", authorized) }
        authorizedMutable.value = authorized
    }

    override fun clear() {
        // Removes every key but leaves authorizedMutable unchanged, so flow observers still see
        // the last value.
        sharedPreferences.edit { clear() }
    }

    override fun setAuthToken(token: String?) {
        // Passing null removes the key, and getAuthToken then returns an empty string.
        sharedPreferences.edit { putString("prefAuthToken", token) }
    }

    override fun setEmail(email: String?) {
        sharedPreferences.edit { putString("email", email) }
    }

    override fun setAviosCustomer(aviosCustomer: String?) {
        sharedPreferences.edit { putString("aviosCustomer", aviosCustomer) }
    }

    override fun setProfileName(profileName: String?) {
        sharedPreferences.edit { putString("profileName", profileName) }
    }

    override fun setCustomerId(customerId: String?) {
        sharedPreferences.edit { putString("customerId", customerId) }
    }

    override fun getCustomerId(): String = sharedPreferences.getString("customerId", "") ?: ""

    override fun getUsername(): String = sharedPreferences.getString("email", "") ?: ""

    override fun getAviosCustomer(): String = sharedPreferences.getString("aviosCustomer", "") ?: ""

    override fun getProfileName(): String = sharedPreferences.getString("profileName", "") ?: ""

    override fun getCustomer(): String = sharedPreferences.getString("customer", "") ?: ""

    override fun setCustomer(customerJson: String?) {
        sharedPreferences.edit { putString("customer", customerJson) }
    }
}
