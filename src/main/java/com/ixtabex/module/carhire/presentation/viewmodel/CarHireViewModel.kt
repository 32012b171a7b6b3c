/*
 * Drives the car-hire extras screen. It seeds its state from saved-state arguments: a cached
 * flight booking and an initial car-hire response. It publishes that state as StateFlows and sends
 * one-off UI commands (loading, results, date pickers, links) through a SharedFlow of
 * CarHireActions. Dates picked in the UI return through onDateSet, update the stored dates and
 * refetch the offer list with a request built from them. Selecting or removing an offer only
 * rewrites reserved flags in memory; onContinue then books the selected offer or, with none
 * selected, removes the booking.
 */
package com.ixtabex.module.carhire.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.CarHireClickTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.module.carhire.domain.usecases.BookCarHireUseCase
import com.ixtabex.module.carhire.domain.usecases.GetAgeInfoLinkUseCase
import com.ixtabex.module.carhire.domain.usecases.GetCarHireListUseCase
import com.ixtabex.module.carhire.domain.usecases.RemoveBookedCarHireUseCase
import com.ixtabex.module.carhire.presentation.states.AgeState
import com.ixtabex.module.carhire.presentation.states.ErrorMessageState
import com.ixtabex.module.carhire.presentation.states.messageToReadableFormat
import com.ixtabex.module.carhire.presentation.utils.CalendarUtils
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.toBirthDateFormat
import com.ixtabex.module.common.toBirthDateRequestFormat
import com.ixtabex.module.common.toCareHireListItem
import com.ixtabex.module.common.toFormat
import com.ixtabex.module.common.toRequestDate
import com.ixtabex.mobile.R
import com.ixtabex.network.model.UpdateCarHireRequest
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.model.travelextra.OfferedCarHireList
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.view.extras.carhire.CarHireItem
import com.ixtabex.search.view.extras.carhire.ContinueComponentParams
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the SavedStateHandle, which must hold a "bookFlight" cache key and may hold a
 * "travelExtraResponse"; both are read during construction.
 */
