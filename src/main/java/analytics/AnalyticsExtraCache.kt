package analytics

/**
 * Values of the journey being tracked that click trackers add to their own events; today the flow
 * ("make", "manage", "checkin"), taken from the last analytics event that carried one.
 */
class AnalyticsExtraCache private constructor() {

    @Volatile
    var flow: String? = null

    companion object {
        private val instance = AnalyticsExtraCache()

        @JvmStatic
        fun getInstance(): AnalyticsExtraCache = instance
    }
}
