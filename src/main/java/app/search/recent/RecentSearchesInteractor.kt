package app.search.recent

import androidx.lifecycle.LiveData
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch

/**
 * Source of the user's recent flight searches, as shown on the home screen.
 */
interface RecentSearchesInteractor {
    fun getRecentSearches(): LiveData<List<RecentSearch>>
}
