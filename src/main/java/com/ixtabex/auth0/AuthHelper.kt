/*
 * Signs the user in through Auth0 and loads their profiles once they are signed in. Stored
 * credentials are checked first: a refresh token is renewed, and the browser login is used when
 * there is no token or renewal fails. A password login is also offered. Each successful path saves
 * the credentials, stores the id token in AccountStorageUtils and then loads profiles through
 * LoyaltyService, and only that load reports success or failure to the ProfileListener. The
 * companion builds one shared Auth0 account, authentication client and secure credentials manager
 * from the app configs and the application context.
 */
package com.ixtabex.auth0

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Base64
import com.auth0.android.callback.Callback
import com.ixtabex.IxtaBexApplication
import com.ixtabex.ConfigsProvider
import com.ixtabex.MainActivity
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.LoyaltyService
import com.ixtabex.network.utils.AccountStorageUtils
import com.auth0.android.result.Credentials
import java.security.SecureRandom

class AuthHelper {

    /**
     * Receives the final result of a sign-in flow, and of the logout and reset requests, on the
     * Auth0 callback paths below.
     */
    interface ProfileListener {
        /**
         * Sign-in paths pass the loaded profiles, which may still be null. The logout and reset
         * paths call it with no argument.
         */
        fun onSuccess(json: ProfilesJson? = null)
        fun onFailure(error: com.auth0.android.Auth0Exception)
    }

