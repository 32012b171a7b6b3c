package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.network.model.Bag;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Pair;

/**
 * Bag selection screen state. Segment and passenger positions are set by index through
 * setSegmentIndex and setPassengerIndex.
 */
public interface BagViewModel2 {

    @NotNull
    LiveData<String> getCurrency();

    @NotNull
    LiveData<List<PriceItem>> getSegments();

    /**
     * Index into the list from getSegments.
     */
    @NotNull
    LiveData<Integer> getSelectedIndex();

    @NotNull
    LiveData<Integer> getBagCount();

    @NotNull
    LiveData<LocalizedMessage> getSelectedBag();

    @NotNull
    LiveData<SingleUseValue<Pair<String, String>>> getRouteEvent();

    /**
     * Unlike BagInteractor.addBag, no flight or passenger rph is passed here.
     */
    void addBag(@NotNull Bag bag);

    void load();

    void confirmSelection();

    void clear();

    @NotNull
    LiveData<BagSelectionType> getBagType();

    @NotNull
    LiveData<Integer> getSegmentIndex();

    void setLoading(boolean loading);

    void save();

    void setSegmentIndex(int segmentIndex);

    /**
     * Confirm, submit and navigation are single-use events, so each is handled once per emission.
     */
    @NotNull
    LiveData<SingleUseValue<Boolean>> getConfirmEvent();

    @NotNull
    LiveData<SingleUseValue<Boolean>> getSubmitEvent();

    @NotNull
    LiveData<SingleUseValue<Boolean>> getNavigationEvent();


    @NotNull
    LiveData<Boolean> isComplete();

    @NotNull
    LiveData<Boolean> isAvailable();

    @NotNull
    LiveData<Boolean> isEligible();

    @NotNull
    LiveData<Boolean> isRoundTrip();

    @NotNull
    LiveData<Boolean> isBagRequired();

    /**
     * Fetching and submitting are separate flags, so a load and a submission can be observed on
     * their own.
     */
    @NotNull
    LiveData<Boolean> isFetching();

    @NotNull
    LiveData<Boolean> isSubmitting();

    @NotNull
    LiveData<List<SelectableBagItem>> getBagOptions();

    @NotNull
    LiveData<LocalizedMessage> getPriceSummary();

    @NotNull
    LiveData<LocalizedMessage> getFareSummary();

    @NotNull
    LiveData<List<JourneyTitleItem>> getPassengerList();

    @NotNull
    LiveData<CarryOnBag> getPassengerState();

    @NotNull
    LiveData<Boolean> isValid();

    @NotNull
    LiveData<String> getDisplayCurrency();


    /**
     * cancel, clear and save take no arguments; they act on the state already selected.
     */
    void cancel();

    void setPassengerIndex(int passengerIndex);
}
