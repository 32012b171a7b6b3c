/*
 * Adapts a CarHireSearchViewModel to the CarHireFormViewModel interface. Interactor LiveData is
 * mapped, combined and zipped into the values the getters expose, and user calls either go
 * straight to the interactor or set private MutableLiveData triggers. Those triggers are wrapped
 * in SingleUseValue and consumed once inside the derived streams, so each request yields at most
 * one event. scrollPosition is shared state: it picks the list item whose dates are displayed. The
 * init block subscribes to the mappings that exist only for their side effects.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.distinctUntilChanged
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.merge
import com.ixtabex.core.utils.zipThree
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.mobile.R
import com.ixtabex.search.model.details.CarHire
import app.format.PriceFormatter
import java.util.Calendar
import java.util.Date

class MakeCarHireViewModel(private val interactor: CarHireSearchViewModel) : IxtabexViewModel(), CarHireFormViewModel {
    /**
     * Index into interactor.availableTimes read by data. selectDriverAge writes it, and
     * driverOptions resets it to 0 each time a new list passes through its mapping.
     */
    private val scrollPosition = MutableLiveData<Int>()

    override fun getLocation(): LiveData<String> = interactor.priceText

    /**
     * Written only by submitSearch; dropOffDialog below is written only by updateDropOffDialog.
     */
    private val pickUpDialog = MutableLiveData<SingleUseValue<DateTimeSelectorParams>>()
    override fun getPickUpLocationEvents(): LiveData<SingleUseValue<DateTimeSelectorParams>> = pickUpDialog

    private val dropOffDialog = MutableLiveData<SingleUseValue<DateTimeSelectorParams>>()
    override fun getReturnLocationEvents(): LiveData<SingleUseValue<DateTimeSelectorParams>> = dropOffDialog

    private val continueEvent = MutableLiveData<SingleUseValue<Any>>()

    /**
     * Pairs an unconsumed continue request from showTerms with the current summaryText and
     * consumes the request, so one press gives one toast; otherwise it yields null.
     */
    private val toastEvents: LiveData<SingleUseValue<String>?> =
        combineTwo(continueEvent, interactor.summaryText) { e: SingleUseValue<Any>?, destinations: String? ->
            if (e != null && !e.isConsumed && destinations != null) {
                e.consume()
                SingleUseValue(destinations)
            } else null
        }

    /**
     * The first map resets the scroll position as a side effect before the list is converted, so a
     * new list always starts at item 0 for anything reading data.
     */
    private val driverOptions: LiveData<List<CarHireItem>?> = interactor.availableTimes.map { t: List<SelectableCarHire>? -> scrollPosition.setValue(0); return@map t }.map { CarHireViewConverter().apply(it) }
    private val message: LiveData<Int?> = interactor.message.map { CarHireMessageMapper().apply(it) }
    /**
     * The message is treated as visible whenever any message value exists, whatever its content.
     */
    private val isFormValid: LiveData<Boolean> = interactor.message.map { it != null }
    /**
     * A null isRoundTrip counts as false. With a selected hire, the price text is the resolved
     * currency symbol followed directly by fullCost with no separator; without one it is an empty
     * string.
     */
    private val carHireOffers: LiveData<ContinueComponentParams> = combineTwo(interactor.isRoundTrip, interactor.selectedCarHire) { isRoundTrip, carHire ->
        ContinueComponentParams(
            isRoundTrip == true, carHire != null, carHire?.let { PriceUtils.resolveCurrencySymbol(it.currency) + it.fullCost } ?: ""
        )
    }
    private val isSearching: LiveData<Boolean> =
        interactor.selectedDateState.map { DateSelectionFlagMapper().apply(it) }
    private val summary: LiveData<String> =
        interactor.selectedDateState.map { DateToStringMapper().apply(it) }

    private val driverAgeConfirmed = MutableLiveData<SingleUseValue<Boolean>>()
    override fun getDialogEvents(): LiveData<SingleUseValue<Boolean>> = driverAgeConfirmed

    private val pickUpDate = MutableLiveData<Date>()
    private val dropOffDate = MutableLiveData<Date>()
    private val selectedHireIndex = MutableLiveData<Int>()
    private val driverAgeInfoRequests = MutableLiveData<SingleUseValue<Any>>()
    private val driverAgeChecked = MutableLiveData<Boolean>()
    private val ageCalendarRequests = MutableLiveData<SingleUseValue<Any>>()

    /**
     * Yields the item at the scroll position, or null when the position is past the end; for
     * example, position 3 with three items gives null.
     */
    private val data = zipTwo(scrollPosition, interactor.availableTimes) { chosenPosition: Int, times: List<SelectableCarHire> ->
        if (chosenPosition < times.size) times[chosenPosition] else null
    }
    /**
     * Draws from two sources: the pick-up date of the item at the scroll position (null items
     * filtered out) and dates the user passes to setPickUpDate.
     */
    private val pickUpDisplayDate: LiveData<Date> = merge(filter(data) { it != null }.map { it?.carHire?.pickUpDate }, pickUpDate)
    private val dateDisplay: LiveData<LocalizedMessage?> =
        pickUpDisplayDate.map { CarHireDateFormatter().apply(it) }
    private val returnDateTemp: LiveData<Date> = merge(filter(data) { it != null }.map { it?.carHire?.returnDate }, dropOffDate)
    private val returnDateDisplay: LiveData<LocalizedMessage?> =
        returnDateTemp.map { CarHireDateFormatter().apply(it) }

    /**
     * androidx map runs its lambda only while the result is observed, so the side-effecting maps
     * below rely on these observe() calls.
     */
    init {
        interactor.isButtonEnabled.map {
            if (it) InternetActionManager.getInstance().onRequestStarted() else InternetActionManager.getInstance().onRequestFinished()
        }.observe()
        // The list is read at the moment the index changes, so later list updates do not
        // re-select. An out-of-range or null index gives null, and a null hire skips
        // selectCarHire.
        val selectedHire = selectedHireIndex.map { i: Int? ->
            interactor.availableTimes.value?.let { if (i != null && i < it.size) it[i] else null }
        }
        val selectedCarHire = selectedHire.map { it?.carHire }
        selectedCarHire.map { t: CarHire? -> if (t != null) interactor.selectCarHire(t) }.observe()
        // The interactor's date sources are observed; their values are not used here
        interactor.pickUpDate.map {}.observe()
        interactor.maxReturnDate.map {}.observe()
        interactor.minPickUpDate.map {}.observe()
        interactor.selectedReturnDate.map {}.observe()
    }

    /**
     * Each unconsumed info request from clearLocation is consumed and becomes one message carrying
     * pickUpLocation. Consumed requests map to null and are filtered out, which is what lets the
     * final map use !!.
     */
    private val errorMessages: LiveData<SingleUseValue<String>> =
        filter(zipTwo(driverAgeInfoRequests, interactor.pickUpLocation) { t: SingleUseValue<Any>, l: String ->
            if (t.isConsumed.not()) {
                t.consume()
                SingleUseValue(l)
            } else null
        }) { it != null }.map { it!! }

    private val pickUpTemp = interactor.selectedDateState.map { it.date }
    private val isDriverAgeValid = driverAgeChecked.distinctUntilChanged()
    /**
     * DateSetCheck derives visibility from the deduplicated checkbox state and the date held in
     * selectedDateState.
     */
    private val driverAgeValidity: LiveData<Boolean> = combineTwo(isDriverAgeValid, pickUpTemp, DateSetCheck())

    // Opens the age selector on request, or when the age checkbox is unchecked and no age is chosen yet
    private val ageSelectorParams: LiveData<SingleUseValue<DateTimeSelectorParams>> = zipThree(combineTwo(ageCalendarRequests, isDriverAgeValid.map { it == false }) { t: SingleUseValue<Any>?, isTemp: Boolean? ->
        when {
            t != null && !t.isConsumed -> {
                t.consume()
                true
            }
            isTemp == true && summary.value.isNullOrBlank() -> false
            else -> null
        }
    }, interactor.selectedPickUpDate, interactor.returnDate) { b: Boolean?, pickUpDate: Date, returnDate: Date ->
        val currentDriversAge: Long = interactor.selectedDateState.value?.date?.time
                ?: Calendar.getInstance().apply {
                    set(
                        Calendar.YEAR,
                        1990
                    )
                }.timeInMillis
        SingleUseValue(DateTimeSelectorParams(R.string.car_hire_age_selector_text, pickUpDate.time, currentDriversAge, returnDate.time, null, null, null, null, b == true))
    }

    override fun getLocationEvents(): LiveData<SingleUseValue<DateTimeSelectorParams>> = ageSelectorParams

    override fun onDataCleared() = interactor.clear()

    /**
     * Records the click, then emits a request that errorMessages turns into a single
     * pickUpLocation message.
     */
    override fun clearLocation() {
        interactor.trackEvent(ClickEvent.CAR_HIRE_DRIVER_AGE_INFO_BUTTON)
        driverAgeInfoRequests.setValue(SingleUseValue(Any()))
    }

    override fun selectDriverAge(age: Int) {
        interactor.trackEvent(ClickEvent.CAR_POSITION_SCROLLED)
        // Setting only on change avoids re-emitting the same position into data and the displayed
        // dates.
        if (scrollPosition.value?.equals(age) != true) scrollPosition.setValue(age)
    }

    override fun refresh() {
        // Each call registers another permanent observer. An unconsumed navigation event whose
        // consume() returns true becomes a true dialog event.
        interactor.navigationEvent.observeForever { t: SingleUseValue<Boolean>? -> if (t != null && t.isConsumed.not() && t.consume() == true) driverAgeConfirmed.setValue(SingleUseValue(true)) }
    }

    override fun setLoading(checked: Boolean) {
        interactor.trackEvent(ClickEvent.CAR_HIRE_DRIVER_AGE_CHECKBOX)
        // The local copy feeds isDriverAgeValid and therefore the age selector and
        // driverAgeValidity; the interactor gets the same value.
        driverAgeChecked.setValue(checked)
        interactor.setLoading(checked)
    }

    override fun setPickUpDate(pickup: Date) {
        val available = interactor.isDateAvailable(pickup)
        // Stored before the availability branch, so the displayed pick-up date follows the user's
        // choice either way.
        pickUpDate.setValue(pickup)
        if (available) {
            // For an available date, the interactor's minimum date is cleared first. The drop-off
            // dialog then reopens using minPickUpDate as its date, with the age-check flag off.
            interactor.setMinDate(null)
            interactor.setPickUpDate(pickup)
            updateDropOffDialog(interactor.minPickUpDate.value, isAgeCheck = false)
        } else {
            interactor.setPickUpDate(pickup)
        }
    }

    override fun onLocationClick() = ageCalendarRequests.setValue(SingleUseValue(Any()))

    /**
     * Feeds selectedHireIndex, which in init resolves the hire and passes it to
     * interactor.selectCarHire.
     */
    override fun setDriverAge(position: Int) = selectedHireIndex.setValue(position)

    override fun setReturnDate(returnDate: Date) {
        interactor.trackEvent(ClickEvent.CAR_HIRE_DRIVER_SELECT_AGE_CALENDAR)
        interactor.setReturnDate(returnDate)
    }

    override fun openDatePicker() {
        interactor.trackEvent(ClickEvent.CAR_HIRE_DROPOFF_CALENDAR)
        // Uses the currently displayed return date; nothing is emitted if it is null.
        updateDropOffDialog(returnDateTemp.value, isAgeCheck = true)
    }

    override fun setMinDate(date: Date) {
        // The local value feeds returnDateTemp, and the interactor receives the same date as its
        // minimum.
        dropOffDate.setValue(date)
        interactor.setMinDate(date)
    }

    override fun showTerms() {
        interactor.submit()
        // submit runs before the continue event is set, so toastEvents pairs it with summaryText
        // as it then stands.
        continueEvent.setValue(SingleUseValue(Any()))
    }

    override fun reset() {
        interactor.submitSearch()
    }

    override fun submitSearch() {
        interactor.trackEvent(ClickEvent.CAR_HIRE_PICKUP_CALENDAR)
        // The interactor's pick-up date and maxReturnDate are passed as epoch millis and may be
        // null. The dialog is emitted only when a displayed pick-up date exists.
        val pickUpDate = interactor.pickUpDate.value
        val pickupDateTemp = pickUpDisplayDate.value
        val returnDate = interactor.maxReturnDate.value
        if (pickupDateTemp != null) {
            pickUpDialog.setValue(SingleUseValue(DateTimeSelectorParams(R.string.car_hire_pick_up_date, pickUpDate?.time, pickupDateTemp.time, returnDate?.time, R.string.time_date_temp_min_message, null, null, null)))
        }
    }

    private fun updateDropOffDialog(date: Date?, isAgeCheck: Boolean) {
        val minDate = interactor.minPickUpDate.value
        val returnDate = interactor.selectedReturnDate.value
        val isLoading = interactor.isLoading.value
        // isLoading is not passed into the params; it only has to be non-null for the dialog to be
        // emitted.
        if (date != null && isLoading != null) {
            dropOffDialog.setValue(SingleUseValue(DateTimeSelectorParams(R.string.car_hire_drop_off_date, minDate?.time, date.time, returnDate?.time, R.string.time_date_temp_min_message, R.string.time_date_picker_car_hire_one_way_max, null, null, isAgeCheck)))
        }
    }

    override fun getToastEvents(): LiveData<SingleUseValue<String>?> = toastEvents

    override fun getCars(): LiveData<List<CarHireItem>?> = driverOptions

    override fun getMessage(): LiveData<Int?> = message

    override fun getMessageVisibility(): LiveData<Boolean> = isFormValid

    override fun getCarHireOffers(): LiveData<ContinueComponentParams> = carHireOffers

    override fun getAgeConfirmationFieldsVisibility(): LiveData<Boolean> = isSearching

    /**
     * The same summary value is read directly by ageSelectorParams to decide whether an unchecked
     * box should open the selector.
     */
    override fun getDriverDateOfBirth(): LiveData<String> = summary

    override fun getPickUpTime(): LiveData<LocalizedMessage?> = dateDisplay

    override fun getDropOffTime(): LiveData<LocalizedMessage?> = returnDateDisplay

    override fun getErrorMessages(): LiveData<SingleUseValue<String>> = errorMessages

    /**
     * driverAgeValidity updates only when the checkbox state changes or selectedDateState emits a
     * date.
     */
    override fun getAgeSelectorFieldVisibility(): LiveData<Boolean> = driverAgeValidity
}
