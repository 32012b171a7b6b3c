/*
 * Reads feature flags, texts and JSON from Firebase Remote Config by fixed key and returns them as
 * strings, booleans or sets. Most getters read the currently activated values on each call, so
 * nothing is cached here. Two getters fall back to local data when the remote value is empty: logo
 * mapping falls back to a bundled asset, and seasonal routes fall back to a built-in list. The
 * force-update path is separate. It fetches and activates config, compares the minimum supported
 * version with the app version through AppVersion, and publishes the result through LiveData. A
 * realtime listener repeats that check when the minimum version key changes.
 */
package com.ixtabex.core.utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtabex.core.model.InsurancePolicyHeader
import com.ixtabex.core.model.getDisplayText
import com.ixtabex.network.model.travelextra.TktClassCode
import com.ixtabex.network.utils.JsonUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.forceupdate.AppVersion
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object FirebaseRemoteConfigWrapper {
    const val EMPTY_DEFAULT = ""

    const val EMPTY_DEFAULT_ALT = ""

    private const val AER_CLUB_TILE_SMALL_SIZE_KEY = "AerClubTileSmallSize_AND"
    private const val REVOLUT_AVAILABLE_KEY = "RevolutAvailable_AND"

    private const val MINIMUM_SUPPORTED_VERSION_KEY = "MinimumSupportedVersion_AND"

    const val INSURANCE_POLICY_HEADER_KEY = "InsurancePolicyHeader_US"
    const val CHECK_IN_PASSENGER_ADVISORY_KEY = "CheckInPassengerAdvisory"
    const val CONFIG_LABEL = "Firebase Remote com.ixtabex.module.purchase.model.Config"

    private const val CHECK_IN_ADVISORY_PREFIX = "CheckInAdvisory_"

    private const val CHECK_IN_ACKNOWLEDGEMENT_US_KEY = "CheckInAcknowledgement_US"
    private const val CHECK_IN_MISSING_COVID_DOCS_KEY = "CheckInMissingCovidDocsMessage"

    private const val ENABLE_DIGITAL_API_GW_KEY = "EnableDigitalAPIGW_Android"
    private const val ENABLE_FSR_FARE_REDESIGN_KEY = "EnableFSRFareRedesign_Android"
    private const val ENABLE_MINOR_FLIGHT_DELAYS_KEY = "EnableMinorFlightDelays_Android"
    private const val LOGO_MAPPING_KEY = "LogoMapping"
    private const val SEASONAL_ROUTES_KEY = "SeasonalRoutes"
    const val SHCB_NEW_CARRYON_BAGS_POLICY_KEY = "SHCB_NewCarryonBagsPolicy"
    private const val TRANSACTIONS_INFO_MESSAGE_KEY = "TransactionsInfoMessage"
    private const val BOOK_A_FLIGHT_REDESIGN_KEY = "BookAFlightRedesign"
    private const val REACT_MANAGE_KEY = "React_Manage_AND"
    private const val IAG_PARTNER_REDIRECT_KEY = "IAG_PartnerRedirect"

    const val FEATURE_TOGGLES_KEY = "FeatureToggles"

    private const val DISABLE_MY_TRIPS_REFACTORING_KEY = "DisableMyTripsRefactoring"
    private const val DISABLE_PURCHASE_REFACTORING_KEY = "DisablePurchaseRefactoring"
    private const val DISABLE_BOARDING_PASSES_REFACTORING_KEY = "DisableBoardingPassesRefactoring"


    @JvmStatic
    fun getHexConfigValue(tktClassCode: TktClassCode): String =
        when (tktClassCode) {
            TktClassCode.RETURN_EXPRESS -> FirebaseRemoteConfig.getInstance().getString("HEXReturn")
            TktClassCode.RETURN_FIRST_CLASS -> FirebaseRemoteConfig.getInstance().getString("HEXReturn_Business")
            TktClassCode.INBOUND_EXPRESS -> FirebaseRemoteConfig.getInstance().getString("HEXInbound")
            TktClassCode.INBOUND_FIRST_CLASS -> FirebaseRemoteConfig.getInstance().getString("HEXInbound_Business")
            TktClassCode.OUTBOUND_EXPRESS -> FirebaseRemoteConfig.getInstance().getString("HEXOutbound")
            TktClassCode.OUTBOUND_FIRST_CLASS -> FirebaseRemoteConfig.getInstance().getString("HEXOutbound_Business")
        }

    /**
     * Joins the asset's lines with no separators, because readLine strips line terminators. An
     * IOException is swallowed, and whatever was read before it is returned, which may be nothing.
     */
    private fun readLogoMappingAsset(context: Context): String {
        val returnString = StringBuilder()
        var input: BufferedReader? = null
        try {

            input = BufferedReader(
                InputStreamReader(context.assets.open("logo_mapping.json"))
            )
            var line: String?
            while (input.readLine().also { line = it } != null) {
                returnString.append(line)
            }
        } catch (e: IOException) {
            e.message
        } finally {
            // The reader is closed in finally so it is released even after a read error. A failing
            // close is ignored as well.
            try {
                if (input != null) {
                    input.close()
                }
            } catch (e: IOException) {
                e.message
            }
        }
        return returnString.toString()
    }

    /**
     * The completion listener runs on success and on failure alike. checkForceUpdateResult decides
     * whether anything is published.
     */
    private fun activateAndCheckUpdate(isForceUpdateRequired: MutableLiveData<Boolean>) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { activateTask ->
            checkForceUpdateResult(isForceUpdateRequired, activateTask)
        }
    }

    private fun checkForceUpdateResult(
        isForceUpdateRequired: MutableLiveData<Boolean>,
        activateTask: Task<Boolean>
    ) {
        // On failure the LiveData keeps its previous value. A listener added without an executor
        // runs on the main thread, so assigning value directly is allowed.
        if (activateTask.isSuccessful) {
            val minVersionValue = FirebaseRemoteConfig.getInstance().getString(MINIMUM_SUPPORTED_VERSION_KEY)
            // AppVersion is an object, so any minimum version set here stays visible to every
            // later check.
            val appVersion = AppVersion
            appVersion.setMinVersionIfValid(minVersionValue)
            // Publishes true when AppVersion reports that the running version is not current,
            // which asks the observer to force an update.
            isForceUpdateRequired.value = !appVersion.isCurrentVersion()
        }
    }

    fun isPurchaseRefactoringDisabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(DISABLE_PURCHASE_REFACTORING_KEY)

    fun isAstralTimeLimitCardFailureEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("AstralTimeLimitCardFailure_AND")

    fun isAerClubTileSmallSizeEnabled() =
        FirebaseRemoteConfig.getInstance().getBoolean(AER_CLUB_TILE_SMALL_SIZE_KEY)

    /**
     * String toBoolean is true only for "true" in any letter case. Remote Config getBoolean, used
     * by other flags here, also accepts forms such as "1" or "yes". A value of "1" therefore reads
     * as false here but would read as true there.
     */
    fun isBookAFlightRedesignEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getString(BOOK_A_FLIGHT_REDESIGN_KEY).toBoolean()

    fun getCheckInAcknowledgement(): String =
        FirebaseRemoteConfig.getInstance().getString(CHECK_IN_ACKNOWLEDGEMENT_US_KEY)

    fun getCheckInPassengerAdvisory(): String =
        FirebaseRemoteConfig.getInstance().getString(CHECK_IN_PASSENGER_ADVISORY_KEY)

    /**
     * The key is the prefix plus the country code. For example, "IE" reads "CheckInAdvisory_IE",
     * and a code with no matching key gets the Remote Config string default.
     */
    fun getCheckInAdvisory(countryCode: String): String =
        FirebaseRemoteConfig.getInstance().getString("$CHECK_IN_ADVISORY_PREFIX$countryCode")

    fun isDigitalApiGatewayEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(ENABLE_DIGITAL_API_GW_KEY)
    }

    fun isFsrFareRedesignEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getString(ENABLE_FSR_FARE_REDESIGN_KEY).toBoolean()

    fun isMinorFlightDelaysEnabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getString(ENABLE_MINOR_FLIGHT_DELAYS_KEY).toBoolean()

    fun getIagPartnerRedirect(): String {
        return FirebaseRemoteConfig.getInstance().getString(IAG_PARTNER_REDIRECT_KEY)
    }

    /**
     * A null context throws at the non-null assertion. The stored value must be JSON matching
     * InsurancePolicyHeader.
     */
    fun getInsurancePolicyHeaderText(context: Context?): String? {
        val header = JsonUtils.fromJson(
            FirebaseRemoteConfig.getInstance().getString(INSURANCE_POLICY_HEADER_KEY),
            InsurancePolicyHeader::class.java
        )
        return header.getDisplayText(context!!)
    }

    fun getLogoMapping(context: Context): String {
        // Get json from firebase
        FirebaseRemoteConfig.getInstance().getString(LOGO_MAPPING_KEY)
        val firebaseValue: String =
            FirebaseRemoteConfig.getInstance().getString(LOGO_MAPPING_KEY)
        // An unset or blank-published key falls back to the bundled logo_mapping.json asset, so
        // callers always get the remote value when one exists.
        return if (firebaseValue.isEmpty()) {
            readLogoMappingAsset(context)
        } else firebaseValue
    }

    fun getCheckInMissingCovidDocsMessage(): String {
        return FirebaseRemoteConfig.getInstance().getString(CHECK_IN_MISSING_COVID_DOCS_KEY)
    }

    fun isReactManageEnabled() =
        FirebaseRemoteConfig.getInstance().getBoolean(REACT_MANAGE_KEY)

    fun getShcbCarryOnBagsPolicy(): String =
        FirebaseRemoteConfig.getInstance().getString(SHCB_NEW_CARRYON_BAGS_POLICY_KEY)

    /**
     * Entries are not trimmed. "BIO,PMI" gives {"BIO","PMI"}, while "BIO, PMI" keeps " PMI" with
     * its leading space. The HashSet removes duplicate codes.
     */
    fun getSeasonalRoutes(): Set<String> {
        val seasonalRoutesCodesString =
            FirebaseRemoteConfig.getInstance().getString(SEASONAL_ROUTES_KEY)

        // Empty entries are dropped so an unset value falls back to the defaults below.
        val seasonalRoutesSet = HashSet(seasonalRoutesCodesString.split(",").filter { it.isNotEmpty() })

        // An empty remote value splits to [""], which the filter removes. The empty set then
        // selects the built-in list.
        return if (seasonalRoutesSet.isNotEmpty())
            seasonalRoutesSet
        else
            HashSet(
                listOf(
                    "BIO",
                    "PMI",
                    "SCQ",
                    "ADB",
                    "NQY",
                    "JER",
                    "ATH",
                    "BOJ",
                    "DBV",
                    "BOD",
                    "MRS",
                    "NTE",
                    "PGF",
                    "RNS",
                    "CFU"
                )
            )
    }

    fun getTransactionsInfoMessage(): String =
        FirebaseRemoteConfig.getInstance().getString(TRANSACTIONS_INFO_MESSAGE_KEY)

    fun isRevolutAvailable(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(REVOLUT_AVAILABLE_KEY)

    /**
     * Each call creates a new LiveData that starts at false. It starts one fetch-and-activate and
     * registers one more realtime listener, so observers see false until the first successful
     * check completes.
     */
    fun observeForceUpdateRequired(): LiveData<Boolean> {
        val isForceUpdateRequired = MutableLiveData(false)
        activateAndCheckUpdate(isForceUpdateRequired)
        // this listener will check for force the version update required.
        FirebaseRemoteConfig.getInstance().addOnConfigUpdateListener(MinimumVersionUpdateListener(isForceUpdateRequired))
        return isForceUpdateRequired
    }

    /**
     * Bridges realtime config pushes into the force-update LiveData passed in at construction.
     */
    class MinimumVersionUpdateListener(
        private val isForceUpdateRequired: MutableLiveData<Boolean>
    ) : ConfigUpdateListener {
        override fun onUpdate(configUpdate: ConfigUpdate) {
            // Pushed updates are not applied until activated, so a change to the minimum version
            // key triggers a full fetchAndActivate and check. Updates to other keys are ignored
            // here.
            if (configUpdate.updatedKeys.contains(MINIMUM_SUPPORTED_VERSION_KEY)) {
                activateAndCheckUpdate(isForceUpdateRequired)
            }
        }

        /**
         * Realtime errors are dropped, so the LiveData keeps its last published value.
         */
        override fun onError(error: FirebaseRemoteConfigException) {}
    }

    /**
     * getBoolean returns false when the key is unset, so the refactored flow stays on by default.
     */
    fun isBoardingPassesRefactoringDisabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(DISABLE_BOARDING_PASSES_REFACTORING_KEY)

    fun isMyTripsRefactoringDisabled(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(DISABLE_MY_TRIPS_REFACTORING_KEY)
}
