package com.ixtabex.core.utils

import android.content.Context
import com.ixtabex.mobile.R
import com.ixtabex.network.utils.JsonUtils

/**
 * Utility class to get airline logo drawable resources from airline codes.
 */
object AirlineLogoUtils {

    /**
     * Gets the logo resource ID for the given airline code.
     *
     * @param airlineCode the airline code (e.g., "EI", "AC")
     * @param airlineName the airline name (used to detect Emerald Airlines)
     * @param context the context used to read the logo code mapping
     * @return the drawable resource ID, or 0 if no logo found
     */
    @JvmStatic
    fun getLogoResource(
        airlineCode: String?,
        airlineName: String?,
        context: Context
    ): Int {
        val code = resolveAirlineCode(airlineCode, airlineName, context)

        return when (code) {
            AirlineCode.AC.code -> R.drawable.logo_air_canada
            AirlineCode.BA.code -> R.drawable.logo_british_airways
            AirlineCode.EY.code -> R.drawable.logo_etihad
            AirlineCode.BE.code -> R.drawable.logo_flybe
            AirlineCode.B6.code -> R.drawable.logo_jet_blue
            AirlineCode.UA.code -> R.drawable.logo_united
            AirlineCode.WS.code -> R.drawable.logo_westjet
            AirlineCode.WF.code -> R.drawable.logo_wf
            AirlineCode.EI.code -> R.drawable.ic_rebranding_ixtabex_logo
            AirlineCode.EA.code -> R.drawable.ic_shamrock_emerald_airlines
            AirlineCode.E1.code -> R.drawable.ic_emerald_airlines_uk
            else -> 0
        }
    }

    /**
     * Resolves the airline code, checking the configured code mapping and Emerald Airlines detection.
     */
    private fun resolveAirlineCode(
        airlineCode: String?,
        airlineName: String?,
        context: Context
    ): String {
        // Order matters: the remote mapping is applied first, then a name containing "Emerald"
        // overrides whatever it produced.
        var code = airlineCode

        // Replace the code using the configured mapping
        val map = JsonUtils.parseJson(
            FirebaseRemoteConfigWrapper.getLogoMapping(context)
        )
        if (map != null) {
            // A null airlineCode is looked up too, so the mapping may supply a replacement for a
            // missing code.
            map[code]?.let { replacement -> code = replacement }
        }

        // Check for Emerald Airlines
        airlineName?.let { name ->
            if (name.contains("Emerald", ignoreCase = true)) {
                code = AirlineCode.EA.code
                // "(U.K.)" is checked only within Emerald names, giving E1 instead of EA.
                if (name.contains("(U.K.)", ignoreCase = true)) {
                    code = AirlineCode.E1.code
                }
            }
        }

        // An empty string matches no code, so unknown or missing airlines get 0 from both logo
        // lookups.
        return code ?: ""
    }

    /**
     * Gets a small logo resource for the given airline code.
     */
    @JvmStatic
    fun getSmallLogoResource(
        airlineCode: String?,
        airlineName: String?,
        context: Context
    ): Int {
        val code = resolveAirlineCode(airlineCode, airlineName, context)

        // Only two airlines have a small logo; the rest return 0 even when a full logo exists.
        return when (code) {
            AirlineCode.WF.code -> R.drawable.logo_wf_fsr
            AirlineCode.EI.code -> R.drawable.ic_ixtabex_shamrock_small
            else -> 0
        }
    }
}
