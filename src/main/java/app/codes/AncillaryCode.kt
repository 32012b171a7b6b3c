/*
 * Maps each ancillary charge to a fixed code string, and looks up an entry from a code by exact
 * match.
 */
package app.codes

enum class AncillaryCode(@JvmField val code: String) {
    ADMIN_FEE("HANDLING FEE"),
    CHANGE_FEE("ITINERARY CHANGE FEE"),
    INFANT("INFT"),
    LOUNGE("CKIN"),
    BAG("XBAG"),
    SPORT("SPEQ"),
    SPORT_GOLF("BULK"),
    SEAT("SEAT"),
    INSURANCE("WIN"),
    PRIORITY_BOARDING("PBRD"),
    CAR_PARKING("DACP"),
    FREQUENT_FLYER("FQTV"),
    CAR_HIRE("CAT1"),
    HEATROW("LHRX"),
    SMS("SMSC FEE");

    companion object {
        @JvmStatic
        fun fromCode(code: String?): AncillaryCode? {
            // Does a case-sensitive linear scan, so an unknown or null code returns null.
            return values().firstOrNull { it.code == code }
        }
    }
}
