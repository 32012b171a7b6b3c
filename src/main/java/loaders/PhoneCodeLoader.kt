package loaders

import android.content.Context
import android.os.Bundle
import androidx.loader.content.AsyncTaskLoader
import com.ixtabex.core.model.Country

/**
 * Loads the dialling codes of all countries, in the order of [Country], keyed by the country's
 * display name ("Ireland"), or by the name with its code ("Ireland (+353)") when the "CODE" flag
 * of the arguments is set. Values carry the leading plus ("+353").
 */
class PhoneCodeLoader(context: Context, private val args: Bundle?) :
    AsyncTaskLoader<Map<String, String>>(context) {

    override fun loadInBackground(): Map<String, String> =
        load(context, args?.getBoolean(KEY_WITH_CODE, false) ?: false)

    companion object {
        const val KEY_WITH_CODE = "CODE"

        @JvmStatic
        fun load(context: Context, withCode: Boolean): Map<String, String> {
            val codes = LinkedHashMap<String, String>()
            for (country in Country.values()) {
                if (country.phoneCode.isNullOrEmpty()) continue
                val name = if (withCode) country.getCountryWithPhoneCodeName(context) else country.getCountryName(context)
                codes.putIfAbsent(name, "+" + country.phoneCode)
            }
            return codes
        }
    }
}
