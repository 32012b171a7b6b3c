package redirect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.ixtabex.core.model.PartnersRedirectRemoteConfig
import com.ixtabex.core.utils.LogUtils2
import partners.PartnersRepository

/**
 * Reads the partner redirect texts from the provider's JSON each time they are asked for; an empty
 * or unreadable value gives null, so the screen falls back to its own strings.
 */
class PartnerRedirectRepository(private val provider: PartnerRedirectProvider) : PartnersRepository {

    override fun getRedirectConfig(): LiveData<PartnersRedirectRemoteConfig?> =
        MutableLiveData(parse(provider.redirect()))

    private fun parse(json: String): PartnersRedirectRemoteConfig? {
        if (json.isBlank()) return null
        return try {
            Gson().fromJson(json, PartnersRedirectRemoteConfig::class.java)
        } catch (e: JsonParseException) {
            LogUtils2.logException(e)
            null
        }
    }
}
