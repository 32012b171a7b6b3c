/*
 * Supplies the country picker with dialing-country entries read from a string-array resource. Rows
 * are kept only when their country code is in a fixed supported set. Each kept row is paired with
 * a name looked up for that code through localized strings. Built lists are cached per Locale in a
 * three-entry LRU cache. A locale change therefore rebuilds the names while the parsed rows are
 * reused.
 */
package com.brivabex.zalladex.data.repository

import android.content.Context
import android.util.LruCache
import com.brivabex.zalladex.ui.picker.model.CountryInfo
import country.CountryCode
import installcheck.AppInstallChecker
import com.ixtabex.mobile.R
import strings.localizedString
import java.util.Locale

internal class DialingCountryRepository(private val context: Context) : PickerRepository {

    companion object {
        /**
         * The supported country codes; resource rows whose code is not in this set are dropped.
         */
        private val supportedCodes = setOf(
            CountryCode.supportedCountry1().code(),
            CountryCode.supportedCountry2().code(),
            CountryCode.supportedCountry3().code(),
            CountryCode.supportedCountry4().code(),
            CountryCode.supportedCountry5().code(),
            CountryCode.supportedCountry6().code(),
            CountryCode.supportedCountry7().code(),
            CountryCode.supportedCountry8().code(),
            CountryCode.supportedCountry9().code(),
            CountryCode.supportedCountry10().code(),
            CountryCode.supportedCountry11().code(),
            CountryCode.supportedCountry12().code(),
            CountryCode.supportedCountry13().code(),
            CountryCode.supportedCountry14().code(),
            CountryCode.supportedCountry15().code(),
            CountryCode.supportedCountry16().code(),
            CountryCode.supportedCountry17().code(),
            CountryCode.supportedCountry18().code(),
            CountryCode.supportedCountry19().code(),
            CountryCode.supportedCountry20().code(),
            CountryCode.supportedCountry21().code(),
            CountryCode.supportedCountry22().code(),
            CountryCode.supportedCountry23().code(),
            CountryCode.supportedCountry24().code(),
            CountryCode.supportedCountry25().code(),
            CountryCode.supportedCountry26().code(),
            CountryCode.supportedCountry27().code(),
            CountryCode.supportedCountry28().code(),
            CountryCode.supportedCountry29().code(),
            CountryCode.supportedCountry30().code(),
            CountryCode.supportedCountry31().code(),
            CountryCode.supportedCountry32().code(),
            CountryCode.supportedCountry33().code(),
            CountryCode.supportedCountry34().code(),
            CountryCode.supportedCountry35().code(),
            CountryCode.supportedCountry36().code(),
            CountryCode.supportedCountry37().code(),
            CountryCode.supportedCountry38().code(),
            CountryCode.supportedCountry39().code(),
            CountryCode.supportedCountry40().code(),
            CountryCode.supportedCountry41().code(),
            CountryCode.supportedCountry42().code(),
            CountryCode.supportedCountry43().code(),
            CountryCode.supportedCountry44().code(),
            CountryCode.supportedCountry45().code(),
            CountryCode.supportedCountry46().code(),
            CountryCode.supportedCountry47().code()
        )
    }

    /**
     * Holds lists for at most three locales, evicting the least recently used one when a fourth is
     * added.
     */
    private val countryCache = LruCache<Locale, List<CountryInfo>>(3)

    // each row is "<dialing code>,<country code>"; kept as (dialing code, country code)
    private val rows by lazy {
        // Parsed lazily once per instance, independently of locale; only the names depend on the
        // locale.
        context.resources.getStringArray(R.array.DialingCountryCode)
            .mapNotNull { row ->
                val (code, iso) = row.split(",")
                // Example: row "12,AB" becomes ("12", "AB") when AB is supported, and is dropped
                // otherwise.
                if (iso in supportedCodes) code to iso else null
            }
    }

    private fun localizedCountryName(iso: String): String {
        try {
            // The code is lowercased with Locale.ROOT so the key is the same on every device; "AB"
            // gives "country_name_with_article.ab".
            return localizedString(context, "country_name_with_article.${iso.lowercase(Locale.ROOT)}")
        } catch (e: Exception) {
            // The code is logged, then the exception is rethrown, so one missing name fails the
            // whole list build.
            println("could not find $iso")
            throw e
        }
    }


    /**
     * Produces one CountryInfo per kept row in resource order, passing the country code, its
     * localized name and the dialing code.
     */
    private fun buildCountryList(): List<CountryInfo> = rows.map { (code, iso) ->
        CountryInfo(
            iso,
            localizedCountryName(iso),
            code
        )
    }

    private fun getLocale(): Locale = AppInstallChecker.getLocale(context)

    private fun loadCountries(): List<CountryInfo> {
        val locale: Locale = getLocale()
        // On a cache miss for the current locale, the list is built and stored under that locale.
        val built = countryCache[locale] ?: buildCountryList().also { countryCache.put(locale, it) }
        return built
    }

    /**
     * Checks the cache first and falls back to loadCountries, which checks the cache again before
     * building.
     */
    override fun getItems(): List<CountryInfo> = countryCache[getLocale()] ?: loadCountries()
}
