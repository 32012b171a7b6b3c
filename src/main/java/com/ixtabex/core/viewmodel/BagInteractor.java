package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.network.model.Bag;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Bag selection state published as LiveData. setSelection and selectBag are the only calls that
 * take input.
 */
public interface BagInteractor {
    /**
     * Each BagIdentifier maps to its list of selections.
     */
    @NotNull
    LiveData<Map<BagIdentifier, List<BagSelection>>> getBags();

    @NotNull
    LiveData<String> getCurrency();

    @NotNull
    LiveData<Boolean> getLoadingState();

    @NotNull
    LiveData<CarryOnBagOptions> getCarryOnBags();

    /**
     * Plain boolean read at call time, unlike the getLoadingState LiveData that observers watch.
     */
    boolean isCarryOnRestricted();

    /**
     * Flight and passenger are named by their rph strings, the same keys used by selectBag.
     */
    void setSelection(
            @NotNull String flightRph,
            @NotNull String passengerRph,
            @NotNull BagSelectionType type
    );

    @NotNull
    LiveData<FlightsInfo> getSummary();

    @NotNull
    LiveData<ValidationError> getSelectionError();


    void selectBag(
            @NotNull String flightRph,
            @NotNull String passengerRph,
            @NotNull Bag bag
    );

    void refreshBags();


    @NotNull
    LiveData<Map<String, List<PassengerBagInfo2>>> getPassengerDetails();

    /**
     * SingleUseValue wraps each event so it is handled once, not replayed on every observe.
     */
    @NotNull
    LiveData<SingleUseValue<Pair<String, String>>> getErrorNotifications();

    @NotNull
    LiveData<SingleUseValue<Boolean>> getLoadingEvent();
}
