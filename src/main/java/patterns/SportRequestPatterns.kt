package patterns

import java.util.regex.Pattern

/**
 * Patterns for the free text of reservation remarks and special service requests.
 */
object SportRequestPatterns {

    /**
     * A fee in a remark with its spaces removed: an optional currency (ISO code or symbol) then
     * the amount, e.g. "EUR25.00" or "€25" (group 1 currency, group 2 amount).
     */
    @JvmField
    val COST_PATTERN: Pattern = Pattern.compile("^([A-Za-z]{3}|[^0-9.]+)?(\\d+(?:\\.\\d+)?)$")

    /**
     * A meal request: an optional four-letter meal code, then the meal's name, e.g.
     * "VGML VEGETARIAN MEAL" (group 1 is the name).
     */
    @JvmField
    val mealNamePattern: Pattern = Pattern.compile("^\\s*(?:[A-Z]{4}\\s+)?(\\S.*?)\\s*$")
}
