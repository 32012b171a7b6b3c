/*
 * Presents car-hire search and selection state as LiveData, built from the repository's booking
 * state and the screen's input. Booking state flows through mapper objects into the offered
 * options, the selected car, a message key and a summary text. The user's pick-up and drop-off
 * times feed a combined stream that calls repository.submitBooking for new offers. The pickUpDate
 * and dropOffDate fields are shared: the options chain writes them from the booking, and the
 * request chain reads them to skip times that match the booking. Two observeForever registrations
 * keep the booking-copy and request chains running without a screen observer.
 */
package com.ixtabex.search.view.extras.carhire

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.merge
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.travelextra.CarHireBooking
import com.ixtabex.network.model.travelextra.OfferedCarHireList
import com.ixtabex.search.model.Constants
import com.ixtabex.search.model.details.CarHire
import java.util.Calendar
import java.util.Date

/**
 * screenName is passed unchanged to both repository.bookCarHire calls; repository supplies the
 * booking state, the enabled and processing flags, and every network call made here.
 */
class CarHireInteractor(
    private val repository: CarHireBookingViewModel,
    private val screenName: String
) : CarHireSearchViewModel {
    private val pickUpDateInput: MutableLiveData<Date?> = MutableLiveData()
    private val pickUpDateLive: LiveData<Date?> =
        pickUpDateInput.map(StartDateNormalizer)
    private val dropOffDateInput: MutableLiveData<Date?> = MutableLiveData()
    private val dropOffDateLive: LiveData<Date?> =
        dropOffDateInput.map(PickUpFieldNormalizer)
    /**
     * returnDateInput and dropOffMaxInput hold the dates 100 and 18 years before today, each set
     * once at the end of the second init.
     */
    private val returnDateInput: MutableLiveData<Date?> = MutableLiveData()
    /**
     * Written by the options chain from booking.entryDate and exitDate, and compared against
     * pickUpTime and minPickUpTime to decide whether a new offer request is needed.
     */
    private var pickUpDate: Date? = null
    private var dropOffDate: Date? = null
    private val returnDateLive: LiveData<Date?> = returnDateInput
    private val dropOffMaxInput: MutableLiveData<Date?> = MutableLiveData()
    private val dropOffMaxLive: LiveData<Date?> = dropOffMaxInput
    /**
     * True from the moment a submitBooking, loadLocationText or fetchTerms call starts until its
     * listener reports finish or error; isButtonEnabled exposes it.
     */
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val selectedCarHireInput: MutableLiveData<CarHire?> = MutableLiveData()
    /**
     * The booked product is mapped through OfferedProductMapper then CarHireMapper; unlike
     * bookedCarHire, it is not filtered by the selected flag.
     */
    private val selectedCarHireLive: LiveData<CarHire?> =
        repository.bookingState.map(OfferedProductMapper).map(CarHireMapper)
    private val infoUrlInput: MutableLiveData<String?> = MutableLiveData()
    private val infoUrlLive: LiveData<String?> = infoUrlInput
    /**
     * pickUpTime and minPickUpTime are the times the user edits; the options chain seeds each from
     * the booking only while it is still null.
     */
    private val pickUpTime: MutableLiveData<Date?> = MutableLiveData()
    private val minPickUpTime: MutableLiveData<Date?> = MutableLiveData()
    private val dateRangeInput: MutableLiveData<Date?> = MutableLiveData()
    /**
     * Each navigation request posts a fresh SingleUseValue here: true on finish, false on error.
     */
    private val resultInput: MutableLiveData<SingleUseValue<Boolean?>> = MutableLiveData()
    private val bookingMessage: LiveData<String?> =
        repository.bookingState.map(BookingMessageKeyMapper)
    /**
     * Emits only for states where HasBookingPredicate holds, that is, state.selected is true.
     */
    private val bookedCarHire: LiveData<CarHire?> =
        filter(repository.bookingState, HasBookingPredicate)
            .map(BookedProductMapper)
            .map(CarHireFromOffersMapper)

    init {
        // Copies each booked car into selectedCarHireInput, so the user's selection starts as the
        // booked one; clear() does not remove this forever observer.
        bookedCarHire.observeForever { selected: CarHire? ->
            selectedCarHireInput.setValue(
                selected
            )
        }
    }

    /**
     * Combines the user's choice with the booking's product; getSelectedCarHire and the summary
     * text both read this stream.
     */
    private val selectedCarHireSummaryInput: LiveData<CarHire?> =
        merge(selectedCarHireInput, selectedCarHireLive)

    /**
     * Pairs the options list with the current selection through CarHireSelectionUpdater; the inner
     * map has side effects, so the shared date fields and seeded times change only when a booking
     * state passes through this chain.
     */
    private val selectedCarHireOptions: LiveData<List<SelectableCarHire>?> = combineTwo(
        repository.bookingState
            .map(BookingExtractor)
            .map { booking ->
                if (null != booking) {
                    // A field keeps its previous value when the booking omits that date, so a
                    // state without entryDate does not clear a known pick-up.
                    if (null != booking.entryDate) {
                        pickUpDate = DateUtils.parseIsoDateUtc(booking.entryDate)
                    }
                    if (null != booking.exitDate) {
                        dropOffDate = DateUtils.parseIsoDateUtc(booking.exitDate)
                    }
                }
                // Example: a first booking entering at 10:00 seeds pickUpTime to 10:00; a later
                // booking at 11:00 moves pickUpDate but leaves pickUpTime at 10:00, so the user's
                // time is not overwritten.
                if (null == pickUpTime.value) pickUpTime.setValue(pickUpDate)
                if (null == minPickUpTime.value) minPickUpTime.setValue(dropOffDate)
                booking
            }
            .map(BookingOptionsMapper),
        selectedCarHireSummaryInput, CarHireSelectionUpdater()
    )
    /**
     * minPickUpDate, maxDropOffDate and bookingSummary have no initializer, so Kotlin requires the
     * second init block to assign them before construction ends.
     */
    private val minPickUpDate: LiveData<Date?>
    private val maxDropOffDate: LiveData<Date?>
    private val selectedCarHireSummaryText: LiveData<String?> =
        selectedCarHireSummaryInput.map(CarHireSummaryMapper)
    private val bookingSummary: LiveData<DateSelectionState?>

    /**
     * True when the booking's car differs from the user's current choice by CarHire equality;
     * isRoundTrip exposes it.
     */
    private val isDirtyLive: LiveData<Boolean> =
        combineTwo(selectedCarHireLive, selectedCarHireInput, CarHireChangedPredicate)

    init {
        // This one Calendar serves the 15-minute start, the 28-day bound lambda and the year
        // bounds below.
        val calendarInstance = Calendar.getInstance()
        // Earliest pick-up is 15 minutes from now
        calendarInstance.add(Calendar.MINUTE, 15)
        // The pick-up field starts at the 15-minute mark and the drop-off field starts empty;
        // neither input is written anywhere else.
        pickUpDateInput.setValue(calendarInstance.time)
        dropOffDateInput.setValue(null)
        // The pick-up time passes through DateAdjuster, then QuarterHourRounder.
        minPickUpDate = pickUpTime
            .map(CalendarDateNormalizer)
            .map(DropOffDateNormalizer)

        maxDropOffDate = pickUpTime
            .map { date: Date? ->
                if (date == null) return@map null
                // The lambda runs on later emissions, after init has left this calendar at the
                // 18-years-ago bound, so setTime must reset it before days are added. Example: a
                // pick-up at noon on day 1 gives noon on day 29 before rounding.
                calendarInstance.setTime(
                    date
                )
                calendarInstance.add(Calendar.DAY_OF_YEAR, 28)
                calendarInstance.getTime()
            }
            .map(PickUpDateNormalizer)

        // Requests new offers whenever the selected date or the pick-up/drop-off range changes
        val dropOffDateRangeInput = combineTwo(
            dateRangeInput,
            filter(
                zipTwo(pickUpTime, minPickUpTime) { pickUp, dropoff ->
                    if (pickUp != pickUpDate || dropoff != dropOffDate) Pair(pickUp, dropoff) else
                        null
                }, HasDateRangePredicate
            )
        ) { selectedDate, range ->
            val pickUp = range?.first ?: pickUpDate
            // Any side missing from the range falls back to the booking's date; if neither is
            // known, no request is made, and the lambda still yields Unit.
            val dropOff = range?.second ?: dropOffDate
            if (null != pickUp && null != dropOff) {
                val dateFormat: DateUtils.DateFormats = DateUtils.getFormats()
                val pickUpString: String = dateFormat.serviceDateFormat.format(pickUp)
                val dropOffString: String = dateFormat.serviceDateFormat.format(dropOff)
                val selectedDateString =
                    if (null == selectedDate) null else dateFormat.isoDate.format(selectedDate)
                loadingState.setValue(true)
                repository.submitBooking(
                    pickUpString, dropOffString,
                    selectedDateString, object : ServiceLoadListener<String?> {
                        // Success and failure both drop the user's selection, so a choice made
                        // against the previous offers is not kept, and both end the loading state.
                        private fun clearCarHire() {
                            selectedCarHireInput.setValue(null)
                        }

                        override fun onLoadDataFinish(s: String?) {
                            clearCarHire()
                            loadingState.setValue(false)
                        }

                        override fun onErrorLoad(e: ServiceError?) {
                            clearCarHire()
                            loadingState.setValue(false)
                        }
                    }
                )
            }
        }
        // UnitConsumer ignores every value; the observer exists only to keep the combined stream
        // active so its lambda runs on each change.
        dropOffDateRangeInput.observeForever { UnitConsumer.invoke(it) }

        infoUrlInput.setValue(Constants.CAR_HIRE_ARE_INFO_URL)
        // The date-selection input is either a return date set by the screen or the driver's date
        // of birth from the booking, parsed with the isoDate format; null strings and null dates
        // are filtered out before merging.
        val combinedInput: LiveData<Date?> = merge(
            dateRangeInput,
            filter(
                filter(
                    repository.bookingState.map(DriverBirthDateMapper),
                    NonNullStringPredicate
                ).map { birthdayText: String? -> DriverBirthDateParser.invoke(birthdayText) },
                NonNullDatePredicate
            )
        )
        // The merged date is paired with repository.isBookingEnabled through a new
        // DateSelectionMapper.
        bookingSummary = combineTwo(
            combinedInput,
            repository.isBookingEnabled,
            DateSelectionMapper()
        )

        // Bounds: 100 years and 18 years before today
        calendarInstance.time = Date()
        DateUtils.clearTime(calendarInstance)
        calendarInstance.add(Calendar.YEAR, -100)
        returnDateInput.setValue(calendarInstance.time)
        calendarInstance.add(Calendar.YEAR, 82)
        dropOffMaxInput.setValue(calendarInstance.time)
    }

    /**
     * Returns a one-based "position/total" label for the car within the current options, e.g.
     * "3/5" for the third of five, or an empty string when the car is not in the list.
     */
    private fun formatCarHireIndex(carHire: CarHire): String {
        val selectedIndex = selectedCarHireOptions.value?.indexOfFirst { selectableCarHire -> selectableCarHire.carHire == carHire }
        return if (selectedIndex == -1) "" else "${selectedIndex?.plus(1)}/${selectedCarHireOptions.value?.size}"
    }

    // 2419200000 ms = 28 days
    private fun isLongRental(pickUpDate: Date, dropOffDate: Date): Boolean = dropOffDate.time - pickUpDate.time > 2419200000L

    /**
     * A date is available when no minimum is set, when it is on or after the minimum, or when it
     * lies more than 28 days before it. Example: with the minimum on day 30, day 1 (29 days
     * earlier) is available, but day 20 is not.
     */
    override fun isDateAvailable(newPickUpDate: Date): Boolean {
        val minDate = minPickUpTime.value
        return minDate == null || !newPickUpDate.before(minDate) || isLongRental(newPickUpDate, minDate)
    }

    /**
     * The position is computed before the selection changes; this call passes true, while
     * submitSearch passes false.
     */
    override fun selectCarHire(carHire: CarHire) {
        val productPosition = formatCarHireIndex(carHire)
        repository.bookCarHire(screenName, carHire, productPosition, true)
        selectedCarHireInput.setValue(carHire)
    }

    /**
     * Books only when the current choice is found among the options, which gives a non-empty
     * position; the selection is cleared in every case.
     */
    override fun submitSearch() {
        val selected = selectedCarHireInput.value
        if (selected != null) {
            val productPosition = formatCarHireIndex(selected)
            if (!TextUtils.isEmpty(productPosition)) {
                repository.bookCarHire(screenName, selected, productPosition, false)
            }
        }
        selectedCarHireInput.value = null
    }

    override fun getPickUpLocation(): LiveData<String?> {
        return infoUrlLive
    }

    override fun getPickUpDate(): LiveData<Date?> = pickUpDateLive

    override fun getMinPickUpDate(): LiveData<Date?> = minPickUpDate

    override fun getMaxReturnDate(): LiveData<Date?> = dropOffDateLive

    override fun getSelectedReturnDate(): LiveData<Date?> {
        return maxDropOffDate
    }

    override fun getSelectedPickUpDate(): LiveData<Date?> = returnDateLive

    override fun getReturnDate(): LiveData<Date?> {
        return dropOffMaxLive
    }

    override fun getAvailableTimes(): LiveData<List<SelectableCarHire>?> {
        return selectedCarHireOptions
    }

    override fun getSelectedCarHire(): LiveData<CarHire?> {
        return selectedCarHireSummaryInput
    }

    override fun isRoundTrip(): LiveData<Boolean> {
        return isDirtyLive
    }

    override fun getPriceText(): LiveData<String?> = repository.confirmationText

    override fun getSummaryText(): LiveData<String?> {
        return selectedCarHireSummaryText
    }

    override fun isButtonEnabled(): LiveData<Boolean> = loadingState

    override fun getMessage(): LiveData<String?> {
        return bookingMessage
    }

    override fun isLoading(): LiveData<Boolean> = repository.isProcessing

    override fun getSelectedDateState(): LiveData<DateSelectionState?> = bookingSummary

    /**
     * Skipping an equal value avoids a new emission into the zipped range stream and a possible
     * repeat request; Date.equals treats the same instant as unchanged.
     */
    override fun setPickUpDate(selectedDate: Date) {
        if (selectedDate != pickUpTime.value) {
            pickUpTime.setValue(selectedDate)
        }
    }

    override fun setMinDate(selectedDate: Date?) {
        if (selectedDate != minPickUpTime.value) {
            minPickUpTime.setValue(selectedDate)
        }
    }

    /**
     * Feeds both the request stream, as the selected date sent with submitBooking, and the
     * date-selection state.
     */
    override fun setReturnDate(selectedDate: Date?) {
        dateRangeInput.setValue(selectedDate)
    }

    /**
     * Only true has an effect: it clears the return date, which reaches both consumers as null.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) dateRangeInput.setValue(null)
    }

    override fun submit() {
        repository.selectLocation("BKNG_CarHire_TermsAndConditions")
    }

    override fun trackEvent(clickEvent: ClickEvent) {
        repository.trackBookingEvent(clickEvent)
    }

    /**
     * Each call may start one request and always returns the same resultInput, which later
     * receives a single-use true or false. With no booked car and a submitted car that has an
     * identifier, it loads that car's location text. With a booked car and nothing submitted, it
     * fetches terms. With both present, it loads the submitted car's text. Otherwise no request
     * starts, and any earlier result stays.
     */
    override fun getNavigationEvent(): LiveData<SingleUseValue<Boolean?>> {
        val receivedBooking = selectedCarHireLive.value
        val submittedBooking = selectedCarHireInput.value
        val promptListener: ServiceLoadListener<String?> =
            object : ServiceLoadListener<String?> {
                private fun finish() {
                    loadingState.setValue(false)
                    resultInput.setValue(SingleUseValue<Boolean?>(true))
                }

                private fun error() {
                    loadingState.setValue(false)
                    resultInput.setValue(SingleUseValue<Boolean?>(false))
                }

                override fun onLoadDataFinish(s: String?) {
                    finish()
                }

                override fun onErrorLoad(serviceError: ServiceError?) {
                    error()
                }
            }
        if (null == receivedBooking && null != submittedBooking && submittedBooking.identifier != null) {
            loadingState.setValue(true)
            repository.loadLocationText(submittedBooking.identifier!!, promptListener)
        } else if (null != receivedBooking && null == submittedBooking) {
            loadingState.setValue(true)
            repository.fetchTerms(promptListener)
        } else if (null != submittedBooking && submittedBooking.identifier != null) {
            loadingState.setValue(true)
            repository.loadLocationText(submittedBooking.identifier!!, promptListener)
        }
        return resultInput
    }

    override fun clear() {}

    /**
     * Like PickUpDateNormalizer, PickUpFieldNormalizer and StartDateNormalizer, this builds a new
     * QuarterHourRounder for every value.
     */
    private object DropOffDateNormalizer : Function1<Date?, Date?> {
        operator override fun invoke(input: Date?): Date? {
            return QuarterHourRounder().apply(input)
        }
    }

    private object PickUpDateNormalizer : Function1<Date?, Date?> {
        operator override fun invoke(input: Date?): Date? {
            return QuarterHourRounder().apply(input)
        }
    }

    /**
     * A null booking gives null; BookedProductMapper returns the same product but is applied only
     * after the selected-flag filter.
     */
    private object OfferedProductMapper : Function1<CarHireBookingState, OfferedCarHireList?> {
        operator override fun invoke(input: CarHireBookingState): OfferedCarHireList? {
            return if (null == input.booking) null else input.booking?.bookedCarHireProduct
        }
    }

    private object CarHireMapper : Function1<OfferedCarHireList?, CarHire?> {
        operator override fun invoke(input: OfferedCarHireList?): CarHire? {
            return CarHireListMapper().apply(input)
        }
    }

    private object PickUpFieldNormalizer : Function1<Date?, Date?> {
        operator override fun invoke(input: Date?): Date? {
            return QuarterHourRounder().apply(input)
        }
    }

    /**
     * Returns the message key, or null when either the booking or its message is absent.
     */
    private object BookingMessageKeyMapper : Function1<CarHireBookingState, String?> {
        operator override fun invoke(input: CarHireBookingState): String? {
            val booking = input.booking
            return if (null == booking) null else if (null == booking.message) null else booking.message.key
        }
    }

    private object BookedProductMapper : Function1<CarHireBookingState, OfferedCarHireList?> {
        operator override fun invoke(input: CarHireBookingState): OfferedCarHireList? {
            return if (null == input.booking) null else input.booking?.bookedCarHireProduct
        }
    }

    private object CarHireFromOffersMapper : Function1<OfferedCarHireList?, CarHire?> {
        operator override fun invoke(input: OfferedCarHireList?): CarHire? {
            return CarHireListMapper().apply(input)
        }
    }

    private object BookingOptionsMapper : Function1<CarHireBooking?, List<SelectableCarHire>> {
        operator override fun invoke(booking: CarHireBooking?): List<SelectableCarHire> {
            return CarHireBookingConverter().apply(booking)
        }
    }

    private object BookingExtractor : Function1<CarHireBookingState, CarHireBooking?> {
        operator override fun invoke(input: CarHireBookingState): CarHireBooking? {
            return input.booking
        }
    }

    private object StartDateNormalizer : Function1<Date?, Date?> {
        operator override fun invoke(input: Date?): Date? {
            return QuarterHourRounder().apply(input)
        }
    }

    /**
     * Uses DateAdjuster instead of QuarterHourRounder; only minPickUpDate applies it.
     */
    private object CalendarDateNormalizer : Function1<Date?, Date?> {
        operator override fun invoke(input: Date?): Date? {
            return DateAdjuster().apply(input)
        }
    }

    private object CarHireSummaryMapper : Function1<CarHire?, String?> {
        operator override fun invoke(carHire: CarHire?): String? {
            return CarHireTermsUrlMapper().apply(carHire)
        }
    }

    /**
     * A null state counts as not selected, so such states never reach bookedCarHire.
     */
    private object HasBookingPredicate : Function1<CarHireBookingState?, Boolean> {
        operator override fun invoke(input: CarHireBookingState?): Boolean {
            return input?.selected ?: false
        }
    }

    private object DriverBirthDateMapper : Function1<CarHireBookingState, String?> {
        operator override fun invoke(input: CarHireBookingState): String? {
            return if (null == input.booking) null else input.booking?.driverDateOfBirth
        }
    }

    private object NonNullDatePredicate : Function1<Date?, Boolean> {
        operator override fun invoke(input: Date?): Boolean {
            return null != input
        }
    }

    /**
     * Callers filter out null text first, so the null branch here only matters for direct use.
     */
    private object DriverBirthDateParser : Function1<String?, Date?> {
        operator override fun invoke(raw: String?): Date? {
            return if (null == raw) null else DateUtils.getFormats().isoDate.parse(raw)
        }
    }

    private object NonNullStringPredicate : Function1<String?, Boolean> {
        operator override fun invoke(raw: String?): Boolean {
            return null != raw
        }
    }

    private object UnitConsumer : Function1<Unit?, kotlin.Unit> {
        operator override fun invoke(accessCode: Unit?) {}
    }

    /**
     * Compares by CarHire equality; two nulls count as unchanged.
     */
    private object CarHireChangedPredicate : Function2<CarHire?, CarHire?, Boolean> {
        operator override fun invoke(prior: CarHire?, current: CarHire?): Boolean {
            return prior != current
        }
    }

    /**
     * A null pair means both times equal the booking's dates, as built by the zip, and it is
     * dropped here.
     */
    private object HasDateRangePredicate : Function1<Pair<Date?, Date?>?, Boolean> {
        operator override fun invoke(input: Pair<Date?, Date?>?): Boolean {
            return null != input
        }
    }
}
