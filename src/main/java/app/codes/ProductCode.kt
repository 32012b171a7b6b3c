/*
 * Lists product tiers, each paired with a code string, and looks up a tier from a code.
 */
package app.codes

enum class ProductCode(@JvmField val code: String) {
    LOW(""),
    PLS("PLUS"),
    BUS("USBR"),
    BFX("USBC"),
    FLEX("FLEX"),
    FLXL("FLXL"),
    USFF("USFF"),
    USFX("USFX"),
    FLX3("FLX3"),
    FLX4("FLX4"),
    AER_SPACE("ASP");

    companion object {
        @JvmStatic
        fun fromCode(code: String): ProductCode? {
            // Matches exactly and case-sensitively, so an unmatched code returns null.
            return values().firstOrNull { it.code == code }
        }
    }
}
