package com.ixtabex.network.interfaces;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.home.destinations.model.PopularDestination;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.model.boxever.messages.PopularDestinations;
import com.ixtabex.network.model.boxever.messages.PromotionalTileMessage;
import com.ixtabex.network.model.boxever.messages.RecentSearchesMessage;
import com.ixtabex.network.model.promotions.model.PromotionalTile;
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch;

import java.util.List;

/**
 * Api for working with boxever
 */
public interface BoxeverRepository {

    /**
     * Perform init api request for getting boxever settings
     */
    void init(ServiceLoadListener<String> callback);

    /**
     * Method for sending any event to boxever
     *
     * @param event    wrapped event which will be send to boxever in other methods
     * @param callback will return true if the event was sent successfully  or false if realisation of this api use cache like
     *                 an queue or some store so event was added to it
     */
    void sendEvent(BoxeverMessage event, ServiceLoadListener<Boolean> callback);

    /**
     * Method for getting pushed data about recent searches for the user
     *
     * @param message to send
     * @return live data with recent searches
     */
    LiveData<List<RecentSearch>> getRecentSearches(RecentSearchesMessage message);

    /**
     * Method for getting popular destinations for this user
     *
     * @param message to send
     * @return live data with popular destinations
     */
    LiveData<List<PopularDestination>> getPopularDestinations(PopularDestinations message);

    /**
     * Method for getting data for promotional tile
     *
     * @param message to send
     * @return live data with promotional tile like destination, price, etc
     */
    LiveData<PromotionalTile> getPromotionalTile(PromotionalTileMessage message);
}
