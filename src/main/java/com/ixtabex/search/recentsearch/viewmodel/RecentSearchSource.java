package com.ixtabex.search.recentsearch.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

import java.util.List;

import xg.l_2;

/**
 * Supplies the recent searches as observable data for the recent-search screen.
 */
public interface RecentSearchSource {
    @l_2
    LiveData<List<RecentSearch>> getRecentSearches();
}
