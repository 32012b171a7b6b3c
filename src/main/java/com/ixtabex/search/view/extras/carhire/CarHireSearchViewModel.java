/*
 * Contract for the car-hire search step, extending the shared base view model. The screen observes
 * the trip type, pick-up location, date bounds and selections, loading state, summary and price
 * texts, the chosen car hire, the selectable options and a button-enabled flag. It calls setters
 * when dates or options change and calls the submit actions. Navigation is signalled as a
 * single-use event.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.search.model.details.CarHire;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CarHireSearchViewModel extends viewmodel.BaseViewModel {

    @NonNull
    LiveData<Boolean> isRoundTrip();

    @NonNull
    LiveData<String> getPickUpLocation();

    @NonNull
    LiveData<DateSelectionState> getSelectedDateState();

    @NonNull
    LiveData<Date> getMinPickUpDate();

    @NonNull
    LiveData<Date> getMaxReturnDate();

    @NonNull
    LiveData<Date> getSelectedPickUpDate();

    @NonNull
    LiveData<Date> getSelectedReturnDate();

    @NonNull
    LiveData<Date> getPickUpDate();

    @NonNull
    LiveData<Date> getReturnDate();

    @NonNull
    LiveData<Boolean> isLoading();

    @NonNull
    LiveData<String> getMessage();

    @NonNull
    LiveData<String> getSummaryText();

    @NonNull
    LiveData<String> getPriceText();

    @NonNull
    LiveData<CarHire> getSelectedCarHire();

    @NonNull
    LiveData<List<SelectableCarHire>> getAvailableTimes();

    @NonNull
    LiveData<SingleUseValue<Boolean>> getNavigationEvent();

    @NonNull
    LiveData<Boolean> isButtonEnabled();

    void setPickUpDate(@NonNull Date date);

    /**
     * Answered synchronously, unlike the LiveData outputs, so a caller gets an immediate yes or no
     * for one date.
     */
    boolean isDateAvailable(@NonNull Date date);

    /**
     * The return and minimum dates accept null, unlike the pick-up date.
     */
    void setReturnDate(@Nullable Date date);

    void setMinDate(@Nullable Date date);

    void selectCarHire(@NonNull CarHire option);

    void submitSearch();

    void submit();

    void setLoading(boolean loading);

    void trackEvent(@NonNull ClickEvent event);
}
