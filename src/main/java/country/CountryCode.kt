package country

import java.util.Locale

/**
 * An ISO 3166-1 alpha-2 country code, upper case. The supported countries are those of the
 * European Economic Area, the United Kingdom and Switzerland, and the countries of the other
 * currencies the SDK prices in (see com.brivabex.zalladex.api.Currency).
 */
class CountryCode private constructor(private val value: String) {

    fun code(): String = value

    override fun equals(other: Any?): Boolean = other is CountryCode && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        private val SUPPORTED = listOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IS", "IE", "IT",
            "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "CH",
            "AE", "AU", "CA", "HK", "IL", "JP", "MX", "NZ", "QA", "SA", "SG", "TH", "TR", "US", "ZA"
        ).map { CountryCode(it) }

        /** The code of any string: trimmed and upper-cased, so "gb" and "GB" are one country. */
        @JvmStatic
        fun fromCode(code: String): CountryCode = CountryCode(code.trim().uppercase(Locale.ROOT))

        @JvmStatic
        fun from(code: String): CountryCode = fromCode(code)

        /** The country of a locale (Locale.getCountry); a locale without one gives the default. */
        @JvmStatic
        fun fromCountry(country: String): CountryCode = if (country.isBlank()) defaultCode() else fromCode(country)

        @JvmStatic
        fun defaultCode(): CountryCode = fromCode("GB")

        @JvmStatic fun supportedCountry1() = SUPPORTED[0]
        @JvmStatic fun supportedCountry2() = SUPPORTED[1]
        @JvmStatic fun supportedCountry3() = SUPPORTED[2]
        @JvmStatic fun supportedCountry4() = SUPPORTED[3]
        @JvmStatic fun supportedCountry5() = SUPPORTED[4]
        @JvmStatic fun supportedCountry6() = SUPPORTED[5]
        @JvmStatic fun supportedCountry7() = SUPPORTED[6]
        @JvmStatic fun supportedCountry8() = SUPPORTED[7]
        @JvmStatic fun supportedCountry9() = SUPPORTED[8]
        @JvmStatic fun supportedCountry10() = SUPPORTED[9]
        @JvmStatic fun supportedCountry11() = SUPPORTED[10]
        @JvmStatic fun supportedCountry12() = SUPPORTED[11]
        @JvmStatic fun supportedCountry13() = SUPPORTED[12]
        @JvmStatic fun supportedCountry14() = SUPPORTED[13]
        @JvmStatic fun supportedCountry15() = SUPPORTED[14]
        @JvmStatic fun supportedCountry16() = SUPPORTED[15]
        @JvmStatic fun supportedCountry17() = SUPPORTED[16]
        @JvmStatic fun supportedCountry18() = SUPPORTED[17]
        @JvmStatic fun supportedCountry19() = SUPPORTED[18]
        @JvmStatic fun supportedCountry20() = SUPPORTED[19]
        @JvmStatic fun supportedCountry21() = SUPPORTED[20]
        @JvmStatic fun supportedCountry22() = SUPPORTED[21]
        @JvmStatic fun supportedCountry23() = SUPPORTED[22]
        @JvmStatic fun supportedCountry24() = SUPPORTED[23]
        @JvmStatic fun supportedCountry25() = SUPPORTED[24]
        @JvmStatic fun supportedCountry26() = SUPPORTED[25]
        @JvmStatic fun supportedCountry27() = SUPPORTED[26]
        @JvmStatic fun supportedCountry28() = SUPPORTED[27]
        @JvmStatic fun supportedCountry29() = SUPPORTED[28]
        @JvmStatic fun supportedCountry30() = SUPPORTED[29]
        @JvmStatic fun supportedCountry31() = SUPPORTED[30]
        @JvmStatic fun supportedCountry32() = SUPPORTED[31]
        @JvmStatic fun supportedCountry33() = SUPPORTED[32]
        @JvmStatic fun supportedCountry34() = SUPPORTED[33]
        @JvmStatic fun supportedCountry35() = SUPPORTED[34]
        @JvmStatic fun supportedCountry36() = SUPPORTED[35]
        @JvmStatic fun supportedCountry37() = SUPPORTED[36]
        @JvmStatic fun supportedCountry38() = SUPPORTED[37]
        @JvmStatic fun supportedCountry39() = SUPPORTED[38]
        @JvmStatic fun supportedCountry40() = SUPPORTED[39]
        @JvmStatic fun supportedCountry41() = SUPPORTED[40]
        @JvmStatic fun supportedCountry42() = SUPPORTED[41]
        @JvmStatic fun supportedCountry43() = SUPPORTED[42]
        @JvmStatic fun supportedCountry44() = SUPPORTED[43]
        @JvmStatic fun supportedCountry45() = SUPPORTED[44]
        @JvmStatic fun supportedCountry46() = SUPPORTED[45]
        @JvmStatic fun supportedCountry47() = SUPPORTED[46]
    }
}
