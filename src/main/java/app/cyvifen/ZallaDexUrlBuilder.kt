/*
 * Builds the URL of the hosted Revolut Pay page from the caller's tokens and the shared
 * ZallaDexEntry state. The host comes from the entry's environment through the config provider,
 * and the return URL and customer fields come from the entry and its listener. Every value is sent
 * as a query parameter, in a fixed order.
 */
package app.cyvifen

import android.net.Uri
import app.zalladex.ZallaDexEntry
import com.ixtabex.ConfigsProvider
import com.brivabex.zalladex.api.Environment

object ZallaDexUrlBuilder {

    fun buildUri(
        orderToken: String,
        sessionToken: String,
        publicKey: String,
        requestShipping: Boolean,
        language: String = "en"
    ): Uri? {
        val entry = ZallaDexEntry
        val env = entry.environment
        // If no environment is set, host is null and the builder below starts from a bare https
        // scheme with no authority.
        val host = env?.hostFor()?.let(Uri::parse)
        val returnUrl = entry.returnUri.toString()
        val info = entry.listener
        // Each date part is null when the listener or its date is missing.
        val day = info?.date?.day?.toString()
        val month = info?.date?.month?.toString()
        val year = info?.date?.year?.toString()
        return (host?.buildUpon() ?: Uri.Builder().scheme("https"))
            .appendPath("page-revolut-pay.html")
            .appendQueryParameter("locale", language)
            .appendQueryParameter("orderToken", orderToken)
            .appendQueryParameter("sessionToken", sessionToken)
            .appendQueryParameter("publicKey", publicKey)
            .appendQueryParameter("returnUrl", returnUrl)
            .appendQueryParameter("requestShipping", requestShipping.toString())
            .appendQueryParameter("customer.name", info?.merchant)
            .appendQueryParameter("customer.email", info?.description)
            .appendQueryParameter("customer.phone", info?.reference)
            .appendQueryParameter("customer.dob.day", day)
            .appendQueryParameter("customer.dob.month", month)
            .appendQueryParameter("customer.dob.year", year)
            .appendQueryParameter("src", "mobile-sdk")
            .build()
    }

    /**
     * Resolves the config value on each call, so changes to the configs take effect on the next
     * build.
     */
    private fun Environment.hostFor(): String = when (this) {
        Environment.MAIN -> ConfigsProvider.getConfigs().settings.zallaDexPageHost
        Environment.SANDBOX -> ConfigsProvider.getConfigs().settings.zallaDexSandboxPageHost
    }
}
