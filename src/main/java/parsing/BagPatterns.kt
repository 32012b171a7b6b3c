package parsing

import java.util.regex.Pattern

/**
 * Pattern of a checked bag special service request's text: the number of bags, an optional
 * piece unit, then the weight in kg, e.g. "2PC 23KG" or "1 20KG" (group 1 the number, group 4
 * the weight).
 */
object BagPatterns {
    @JvmField
    val pattern: Pattern = Pattern.compile("^\\s*(\\d+)\\s*(PCS?|X)?(\\s*)(\\d+)\\s*KGS?\\b.*$", Pattern.CASE_INSENSITIVE)
}
