/*
 * Holds app-wide feature toggle state in a singleton. setToggles parses a JSON config once and
 * caches its Android object. It derives the toggles map by ANDing the local flags with that
 * object, then reads the object's APIGW entry into remote gateway flags.
 * getApiGatewayFeatureToggles combines those remote flags with the mutable local switches.
 */
package com.ixtabex.core.model

import com.ixtabex.ConfigsProvider
import com.ixtabex.network.utils.modeutils.Mode

import org.json.JSONException
import org.json.JSONObject

object FeatureTogglesHolder {
    /**
     * While this is non-null, setToggles reuses it and ignores new JSON, so
     * resetFeatureTogglesHolderState must run before a different config can load.
     */
    var androidTogglesNode: JSONObject? = null
    private var remoteFeatureToggles: ApiGatewayFeatureToggles? = null

    var make = true
    var manage = true
    var checkIn = true
    var profile = true
    var payments = true

    var toggles: Map<String, Boolean> = mutableMapOf()

    private fun determineFinalFeatureToggleValue(): Map<String, Boolean> {
        val actualLocalToggles = provideActualLocalToggles()
        // A local toggle is on only if the remote Android node enables it too
        val result = actualLocalToggles.mapValues { entry ->
            entry.value && androidTogglesNode?.optBoolean(entry.key) == true
        }
        // Keys come only from provideActualLocalToggles, and a missing node or key gives false.
        // For example, the node {"QM": true} gives QM true but FSRFare and RNManage false.
        return result
    }

    @JvmStatic
    fun getApiGatewayFeatureToggles(): ApiGatewayFeatureToggles {
        // A gateway flag is on only if both the remote value and the matching local switch are on.
        // With no remote flags, the local switches are returned.
        val result = remoteFeatureToggles?.let {
            val toggles = ApiGatewayFeatureToggles(
                it.isMakeAvailable && localFeatureToggles.isMakeAvailable,
                it.isManageAvailable && localFeatureToggles.isManageAvailable,
                it.isCheckInAvailable && localFeatureToggles.isCheckInAvailable,
                it.isProfileAvailable && localFeatureToggles.isProfileAvailable,
                it.isPaymentsAvailable && localFeatureToggles.isPaymentsAvailable
            )
            toggles
        } ?: localFeatureToggles
        return result
    }

    /**
     * This is rebuilt on each read, so it reflects the current switch values.
     */
    private val localFeatureToggles: ApiGatewayFeatureToggles
        get() = ApiGatewayFeatureToggles(make, manage, checkIn, profile, payments)

    /**
     * With no argument, QM is true and FSRFare follows the config. RNManage always follows the
     * config.
     */
    fun provideActualLocalToggles(localToggles: CommonFeatureToggles? = null): Map<String, Boolean> = mapOf(
        QM to (
                if (localToggles == null)  {
                    true
                } else {
                    localToggles.isQMAvailable
                }
                ),
        FSR to (
                if (localToggles == null) {
                    ConfigsProvider.getConfigs().getFeatureSettings().isFareRedesignEnabled
                } else {
                    localToggles.isFsrFareAvailable
                }
                ),
        RN_MANAGE to (
                ConfigsProvider.getConfigs().getFeatureSettings().isRNManageFlowEnabled
                )
    )

    private fun retrieveRemoteFeatureToggleList(json: String): JSONObject? {
        // Blank or malformed JSON, or JSON without an Android object, leaves the node null.
        val res = androidTogglesNode ?: if (json.isBlank()) null
                else  (try { JSONObject(json) } catch (e: JSONException) { null })?.optJSONObject(ANDROID_NODE)

        androidTogglesNode = res
        return res
    }

    private fun setApiGatewayFeatureToggles(json: String) {
        if (json.isBlank()) return

        // A blank string or a missing APIGW object keeps the previous remote flags, and optBoolean
        // turns absent keys into false.
        val toggles = androidTogglesNode?.optJSONObject(APIGW_NODE) ?: return
        remoteFeatureToggles = with(toggles) {
            ApiGatewayFeatureToggles(
                    optBoolean(MAKE),
                    optBoolean(MANAGE),
                    optBoolean(CHECK_IN),
                    optBoolean(PROFILE),
                    optBoolean(PAYMENTS)
            )
        }
    }

    /**
     * This reads only the local switches, and Ancillaries follows make.
     */
    fun isApiGwEnabledForMode(mode: Mode) = when (mode) {
        Mode.Make -> make
        Mode.Change -> manage
        Mode.CheckIn -> checkIn
        Mode.Ancillaries -> make
    }

    fun resetFeatureTogglesHolderState() {
        // Only the cached node is cleared, so toggles and the remote flags stay until the next
        // setToggles call.
        androidTogglesNode = null
    }

    fun setToggles(json: String) {
        // The node must be cached before both derived values read it.
        retrieveRemoteFeatureToggleList(json)
        toggles = determineFinalFeatureToggleValue()

        setApiGatewayFeatureToggles(json)
    }
}

private const val QM = "QM"
private const val FSR = "FSRFare"
const val RN_MANAGE = "RNManage"

private const val MAKE = "Make"
private const val MANAGE = "Manage"
private const val CHECK_IN = "CheckIn"
private const val PROFILE = "Profile"
private const val PAYMENTS = "Payments"
private const val ANDROID_NODE = "Android"
private const val APIGW_NODE = "APIGW"
