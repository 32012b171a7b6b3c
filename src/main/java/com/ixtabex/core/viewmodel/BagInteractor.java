package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.network.model.Bag;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Bag selection state published as LiveData. setBagType, addBag and reset are the only calls that
 * take input.
 */
public interface BagInteractor {
    /**
     * Each BagIdentifier maps to its list of selections.
     */
    @NotNull
    LiveData<Map<BagIdentifier, List<BagSelection>>> getBagsBySegment();

    @NotNull
    LiveData<String> getCurrency();

    @NotNull
    LiveData<Boolean> isLoaded();

    @NotNull
    LiveData<CarryOnBagOptions> getBagOptions();

    /**
     * Plain boolean read at call time, unlike the isLoaded LiveData that observers watch.
     */
    boolean isLoading();

    /**
     * Flight and passenger are named by their rph strings, the same keys used by addBag.
     */
    void setBagType(
            @NotNull String flightRph,
            @NotNull String passengerRph,
            @NotNull BagSelectionType type
    );

    @NotNull
    LiveData<FlightsInfo> getSeatState();

    @NotNull
    LiveData<JourneyStateModel> getJourneyState();


    void addBag(
            @NotNull String flightRph,
            @NotNull String passengerRph,
            @NotNull Bag bag
    );

    void reset();


    @NotNull
    LiveData<Map<String, List<PassengerBagInfo2>>> getPassengerBags();

    /**
     * SingleUseValue wraps each event so it is handled once, not replayed on every observe.
     */
    @NotNull
    LiveData<SingleUseValue<Pair<String, String>>> getRouteEvent();

    @NotNull
    LiveData<SingleUseValue<Boolean>> getPaymentEvent();
}
