/*
 * Exposes the interactor's recent searches as LiveData, turning any entry whose passenger count is
 * "0" into "1" (in its deeplink too) and sorting the list by order. The mapping runs each time the
 * source LiveData emits.
 */
package com.ixtabex.search.recentsearch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch
import app.search.recent.RecentSearchesInteractor

class RecentSearchesViewModelImpl(
    recentSearchesInteractor: RecentSearchesInteractor,
) : IxtabexViewModel(), RecentSearchSource {

    private val recentSearchLiveData: LiveData<List<RecentSearch>?> =
        recentSearchesInteractor.getRecentSearches().map {
            // onEach changes the RecentSearch objects themselves and returns the same list; a null
            // list stays null through the safe calls.
            it?.onEach { recentSearch ->
                if (recentSearch.passengerCount == "0") {
                    recentSearch.passengerCount = "1"
                    // Only the exact text numAdults=0 is replaced, so the link agrees with the new
                    // count.
                    recentSearch.deeplink = recentSearch.deeplink.replace("numAdults=0", "numAdults=1")
                }
            }?.sortedWith(RecentSearchOrderComparator())
        }

    override fun getRecentSearches() = recentSearchLiveData

    private class RecentSearchOrderComparator : Comparator<RecentSearch> {

        override fun compare(o1: RecentSearch, o2: RecentSearch): Int {
            // order is compared as a string, not a number, so "10" sorts before "9".
            return o1.order.compareTo(o2.order)
        }
    }

    override fun onDataCleared() {
        // do nothing
    }
}
