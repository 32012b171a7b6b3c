/*
 * Sends login and logout analytics for the signed-in customer: user properties describing the
 * loyalty membership, plus call-to-action events from the screens that lead into or out of
 * sign-in. sendAerClubUserProperties reads the stored customer synchronously. It then sets the
 * locale country and origin inside a coroutine on the injected scope, so the login profile event
 * is logged only after that lookup. clearAerClubProperties sets to null every property the send
 * method writes, and can log the logout profile event before doing so. Each CTA method logs one
 * fixed event name with a Bundle carrying a fixed screen name.
 */
package com.ixtabex.auth0.analytics

import android.os.Bundle
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.utils.LocationHelper
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.parseFloatOrDefault
import com.ixtabex.module.airportSelection.domain.LoadAirportsWithCountryUseCase
import com.ixtabex.module.common.AnalyticsUtils
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.profile.utils.ProfileUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no per-user state; the tracker is passed into every call rather than stored, so the caller
 * decides which tracker receives the data.
 */
@Singleton
class AuthAnalytics @Inject constructor(
    private val scope: CoroutineScope,
    private val loadAirportsWithCountryUseCase: LoadAirportsWithCountryUseCase,
) {

    /**
     * Logged with no parameters, and only from the coroutine in sendAerClubUserProperties.
     */
    private fun trackLoginProfileData(analytics: AnalyticsTracker) {
        analytics.logEvent("user_login_profile_data", null)
    }

    /**
     * Logged with no parameters, and only from clearAerClubProperties when its flag is set.
     */
    private fun trackLogoutProfileData(analytics: AnalyticsTracker) {
        analytics.logEvent("user_logout_profile_data", null)
    }

    /**
     * With the default false, properties are cleared silently. When true, the logout event is
     * logged first, while the properties still hold the customer's values.
     */
    fun clearAerClubProperties(analytics: AnalyticsTracker, logoutEvent: Boolean = false) {
        if (logoutEvent) {
            trackLogoutProfileData(analytics)
        }
        analytics.setUserProperty("aerclub_user_id", null)
        analytics.setUserProperty("aerclub_ff_program", null)
        analytics.setUserProperty("aerclub_ff_id", null)
        analytics.setUserProperty("aerclub_remark", null)
        analytics.setUserProperty("aerclub_tier", null)
        analytics.setUserProperty("aerclub_balance", null)
        analytics.setUserProperty("aerclub_tier_credits", null)
        analytics.setUserProperty("aerclub_crd_to_nxt_tier", null)
        analytics.setUserProperty("aerclub_profile_type", null)
        analytics.setUserProperty("locale_language", null)
        analytics.setUserProperty("locale_country", null)
        analytics.setUserProperty("locale_origin", null)
    }

    /**
     * When no customer or no loyalty entry is stored, most properties are set to null. Balance,
     * tier credits and credits to the next tier are still sent as strings built by toString.
     */
    fun sendAerClubUserProperties(analytics: AnalyticsTracker, loginEvent: Boolean = false) {
        val userId = AccountStorageUtils.getCustomerId()
        val customer = AccountStorageUtils.getCustomer()
        val aerClubData =
            customer?.custLoyalties?.get(FrequentFlyerProgram.AER_CLUB)

        // The customer id is read separately from the customer object, so it is sent even when no
        // loyalty data is found.
        analytics.setUserProperty("aerclub_user_id", userId)
        analytics.setUserProperty("aerclub_ff_program", aerClubData?.programID)
        analytics.setUserProperty("aerclub_ff_id", aerClubData?.membershipID)
        analytics.setUserProperty("aerclub_remark", aerClubData?.remark?.code)
        analytics.setUserProperty("aerclub_tier", aerClubData?.loyalLevel?.code)
        analytics.setUserProperty(
            "aerclub_balance",
            ProfileUtils.getAerClubBalance(customer).toString(),
        )

        // parseFloatOrDefault turns a missing customer or missing tierCredits into a non-null
        // number, which the subtraction below needs.
        val tierCredits =
            customer?.tpaExtensions?.comarchData?.tierCredits.parseFloatOrDefault()
        analytics.setUserProperty("aerclub_tier_credits", tierCredits.toString())

        // Next level minus current credits. For example, a next level of 5000 with 1200 tier
        // credits gives "3800.0".
        val creditsToNextTier = aerClubData?.loyalLevel?.nextLevel?.minus(tierCredits).toString()
        analytics.setUserProperty("aerclub_crd_to_nxt_tier", creditsToNextTier)

        analytics.setUserProperty(
            "aerclub_profile_type",
            ProfileUtils.getAerClubTier(customer).label,
        )

        analytics.setUserProperty(
            "locale_language",
            customer?.language?.lowercase(),
        )

        // The location is read on the calling thread. Only the airport lookup runs in the
        // coroutine.
        val location = LocationHelper.getLastKnownLocation(IxtaBexApplication.getAppContext())
        // This work finishes after the method returns, so locale_country and locale_origin arrive
        // later than the other properties.
        scope.launch {
            // The nearest airport to the device location gives the locale country and origin
            loadAirportsWithCountryUseCase(location.latitude, location.longitude)
                .firstOrNull()
                ?.let { item ->
                    analytics.setUserProperty("locale_country", item.countryCode)
                    analytics.setUserProperty("locale_origin", item.airportCode)
                }

            // The login event sits after the lookup in the same coroutine, so it follows the
            // locale properties. It is still logged when the lookup returns no airport.
            if (loginEvent) {
                trackLoginProfileData(analytics)
            }
        }
    }

    /**
     * Each CTA method follows this pattern: a new Bundle gets the screen name through
     * AnalyticsUtils and is sent with the event.
     */
    fun trackCheckinLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "CHIN_Checkin_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "CHIN_Checkin")
            },
        )
    }

    /**
     * The login link and the login button on the home screen share a screen name but log different
     * event names.
     */
    fun trackHomeLoginLinkCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "HomeScreen_LoginLink_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "Homescreen")
            },
        )
    }

    fun trackHomeLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "HomeScreen_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "Homescreen")
            },
        )
    }

    fun trackMenuLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "Menu_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "Menu")
            },
        )
    }

    fun trackMenuLogoutCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "Menu_Logout_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "Menu")
            },
        )
    }

    fun trackMyPasswordLogoutCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "MyProfile_MyPassword_Logout_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "MyProfile_MyPassword")
            },
        )
    }

    fun trackUpcomingTripsLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "MyTrips_Upcoming_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "MyTrips_Upcoming")
            },
        )
    }

    fun trackPassengerDetailsLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "BKNG_PassengerDetails_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "BKNG_PassengerDetails")
            },
        )
    }

    fun trackReviewAndPurchaseLoginCta(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "BKNG_ReviewAndPurchase_Login_CTA",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "BKNG_ReviewAndPurchase")
            },
        )
    }

    /**
     * Logs the sign-in cancellation event under the SignIn screen name.
     */
    fun trackLoginError(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "SignIn_Canceled",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "SignIn")
            },
        )
    }

    /**
     * Logged when sign-in redirects the user to retrieve a username.
     */
    fun trackUsernameRequired(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "SignIn_Redirect_Retrieve_Username",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "SignIn")
            },
        )
    }

    /**
     * Logged when sign-in redirects the user to sign up.
     */
    fun trackRegistrationRequired(analytics: AnalyticsTracker) {
        analytics.logEvent(
            "SignIn_Redirect_Sign_Up",
            Bundle().apply {
                AnalyticsUtils.addScreenName(this, "SignIn")
            },
        )
    }
}
