package redirect

/**
 * Source of the partner redirect configuration, as the JSON text of the remote config value.
 */
interface PartnerRedirectProvider {
    fun redirect(): String
}
