package regex

import java.util.regex.Pattern

/**
 * Patterns for special service request texts.
 */
object RegexPatterns {

    /**
     * A sport equipment request: an optional count (with an optional piece unit), then the sport
     * item, then an optional weight, e.g. "1 GOLF", "2PC SKI 20KG" (group 2 is the sport item).
     */
    @JvmField
    val SPORT_EQUIPMENT_PATTERN: Pattern =
        Pattern.compile("^\\s*(\\d+\\s*(?:PCS?|X)?\\s*)?([A-Za-z][A-Za-z /-]*?)\\s*(?:\\d+\\s*KGS?.*)?$", Pattern.CASE_INSENSITIVE)
}
