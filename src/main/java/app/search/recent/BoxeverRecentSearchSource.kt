/*
 * Builds a recent-searches request from fixed values plus the configured client id, attaches the
 * browser id, and returns the repository's LiveData for that request unchanged.
 */
package app.search.recent

import androidx.lifecycle.LiveData
import com.ixtabex.ConfigsProvider
import com.ixtabex.network.interfaces.BoxeverRepository
import com.ixtabex.network.model.boxever.messages.RecentSearchesMessage
import com.ixtabex.network.utils.Boxever
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch

class BoxeverRecentSearchSource(private val boxeverRepository: BoxeverRepository) :
    RecentSearchesInteractor {

    override fun getRecentSearches(): LiveData<List<RecentSearch>> {
        val recentSearchesMessage = RecentSearchesMessage(
            "mobilehp_recentsearch",
            ConfigsProvider.getConfigs().settings.boxeverClientId,
            "airline.example",
            "EUR"
        )

        // Set after construction, so the browser id is read again on each call.
        recentSearchesMessage.browserId = Boxever.getBrowserId()

        return boxeverRepository.getRecentSearches(recentSearchesMessage)
    }
}
