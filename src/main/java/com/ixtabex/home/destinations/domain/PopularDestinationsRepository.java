package com.ixtabex.home.destinations.domain;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.ixtabex.home.destinations.model.PopularDestination;

import java.util.List;

/**
 * Provides the popular destinations.
 */
public interface PopularDestinationsRepository {

    /**
     * Returns the popular destinations as {@link LiveData}.
     *
     * @param activity the activity the destinations are loaded for
     * @return a {@link LiveData} with the popular destinations
     */
    LiveData<List<PopularDestination>> getPopularDestinations(
            FragmentActivity activity
    );

}
