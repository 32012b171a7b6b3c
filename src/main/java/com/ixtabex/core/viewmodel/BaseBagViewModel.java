package com.ixtabex.core.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.network.model.Bag;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Pair;

/**
 * Bag selection screen state. Flight and passenger positions are set by index through
 * onFlightSelected and onPassengerSelected.
 */
public interface BaseBagViewModel {

    @NotNull
    LiveData<String> getCurrency();

    @NotNull
    LiveData<List<PriceItem>> getPassengerTabs();

    /**
     * Index into the flight titles from getFlightTitles.
     */
    @NotNull
    LiveData<Integer> selectedFlightPosition();

    @NotNull
    LiveData<Integer> getBagCount();

    @NotNull
    LiveData<LocalizedMessage> getSelectedBag();

    @NotNull
    LiveData<SingleUseValue<Pair<String, String>>> noSelectionErrorEvent();

    /**
     * Unlike BagInteractor.selectBag, no flight or passenger rph is passed here.
     */
    void onBagClicked(@NotNull Bag bag);

    void onCabinBagClicked();

    void onContinueClicked();

    void onCarryOnClicked();

    @NotNull
    LiveData<BagSelectionType> getCabinBagStatus();

    @NotNull
    LiveData<Integer> selectedPassengerPosition();

    void setPolicyMessageExpanded(boolean expanded);

    void onBaggagePolicyClicked();

    void onFlightSelected(int position);

    /**
     * The policy, unavailability info and loading events are single-use events, so each is
     * handled once per emission.
     */
    @NotNull
    LiveData<SingleUseValue<Boolean>> openBaggagePolicyEvent();

    @NotNull
    LiveData<SingleUseValue<Boolean>> showUnavailabilityInfoEvent();

    @NotNull
    LiveData<SingleUseValue<Boolean>> getLoadingState();


    @NotNull
    LiveData<Boolean> getCabinBagSelectionError();

    @NotNull
    LiveData<Boolean> getCarryOnBagInfoUnavailableVisibility();

    @NotNull
    LiveData<Boolean> isCarryOnBagIncluded();

    @NotNull
    LiveData<Boolean> getFlightSelectorVisibility();

    @NotNull
    LiveData<Boolean> getCheckedBagsSpecialOfferBannerVisibility();

    /**
     * The carry-on section and the policy message are separate flags, so each can be observed on
     * its own.
     */
    @NotNull
    LiveData<Boolean> getPriorityBoardingComponentVisible();

    @NotNull
    LiveData<Boolean> policyMessageExpanded();

    @NotNull
    LiveData<List<SelectableBagItem>> getBags();

    @NotNull
    LiveData<LocalizedMessage> getCarryOnPrice();

    @NotNull
    LiveData<LocalizedMessage> getFareSummary();

    @NotNull
    LiveData<List<JourneyTitleItem>> getFlightTitles();

    @NotNull
    LiveData<CarryOnBag> getCarryOnBagInfo();

    @NotNull
    LiveData<Boolean> getCarryOnBagPolicyVisibility();

    @NotNull
    LiveData<String> policyMessageText();


    /**
     * The click calls take no arguments; they act on the state already selected.
     */
    void onCarryOnInfoClicked();

    void onPassengerSelected(int position);
}
