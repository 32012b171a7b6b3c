package partners

import androidx.lifecycle.LiveData
import com.ixtabex.core.model.PartnersRedirectRemoteConfig

/**
 * Texts of the partner redirect screen as configured remotely; null when nothing is configured.
 */
interface PartnersRepository {
    fun getRedirectConfig(): LiveData<PartnersRedirectRemoteConfig?>
}
