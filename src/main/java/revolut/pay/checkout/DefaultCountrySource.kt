/*
 * Serves picker countries from the repository and resolves a country code to its entry. Each
 * lookup fetches the list again through getCountries.
 */
package revolut.pay.checkout

import country.CountryCode

class DefaultCountrySource(
    private val countryRepository: com.brivabex.zalladex.data.repository.PickerRepository
) : CountrySource {
    companion object {
        /**
         * Computed once, when the companion is first loaded.
         */
        val defaultCountryCode = CountryCode.defaultCode()
    }

    override fun getCountries(): List<com.brivabex.zalladex.ui.picker.model.CountryInfo> {
        return countryRepository.getItems()
    }

    // Falls back to the default country when the requested code is not listed.
    override fun findCountry(countryCode: CountryCode): com.brivabex.zalladex.ui.picker.model.CountryInfo {
        val countries = getCountries()
        // If the default code is also absent, first throws NoSuchElementException.
        return countries.find { countryInfo -> countryInfo.countryCode == countryCode }
            ?: countries.first { countryInfo -> countryInfo.countryCode == defaultCountryCode }
    }
}
