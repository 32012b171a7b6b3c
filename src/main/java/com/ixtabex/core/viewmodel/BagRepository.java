/*
 * Declares the data source for bag selection. Two calls submit chosen bags keyed by BagIdentifier,
 * with priority boarding orders keyed by string pairs and a secureFlight flag. Five getters expose
 * currency, journeys, a GDS flag, passengers and bag items as LiveData.
 */
package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.details.Passenger;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Source of bag data. applyBagSelections and sendBags take the same maps; only sendBags reports
 * back, through its listener.
 */
public interface BagRepository {

    void applyBagSelections(@NotNull Map<BagIdentifier, ? extends Bag> bags, @NotNull Map<Pair<String, String>, AddedPriorityBoarding> pbOrders, boolean secureFlight);

    void sendBags(@NotNull Map<BagIdentifier, ? extends Bag> bags, @NotNull Map<Pair<String, String>, AddedPriorityBoarding> pbOrders, boolean secureFlight, @NotNull ServiceLoadListener<String> listener);

    @NotNull
    LiveData<String> getCurrency();

    @NotNull
    LiveData<List<AirJourney>> getAirJourneys();

    /**
     * This is a LiveData despite the is prefix, so callers observe it rather than read a boolean.
     */
    @NotNull
    LiveData<Boolean> isGDS();

    @NotNull
    LiveData<Map<String, List<Passenger>>> getPassengers();

    @NotNull
    LiveData<List<BagItemHolder>> getBagItems();
}