    companion object {

        const val unauthorizedCode = "unauthorized"
        const val usernameKey = "username"
        const val registrationKey = "registration"
        private const val platformKey = "platform"
        private const val platformAndroid = "android"
        /**
         * Includes offline_access so the returned credentials can carry a refresh token, which
         * loginWithOptions later renews.
         */
        private const val scopes = "openid offline_access"

        /**
         * Taken when the companion is first used, so the application context must already exist by
         * then.
         */
        private val context: Context = IxtaBexApplication.getContext()

        /**
         * Built once from the configured client id and domain, and shared by web login, web logout
         * and the authentication client.
         */
        private val auth0 = com.auth0.android.Auth0(
                ConfigsProvider.getConfigs().getAuth0Config().clientId,
                ConfigsProvider.getConfigs().getAuth0Config().domain
        )
        private val authenticationClient = com.auth0.android.authentication.AuthenticationAPIClient(auth0)
        /**
         * Keeps credentials in shared preferences under the manager's own encryption. Sign-out
         * clears it, and loginWithOptions reads it back.
         */
        private val credentialsManager = com.auth0.android.authentication.storage.SecureCredentialsManager(
                context,
                authenticationClient,
                com.auth0.android.authentication.storage.SharedPreferencesStorage(context)
        )

        /**
         * Example: a full-screen request with state "abc" yields {platform=android,
         * screenType=full, mobileState=abc}, sent as extra authorize parameters.
         */
        private fun buildAuthParams(
                fullScreenRegistration: Boolean,
                state: String
        ): Map<String, String> {
            val screenTypeKey = "screenType"
            val screenTypeShort = "short"
            val screenTypeFull = "full"
            val mobileStateKey = "mobileState"

            // The state sent here is the same value passed to withState, so it appears twice in
            // the request.
            return mapOf(
                    platformKey to platformAndroid
            ).plus(
                    if (fullScreenRegistration) {
                        mapOf(screenTypeKey to screenTypeFull)
                    } else {
                        mapOf(screenTypeKey to screenTypeShort)
                    }
            ).plus(Pair(mobileStateKey, state))
        }

        /**
         * Clears only the stored Auth0 credentials. The authorized flag and token in
         * AccountStorageUtils are left as they are.
         */
        @JvmStatic
        fun logout() {
            credentialsManager.clearCredentials()
        }

        private fun buildCallbackUrl(shouldSendEmail: Boolean): String {
            val uriBuilder = Uri.Builder()
                    .scheme(ConfigsProvider.getConfigs().getAuth0Config().scheme)
                    .authority(ConfigsProvider.getConfigs().getAuth0Config().domain)
                    .appendPath(platformAndroid)
                    .appendPath("com.ixtabex.mobile")
                    .appendPath("callback")
            if (shouldSendEmail) {
                uriBuilder.appendQueryParameter("emailtoken", "emailtoken")
            }
            return uriBuilder.build().toString()
        }

        // Random URL-safe value sent as the login state.
        private fun generateState(): String {
            val bytes = ByteArray(32)
            val random = SecureRandom()
            random.nextBytes(bytes)
            // Thirty-two random bytes in URL-safe Base64, with no padding or line breaks, give a
            // 43-character string that is safe to place in a URL.
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }

        /**
         * Opens the browser login with a fresh state, the screen-type parameters and a redirect
         * URI that matches the configured scheme.
         */
        private fun launchWebAuth(
                activity: Activity, fullScreenRegistration: Boolean, shouldSendEmail: Boolean, listener: ProfileListener
        ) {
            val state = generateState()
            val authParams = buildAuthParams(fullScreenRegistration, state)
            val callbackUrl = buildCallbackUrl(shouldSendEmail)

            com.auth0.android.provider.WebAuthProvider
                    .login(auth0)
                    .withScope(scopes)
                    .withScheme(ConfigsProvider.getConfigs().getAuth0Config().scheme)
                    .withParameters(authParams)
                    .withState(state)
                    .withRedirectUri(callbackUrl)
                    .start(activity, object : Callback<Credentials, com.auth0.android.authentication.AuthenticationException> {
                        override fun onFailure(error: com.auth0.android.authentication.AuthenticationException) {
                            listener.onFailure(error)
                        }

                        // The new credentials are saved before the profile load, so a later
                        // loginWithOptions can renew them even if the profile request fails.
                        override fun onSuccess(result: Credentials) {
                            saveCredentials(result)
                            saveSessionAndLoadProfiles(activity, result.idToken, listener)
                        }
                    })
        }

        @JvmStatic
        fun login(
                activity: Activity, fullScreenRegistration: Boolean, listener: ProfileListener
        ) {
            // Never adds the emailtoken query parameter to the callback.
            loginWithOptions(activity, fullScreenRegistration, false, listener)
        }

        /** Signs in with the email and password typed on the sign-in screen. */
        @JvmStatic
        fun login(activity: Activity, username: String, password: String, listener: ProfileListener) {
            // Sends a password login to the "EI-Profiles" connection. Any error goes straight to
            // the listener, with no fallback to the browser.
            authenticationClient.login(username, password, "EI-Profiles")
                    .setScope(scopes)
                    .start(object : Callback<Credentials, com.auth0.android.authentication.AuthenticationException> {
                        override fun onFailure(error: com.auth0.android.authentication.AuthenticationException) {
                            listener.onFailure(error)
                        }

                        override fun onSuccess(result: Credentials) {
                            saveCredentials(result)
                            saveSessionAndLoadProfiles(activity, result.idToken, listener)
                        }
                    })
        }

        // Renews with the stored refresh token when there is one, otherwise opens the web login.
        @JvmStatic
        fun loginWithOptions(
                activity: Activity,
                fullScreenRegistration: Boolean,
                shouldSendEmail: Boolean,
                listener: ProfileListener
        ) {
            // Any error reading stored credentials, including having none, falls back to the
            // browser login.
            credentialsManager.getCredentials(object : Callback<Credentials, com.auth0.android.authentication.storage.CredentialsManagerException> {
                override fun onFailure(error: com.auth0.android.authentication.storage.CredentialsManagerException) {
                    launchWebAuth(activity, fullScreenRegistration, shouldSendEmail, listener)
                }

                override fun onSuccess(result: Credentials) {
                    val token = result.refreshToken
                    // Renewal happens whenever a refresh token exists, even if the stored
                    // credentials have not expired.
                    if (token != null) {
                        exchangeEmailToken(activity, token, fullScreenRegistration, shouldSendEmail, listener)
                    } else {
                        launchWebAuth(activity, fullScreenRegistration, shouldSendEmail, listener)
                    }
                }
            })
        }

        /**
         * Runs the Auth0 web logout in the browser and reports success with no profiles. The
         * stored credentials are not cleared here.
         */
        @JvmStatic
        fun startPasswordlessEmail(context: Context, listener: ProfileListener) {
            com.auth0.android.provider.WebAuthProvider
                    .logout(auth0)
                    .withScheme(ConfigsProvider.getConfigs().getAuth0Config().scheme)
                    .start(context, object : Callback<Void?, com.auth0.android.authentication.AuthenticationException> {
                        override fun onFailure(error: com.auth0.android.authentication.AuthenticationException) {
                            listener.onFailure(error)
                        }

                        override fun onSuccess(value: Void?) {
                            listener.onSuccess()
                        }
                    })
        }

        private fun exchangeEmailToken(
                activity: Activity,
                token: String,
                fullScreenRegistration: Boolean,
                shouldSendEmail: Boolean,
                listener: ProfileListener
        ) {
            // A failed renewal, such as a revoked refresh token, is not reported. It falls back to
            // the browser login with the same options.
            authenticationClient.renewAuth(token)
                    .start(object : Callback<Credentials, com.auth0.android.authentication.AuthenticationException> {
                        override fun onFailure(error: com.auth0.android.authentication.AuthenticationException) {
                            launchWebAuth(activity, fullScreenRegistration, shouldSendEmail, listener)
                        }

                        override fun onSuccess(result: Credentials) {
                            saveCredentials(result)
                            saveSessionAndLoadProfiles(activity, result.idToken, listener)
                        }
                    })
        }

        /**
         * Asks Auth0 to send a password-reset email for the "EI-Profiles" connection. The listener
         * may be null, in which case the result is dropped.
         */
        @JvmStatic
        fun startEmailPasswordless(email: String, listener: ProfileListener?) {
            authenticationClient.resetPassword(email, "EI-Profiles")
                    .start(object : Callback<Void?, com.auth0.android.authentication.AuthenticationException> {
                        override fun onFailure(error: com.auth0.android.authentication.AuthenticationException) {
                            listener?.onFailure(error)
                        }

                        override fun onSuccess(value: Void?) {
                            listener?.onSuccess()
                        }
                    })
        }

        /**
         * Replaces whatever credentials were stored before.
         */
        private fun saveCredentials(credentials: Credentials) {
            credentialsManager.saveCredentials(credentials)
        }

        private fun saveSessionAndLoadProfiles(
                activity: Activity,
                token: String,
                listener: ProfileListener
        ) {
            // The account is marked authorized and the id token is stored before profiles load.
            // Both stay set if the load fails.
            AccountStorageUtils.saveAuthorized(true)

            AccountStorageUtils.saveAuthToken(token)
            // Profile loading is the last step of every sign-in path, so the caller hears success
            // only after this request succeeds.
            LoyaltyService().getAllProfiles(activity, object : IxtaBexResponseListener<ProfilesJson> {
                override fun onFailure(json: ProfilesJson?, error: ServiceError) {
                    // Only a MainActivity caller is logged out and navigated away. Other
                    // activities just get the failure below.
                    if (activity is MainActivity) {
                        activity.logoutAndNavigate()
                    }
                    // Every profile-service error, whatever its cause, reaches the listener as an
                    // Auth0Exception with the message "Empty profile".
                    listener.onFailure(com.auth0.android.Auth0Exception("Empty profile"))
                }

                override fun onSuccess(json: ProfilesJson?) {
                    // The profiles are passed through unchanged and may be null.
                    listener.onSuccess(json)
                }
            })
        }
    }
}
