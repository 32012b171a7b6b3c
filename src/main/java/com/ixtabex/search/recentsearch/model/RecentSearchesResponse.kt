/*
 * Holds the recent search tiles; @Keep stops code shrinking from removing or renaming it.
 */
package com.ixtabex.search.recentsearch.model

import androidx.annotation.Keep
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch

@Keep
data class RecentSearchesResponse(val tiles: List<RecentSearch>)
