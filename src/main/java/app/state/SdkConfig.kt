/*
 * Holds process-wide mutable environment settings, which Java reaches through static accessors.
 */
package app.state

object SdkConfig {
    @JvmStatic
    var environmentName: String = ""

    @JvmStatic
    var overrideName: String? = null
}