@HiltViewModel
internal class CarHireViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsTracker,
    private val getCarHireListUseCase: GetCarHireListUseCase,
    private val getAgeInfoLinkUseCase: GetAgeInfoLinkUseCase,
    private val bookCarHireUseCase: BookCarHireUseCase,
    private val removeBookedCarHireUseCase: RemoveBookedCarHireUseCase
) : ViewModel() {

    companion object {
        private const val PICK_UP_DIALOG_TAG = "pickup"
        private const val DROP_OFF_DIALOG_TAG = "dropoff"
        private const val AGE_SELECTOR_TAG = "ageSelector"
        /**
         * Passed with the pick-up date to CalendarUtils.incrementDateWith to give the latest
         * drop-off the picker allows.
         */
        private const val MAX_RENT_PERIOD = 28
    }

    /**
     * The object actions report the loading, success and error stages of the list, add and remove
     * requests. The data classes carry a URL to open or a picker configuration whose tag onDateSet
     * later uses to route the picked date.
     */
    sealed class CarHireActions {
        object CarHireRequestLoading : CarHireActions()
        object CarHireSuccess : CarHireActions()
        object CarHireError : CarHireActions()
        object CarHireAddSuccess : CarHireActions()
        object CarHireAddError : CarHireActions()
        object CarHireRemoveSuccess : CarHireActions()
        object CarHireRemoveError : CarHireActions()
        data class TermsAndConditions(val termsAndConditionUrl: String) : CarHireActions()
        data class AgeDetails(val ageDetailsUrl: String) : CarHireActions()
        data class DateAndTime(
            val minDate: Long? = 0L,
            val maxDate: Long? = 0L,
            val title: Int? = 0,
            val currentDateAndTime: Long = 0L,
            val showPicker: Boolean = false,
            val showOnlyDate: Boolean = true,
            val tag: String = "",
        ) : CarHireActions()
    }

    /**
     * Assigned only by setTermsAndConditions, and only for the two recognised vendor codes;
     * onTermsAndConditions reads it.
     */
    private lateinit var _termsAndConditionsUrl: String
    /**
     * Null means no offer is chosen, which makes onContinue remove the booking instead of adding
     * one.
     */
    private var _currentSelectedCarHire: CarHireItem? = null
    /**
     * Id of the first offer already booked when the screen opened. List building marks items with
     * this id as reserved, and carHireSelected compares against it to decide whether the choice
     * changed. Every refetch clears it.
     */
    private var _initialBookedCarHireId: Int? = null
    /**
     * Both stored dates feed the list request and bound the drop-off picker.
     */
    private var _currentPickUpDate: Date? = null
    private var _currentDropOffDate: Date? = null
    /**
     * getCurrentBirthDate prefers _selectedBirthDate over this value.
     */
    private var _initialBirthDate: Date? = null
    private var _selectedBirthDate: Date? = null
    /**
     * The saved state holds only a cache key, and the booking itself comes from BundleValueCache.
     * The !! makes construction throw if the cache returns null.
     */
    private val bookFlight: BookFlight =
        BundleValueCache.getValue(
            savedStateHandle.get<String>("bookFlight").orEmpty(),
            BookFlight::class.java
        )!!

    /**
     * With no replay or buffer, emit waits until all current collectors take each action, and an
     * action emitted while nothing collects is dropped.
     */
    private val _actions = MutableSharedFlow<CarHireActions>()
    val actions = _actions.asSharedFlow()

    /**
     * Becomes null when a response carries no offered list, because the mapping in
     * setCarHireListFromResponse then yields null.
     */
    private val _carHireItems = MutableStateFlow<List<CarHireItem>?>(emptyList())
    val carHireItem = _carHireItems.asStateFlow()

    private val _carHirePickUpTime = MutableStateFlow("")
    val carHirePickUpTime = _carHirePickUpTime.asStateFlow()

    private val _carHireDropOffTime = MutableStateFlow("")
    val carHireDropOffTime = _carHireDropOffTime.asStateFlow()

    private val _carHireLocation = MutableStateFlow<String?>(null)
    val carHireLocation = _carHireLocation.asStateFlow()

    private val _birthDate = MutableStateFlow<String?>(null)
    val birthDate = _birthDate.asStateFlow()

    /**
     * Starts with the checkbox ticked and the birth-date selector hidden; setAgeInfoDetails may
     * replace this during init.
     */
    private val _ageState = MutableStateFlow(AgeState(isChecked = true, ageSelectorVisibility = false))
    val ageState = _ageState.asStateFlow()

    private val _termsAndConditionsVisibility = MutableStateFlow(false)
    val termsAndConditionsVisibility = _termsAndConditionsVisibility.asStateFlow()

    private val _ageViewGroupVisibility = MutableStateFlow(true)
    val ageViewGroupVisibility = _ageViewGroupVisibility.asStateFlow()

    private val _errorMessageCarHire = MutableStateFlow(ErrorMessageState())
    val errorMessageCarHire = _errorMessageCarHire.asStateFlow()

    /**
     * The arguments follow the shape used in carHireSelected: a changed flag, a selected flag and
     * a price string.
     */
    private val _continueButton = MutableStateFlow(ContinueComponentParams(false, false, ""))
    val continueButton = _continueButton.asStateFlow()

    /**
     * The use case runs once, on the first showAgeDetailsInfo call, and the result is reused
     * afterwards.
     */
    private val _ageInfoDetailsUrl: String by lazy {
        getAgeInfoLinkUseCase.invoke()
    }

    /**
     * Kotlin runs this block after the property initialisers above, so bookFlight and every flow
     * exist before the arguments are written into them.
     */
    init {
        setDataFromArguments(savedStateHandle)
    }

    /**
     * The request carries only the selected offer's identifier, and each Resource stage maps to
     * one action. The flow is collected in viewModelScope, so it stops when the ViewModel is
     * cleared.
     */
    private fun addCarHire() {
        bookCarHireUseCase.invoke(UpdateCarHireRequest(_currentSelectedCarHire?.identifierValue)).onEach { response ->
            when (response) {
                is Resource.Loading -> _actions.emit(CarHireActions.CarHireRequestLoading)
                is Resource.Success -> _actions.emit(CarHireActions.CarHireAddSuccess)
                is Resource.Error -> _actions.emit(CarHireActions.CarHireAddError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Selection, initial booked id, terms link and continue button are reset before the request.
     * Because the initial id is cleared, no item in the refreshed list comes back marked reserved.
     */
    private fun getCarHireList(updateCarHireRequest: UpdateCarHireRequest) {
        _currentSelectedCarHire = null
        _initialBookedCarHireId = null
        _termsAndConditionsVisibility.value = false
        _continueButton.value = ContinueComponentParams(false, false, "")
        getCarHireListUseCase.invoke(updateCarHireRequest).onEach { response ->
            when (response) {
                is Resource.Loading -> _actions.emit(CarHireActions.CarHireRequestLoading)
                is Resource.Success -> {
                    // Only the first booking in the response is used. Null or empty data shows the
                    // error state and an empty list, and CarHireSuccess is emitted in both cases.
                    response.data?.firstOrNull()?.let {
                        setMessageFromResponse(it)
                        setCarHireListFromResponse(it)
                    } ?: run {
                        _errorMessageCarHire.value = ErrorMessageState(true)
                        _carHireItems.value = emptyList()
                    }
                    _actions.emit(CarHireActions.CarHireSuccess)
                }
                is Resource.Error -> _actions.emit(CarHireActions.CarHireError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * With no selected and no initial birth date, for example after the checkbox is ticked, the
     * request falls back to CalendarUtils.currentDate.
     */
    private fun getCurrentBirthDate(): Date? {
        return _selectedBirthDate ?: _initialBirthDate ?: CalendarUtils.currentDate
    }

    /**
     * Every caller in this class omits id, so the request keeps its default id and carries only
     * the dates and the driver birth date.
     */
    private fun getUpdateCarHireRequestData(id: Int? = null) = UpdateCarHireRequest().apply {
        startDate = _currentPickUpDate?.toRequestDate()
        endDate = _currentDropOffDate?.toRequestDate()
        driverDateOfBirth = getCurrentBirthDate()?.toBirthDateRequestFormat()
        id?.let {
            this.id = it
        }
    }

    /**
     * The list is refetched straight away with the new birth date; a null date clears the
     * displayed text.
     */
    private fun onAgeSelected(date: Date?) {
        analytics.trackClickEvent(ClickEvent.CAR_HIRE_DRIVER_SELECT_AGE_CALENDAR)
        _selectedBirthDate = date
        _birthDate.value = date?.toBirthDateFormat()
        getCarHireList(getUpdateCarHireRequestData())
    }

    /**
     * The date is not compared with pick-up here; the drop-off picker's minimum, set from the
     * pick-up date, is what keeps it later.
     */
    private fun onDropOffDateSelected(date: Date) {
        _currentDropOffDate = date
        _carHireDropOffTime.value = date.toFormat()
        getCarHireList(getUpdateCarHireRequestData())
    }

    private fun onPickUpDateSelected(date: Date) {
        _currentPickUpDate = date
        _carHirePickUpTime.value = date.toFormat()
        // Example: with drop-off on the 12th, a pick-up on the 10th gives false and refetches,
        // while a pick-up on the 14th gives true. A null drop-off gives null, which is also not
        // false and opens the picker.
        when {
            // A pick-up later than the current drop-off, or with no drop-off yet, reopens the
            // drop-off picker instead of reloading. The list is fetched only once a new drop-off is chosen, so no request
            // goes out with an end before its start.
            _currentDropOffDate?.let { date.after(it) } != false -> showDropOffDateDialog()
            else -> getCarHireList(getUpdateCarHireRequestData())
        }
    }

    /**
     * Takes no arguments; which booking gets removed is left to the use case.
     */
    private fun removeCarHire() {
        removeBookedCarHireUseCase.invoke().onEach { response ->
            when (response) {
                is Resource.Loading -> _actions.emit(CarHireActions.CarHireRequestLoading)
                is Resource.Success -> _actions.emit(CarHireActions.CarHireRemoveSuccess)
                is Resource.Error -> _actions.emit(CarHireActions.CarHireRemoveError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns without tracking when either airport code of the first journey is null. A booking
     * with a single journey counts as direct. The method expects at least one air journey.
     */
    private fun sendAnalyticsEvent(templateId: String) {
        val originAirport = bookFlight.airJourneys[0].originAirportCode ?: return
        val destinationAirport = bookFlight.airJourneys[0].destinationAirportCode ?: return
        val isDirect = bookFlight.airJourneys.size <= 1
        CarHireClickTracker.trackClick(templateId, analytics, isDirect, bookFlight.isLonghaul, originAirport, destinationAirport, bookFlight.passengerNumbers)
    }

    /**
     * Same preconditions as sendAnalyticsEvent. The option is passed along with a template
     * containing a %s placeholder.
     */
    private fun sendAnalyticsEventWithOption(templateId: String, option: String) {
        val originAirport = bookFlight.airJourneys[0].originAirportCode ?: return
        val destinationAirport = bookFlight.airJourneys[0].destinationAirportCode ?: return
        val isDirect = bookFlight.airJourneys.size <= 1
        CarHireClickTracker.trackClickWithOption(option, templateId, analytics, isDirect, bookFlight.isLonghaul, originAirport, destinationAirport, bookFlight.passengerNumbers)
    }

    /**
     * Must run after setDates, which sets _initialBirthDate. The box stays ticked and the selector
     * hidden only when the initial birth date equals CalendarUtils.currentDate; any other date
     * unticks the box and shows the selector.
     */
    private fun setAgeInfoDetails(birthDate: String?) {
        if (birthDate != null) {
            _ageState.value = AgeState(
                isChecked = _initialBirthDate == CalendarUtils.currentDate,
                ageSelectorVisibility = _initialBirthDate != CalendarUtils.currentDate
            )
        }
    }

    private fun setAgeViewGroupVisibility(bookFlight: BookFlight?) {
        // The driver age selection is only shown when the flight is not long-haul.
        _ageViewGroupVisibility.value = bookFlight?.isLonghaul != true
    }

    /**
     * Items are rebuilt from the response, so a reserved flag survives only for the id held in
     * _initialBookedCarHireId.
     */
    private fun setCarHireListFromResponse(carHireBooking: CarHireBooking) {
        carHireBooking.offeredCarHireList?.map {
            it.toCareHireListItem().apply {
                if (identifierValue == _initialBookedCarHireId) {
                    reserved = true
                }
            }
        }.also {
            _carHireItems.value = it
        }
    }

    /**
     * With a booked offer, the button shows that item's price, or "" if it is not in the list, and
     * is not marked as changed.
     */
    private fun setContinue() {
        _initialBookedCarHireId?.let { bookedCarHireId ->
            val amount = _carHireItems.value?.find { it.identifierValue == bookedCarHireId }?.totalPriceView.orEmpty()
            _continueButton.value = ContinueComponentParams(false, true, amount)
        }
    }

    /**
     * Order matters. The initial id must be set before the list is built so reserved flags match,
     * and the list must exist before setContinue looks up the price. Without a
     * travelExtraResponse, every flow keeps its default.
     */
    private fun setDataFromArguments(savedStateHandle: SavedStateHandle) {
        savedStateHandle.get<TravelExtraResponse>("travelExtraResponse")?.let {
            setInitialIdForBookedCarHire(it.carHireBooking.bookedCarHireList)
            setCarHireListFromResponse(it.carHireBooking)
            setContinue()
            setDates(it.carHireBooking)
            setLocation(bookFlight)
            setAgeInfoDetails(it.carHireBooking.driverDateOfBirth)
            setInitialTermsAndConditions(it.carHireBooking.bookedCarHireList)
            setAgeViewGroupVisibility(bookFlight)
        }
    }

    /**
     * Display strings come from the raw entry and exit values, and the stored Dates are parsed as
     * ISO UTC. A birth date that does not parse leaves both the stored and displayed value null.
     */
    private fun setDates(carHireBooking: CarHireBooking) {
        _carHirePickUpTime.value = carHireBooking.entryDate.toFormat()
        _carHireDropOffTime.value = carHireBooking.exitDate.toFormat()
        _currentPickUpDate = DateUtils.parseIsoDateUtc(carHireBooking.entryDate)
        _currentDropOffDate = DateUtils.parseIsoDateUtc(carHireBooking.exitDate)
        DateUtils.parseShortServiceDate(carHireBooking.driverDateOfBirth).let {
            _initialBirthDate = it
            _birthDate.value = it?.toBirthDateFormat()
        }
    }

    /**
     * Only the first booked offer is taken; an empty list leaves the id null, so nothing is marked
     * reserved.
     */
    private fun setInitialIdForBookedCarHire(carHireList: List<OfferedCarHireList>) {
        carHireList.firstOrNull()?.let { bestOffer ->
            _initialBookedCarHireId = bestOffer.id
        }
    }

    private fun setInitialTermsAndConditions(carHireList: List<OfferedCarHireList>) {
        carHireList.firstOrNull()?.let {
            setTermsAndConditions(it.vendorCode)
        }
    }

    /**
     * The location shown is the destination city of the last segment of the first journey.
     */
    private fun setLocation(bookFlight: BookFlight) {
        _carHireLocation.value =
            bookFlight.airJourneys?.first()?.airsegments?.lastOrNull()?.destinationAirportCity
    }

    /**
     * Without a message in the booking, the default ErrorMessageState is restored, replacing any
     * earlier error.
     */
    private fun setMessageFromResponse(carHireBooking: CarHireBooking) {
        _errorMessageCarHire.value = carHireBooking.message?.let {
            ErrorMessageState(it.visible, messageToReadableFormat(it.message))
        } ?: run {
            ErrorMessageState()
        }
    }

    /**
     * Only two vendor codes set a URL and show the link. Any other code hides the link and leaves
     * the previous URL in place.
     */
    private fun setTermsAndConditions(vendorCodeView: String) {
        when {
            vendorCodeView == "budget" -> {
                _termsAndConditionsUrl = "https://www.budget.co.uk/TermsAndCondition"
                _termsAndConditionsVisibility.value = true
            }
            vendorCodeView == "avis" -> {
                _termsAndConditionsUrl = "https://www.avis.co.uk/TermsAndCondition"
                _termsAndConditionsVisibility.value = true
            }
            else -> _termsAndConditionsVisibility.value = false
        }
    }

    /**
     * Matching uses whole-item equality, so only the item equal to the one passed is un-reserved.
     * The continue button counts as changed only when an offer was booked initially. Example
     * option: a class name of "Compact / SUV" becomes "compact___suv".
     */
    fun carHireRemoved(carHireItemRemoved: CarHireItem) {
        _carHireItems.value = _carHireItems.value?.map {
            if (it == carHireItemRemoved) {
                it.copy(reserved = false)
            } else {
                it
            }
        }
        _continueButton.value = ContinueComponentParams(_initialBookedCarHireId != null, false, "")
        _termsAndConditionsVisibility.value = false
        _currentSelectedCarHire = null
        sendAnalyticsEventWithOption("carhire_%s_remove", carHireItemRemoved.carClassView.lowercase(Locale.getDefault()).replace(" ", "_").replace("/", "_").replace("-", "_"))
    }

    /**
     * Selection is exclusive: every other item loses its reserved flag. Example: with initial id
     * 5, choosing 7 marks the button changed, while choosing 5 again does not.
     */
    fun carHireSelected(carHireItemSelected: CarHireItem) {
        _termsAndConditionsVisibility.value = true
        _carHireItems.value = _carHireItems.value?.map {
            if (it == carHireItemSelected) {
                it.copy(reserved = true)
            } else {
                it.copy(reserved = false)
            }
        }
        val isChanged = carHireItemSelected.identifierValue != _initialBookedCarHireId
        _continueButton.value =
            ContinueComponentParams(isChanged, true, carHireItemSelected.totalPriceView.orEmpty())
        _currentSelectedCarHire = carHireItemSelected
        setTermsAndConditions(carHireItemSelected.vendorCodeView)
        sendAnalyticsEventWithOption("carhire_%s_add", carHireItemSelected.carClassView.lowercase(Locale.getDefault()).replace(" ", "_").replace("/", "_").replace("-", "_"))
        analytics.trackClickEvent(ClickEvent.CAR_POSITION_SCROLLED)
    }

    /**
     * Unticking opens the birth-date picker without refetching. Ticking clears both birth dates,
     * so the refetch sends the CalendarUtils.currentDate fallback.
     */
    fun onCheckChanged(isChecked: Boolean) {
        _ageState.value = AgeState(isChecked = isChecked, ageSelectorVisibility = !isChecked)
        if (!isChecked) {
            showAgeSelector()
        } else {
            _selectedBirthDate = null
            _initialBirthDate = null
            getCarHireList(getUpdateCarHireRequestData())
        }
        sendAnalyticsEvent("carHire_mainDriverAgeCheckbox")
        analytics.trackClickEvent(ClickEvent.CAR_HIRE_DRIVER_AGE_CHECKBOX)
    }

    /**
     * The add-or-remove decision rests only on whether an offer is currently selected.
     */
    fun onContinue() {
        if (_currentSelectedCarHire != null) {
            addCarHire()
        } else {
            removeCarHire()
        }
        sendAnalyticsEvent("carHire_doneBtn")
    }

    /**
     * The date comes from DateUtils.buildDate with the values as given. A pick-up or drop-off tag
     * picks its handler; any other tag, null included, is treated as a birth date.
     */
    fun onDateSet(tag: String?, year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
        val date = DateUtils.buildDate(year, month, dayOfMonth, hourOfDay, minute)
        when {
            tag.equals(PICK_UP_DIALOG_TAG) -> onPickUpDateSelected(date)
            tag.equals(DROP_OFF_DIALOG_TAG) -> onDropOffDateSelected(date)
            else -> onAgeSelected(date)
        }
    }

    fun onLocation() {
        sendAnalyticsEvent("carHire_pickUp&dropOffLocationSelector")
    }

    /**
     * Clears the reserved flag on both the initially booked and the currently selected item, then
     * resets the button and link the same way carHireRemoved does.
     */
    fun onRemoveCarHire() {
        _carHireItems.value = _carHireItems.value?.map {
            if (it.identifierValue == _initialBookedCarHireId || it.identifierValue == _currentSelectedCarHire?.identifierValue) {
                it.copy(reserved = false)
            } else {
                it
            }
        }
        _continueButton.value = ContinueComponentParams(_initialBookedCarHireId != null, false, "")
        _termsAndConditionsVisibility.value = false
        _currentSelectedCarHire = null
        sendAnalyticsEvent("carhire_remove_link")
    }

    /**
     * Emits whatever URL setTermsAndConditions last stored.
     */
    fun onTermsAndConditions() {
        viewModelScope.launch {
            _actions.emit(CarHireActions.TermsAndConditions(_termsAndConditionsUrl))
        }
        sendAnalyticsEvent("carHire_supplier_terms&CondLink")
        analytics.trackScreen("BKNG_CarHire_TermsAndConditions")
    }

    fun showAgeDetailsInfo() {
        viewModelScope.launch {
            _actions.emit(CarHireActions.AgeDetails(_ageInfoDetailsUrl))
        }
        sendAnalyticsEvent("carHire_driver_age_surcharge_icon")
        analytics.trackClickEvent(ClickEvent.CAR_HIRE_DRIVER_AGE_INFO_BUTTON)
    }

    /**
     * Opens a date-only picker bounded by CalendarUtils birthday limits, starting at the birth
     * date getCurrentBirthDate returns.
     */
    fun showAgeSelector() {
        viewModelScope.launch {
            _actions.emit(
                CarHireActions.DateAndTime(
                    minDate = CalendarUtils.minBirthdayDate.time,
                    maxDate = CalendarUtils.maxBirthdayDate.time,
                    currentDateAndTime = getCurrentBirthDate()?.time ?: 0L,
                    showOnlyDate = true,
                    showPicker = true,
                    title = R.string.car_hire_age_selector_text,
                    tag = AGE_SELECTOR_TAG
                )
            )
        }
        sendAnalyticsEvent("carHire_mainDriverDOBCalendar")
    }

    /**
     * The earliest allowed drop-off is the pick-up date, or CalendarUtils.minTime without one. The
     * latest is the pick-up date advanced by MAX_RENT_PERIOD. The picker starts at 0 when no
     * drop-off is stored.
     */
    fun showDropOffDateDialog() {
        analytics.trackClickEvent(ClickEvent.CAR_HIRE_DROPOFF_CALENDAR)
        viewModelScope.launch {
            _actions.emit(
                CarHireActions.DateAndTime(
                    minDate = _currentPickUpDate?.time ?: CalendarUtils.minTime,
                    maxDate = CalendarUtils.incrementDateWith(_currentPickUpDate, MAX_RENT_PERIOD),
                    currentDateAndTime = _currentDropOffDate?.time ?: 0L,
                    showOnlyDate = false,
                    showPicker = true,
                    title = R.string.car_hire_drop_off_date,
                    tag = DROP_OFF_DIALOG_TAG
                )
            )
        }
        sendAnalyticsEvent("carHire_dropOffCalendar")
    }

    /**
     * The pick-up picker has a lower bound only; maxDate is null.
     */
    fun showPickUpDateDialog() {
        analytics.trackClickEvent(ClickEvent.CAR_HIRE_PICKUP_CALENDAR)
        viewModelScope.launch {
            _actions.emit(
                CarHireActions.DateAndTime(
                    minDate = CalendarUtils.minTime,
                    maxDate = null,
                    currentDateAndTime = _currentPickUpDate?.time ?: 0L,
                    showOnlyDate = false,
                    showPicker = true,
                    title = R.string.car_hire_pick_up_date,
                    tag = PICK_UP_DIALOG_TAG
                )
            )
        }
        sendAnalyticsEvent("carHire_pickUpCalendar")
    }
}
