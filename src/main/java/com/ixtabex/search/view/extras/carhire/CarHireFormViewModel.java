/*
 * Contract for the car-hire search form. It exposes LiveData for the location, the driver's date
 * of birth, pick-up and drop-off times, offered cars, field visibility and messages. It also has
 * the setters and actions the screen calls on user input. Picker requests, errors, toasts and
 * dialog triggers come wrapped in SingleUseValue, which keeps them apart from the persistent state
 * streams.
 */
package com.ixtabex.search.view.extras.carhire;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.core.viewmodel.LocalizedMessage;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;

public interface CarHireFormViewModel {

    @NonNull
    LiveData<String> getLocation();

    @NonNull
    LiveData<String> getDriverDateOfBirth();

    @NonNull
    LiveData<LocalizedMessage> getPickUpTime();

    @NonNull
    LiveData<LocalizedMessage> getDropOffTime();

    @NonNull
    LiveData<List<CarHireItem>> getCars();

    /**
     * Each event carries the parameters for opening a date-time selector for its matching field.
     */
    @NonNull
    LiveData<SingleUseValue<DateTimeSelectorParams>> getLocationEvents();

    @NonNull
    LiveData<SingleUseValue<DateTimeSelectorParams>> getPickUpLocationEvents();

    @NonNull
    LiveData<SingleUseValue<DateTimeSelectorParams>> getReturnLocationEvents();

    @NonNull
    LiveData<ContinueComponentParams> getCarHireOffers();

    @NonNull
    LiveData<SingleUseValue<String>> getErrorMessages();

    @NonNull
    LiveData<SingleUseValue<String>> getToastEvents();

    @NonNull
    LiveData<SingleUseValue<Boolean>> getDialogEvents();

    @NonNull
    LiveData<Boolean> getAgeSelectorFieldVisibility();

    @NonNull
    LiveData<Boolean> getAgeConfirmationFieldsVisibility();

    @NonNull
    LiveData<Integer> getMessage();

    @NonNull
    LiveData<Boolean> getMessageVisibility();

    void setPickUpDate(@NonNull Date date);

    void setReturnDate(@NonNull Date date);

    void setMinDate(@NonNull Date date);

    void selectDriverAge(int age);

    void onLocationClick();

    void refresh();

    void setDriverAge(int age);

    void setLoading(boolean loading);
    void clearLocation();
    void showTerms();

    void openDatePicker();

    void reset();
    void submitSearch();

}
