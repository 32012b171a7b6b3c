/*
 * Supplies the recent searches as a non-null LiveData list that observers can watch for changes.
 */
package com.ixtabex.search.recentsearch.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RecentSearchSource {
    @NotNull
    LiveData<List<RecentSearch>> getRecentSearches();
}
