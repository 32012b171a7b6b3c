package app.session

/**
 * The signed-in user's session values kept on the device: auth token and state, profile name,
 * customer id, the user name (the sign-in e-mail), the Avios customer and the customer record as
 * JSON. [AuthPreferences] keeps them in the app's SharedPreferences.
 */
interface PreferencesStore {
    fun getAuthToken(): String
    fun setAuthToken(token: String?)

    fun isAuthorized(): Boolean
    fun setAuthorized(authorized: Boolean)

    fun getProfileName(): String
    fun setProfileName(profileName: String?)

    fun getCustomerId(): String
    fun setCustomerId(customerId: String?)

    /** The sign-in e-mail. */
    fun getUsername(): String
    fun setEmail(email: String?)

    fun getAviosCustomer(): String
    fun setAviosCustomer(aviosCustomer: String?)

    /** The customer record as JSON, empty when none is stored. */
    fun getCustomer(): String
    fun setCustomer(customerJson: String?)

    /** Removes every stored value. */
    fun clear()
}
