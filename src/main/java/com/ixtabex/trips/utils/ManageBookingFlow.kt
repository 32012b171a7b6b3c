/*
 * Starting from a surname and booking reference, the flow fetches the reservation and the
 * dashboard data concurrently on IO threads and zips them. The reservation's fare types, travel
 * extras, GDS flag and passenger details are merged into the dashboard flight. The merged flights
 * and the identifiers go into one shared Bundle, which both the optional callback and the trip
 * details fragment receive. On the main thread, errors go to handleServiceError, which either
 * shows a dialog or posts the error on the event bus. On success, proceedIfValid chooses a
 * cancelled alert, a snackbar, or replacing the content frame with trip details.
 */
package com.ixtabex.trips.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixtabex.ConfigsProvider
import com.ixtabex.MainActivity
import com.ixtabex.checkin.utils.PassengerCheckInUtils
import com.ixtabex.core.extension.forEachMatching
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.FragmentHelper
import com.ixtabex.core.utils.StringResources
import com.ixtabex.core.utils.toBookFlight
import com.ixtabex.core.utils.toBookFlightFromDashboard
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.Reservation
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.ReservationJSON
import com.ixtabex.network.model.ViewInvisibilityEvent
import com.ixtabex.network.model.trips.DashboardDataResponse
import com.ixtabex.network.model.trips.DashboardRequest
import com.ixtabex.network.refactor.service.DashboardService
import com.ixtabex.network.refactor.service.DashboardSingleFactory
import com.ixtabex.network.refactor.service.ReservationsService
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.trips.view.MyTripDetailsFragment
import com.ixtabex.trips.view.MyTripsSearchFragment
import com.ixtabex.trips.view.UnableChangeFlightDialogFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import constants.TermsConstants
import callback.FlightsBundleCallback

/**
 * The constructor is private, so instances come only from Launcher. Each launch builds a new
 * instance whose two flights and bundle serve a single retrieval.
 */
class ManageBookingFlow private constructor(
    private val surname: String,
    private val pnr: String,
    fm: FragmentManager?,
    context: Context?,
    private val callback: FlightsBundleCallback?,
    private val forceRefresh: Boolean
) {

    /**
     * All three variants funnel into launchWithCallback. launch and launchWithFlag pass a null
     * callback, and launch also passes forceRefresh as false.
     */
    companion object Launcher {

        @JvmStatic
        fun launch(surname: String, pnr: String, fragmentManager: FragmentManager, context: Context) {
            launchWithCallback(surname, pnr, fragmentManager, context, false, null)
        }

        @JvmStatic
        fun launchWithFlag(
            surname: String,
            pnr: String,
            fragmentManager: FragmentManager,
            context: Context,
            forceRefresh: Boolean
        ) {
            launchWithCallback(surname, pnr, fragmentManager, context, forceRefresh, null)
        }

        @JvmStatic
        fun launchWithCallback(
            surname: String,
            pnr: String,
            fragmentManager: FragmentManager,
            context: Context,
            forceRefresh: Boolean,
            callback: FlightsBundleCallback?
        ) {
            // The instance is not stored here; only the Rx subscription started in retrieveBooking
            // refers to it afterwards.
            ManageBookingFlow(surname, pnr, fragmentManager, context, callback, forceRefresh).retrieveBooking()
        }
    }

    /**
     * The launchers always pass a fragment manager and context, so these references are non-null,
     * and later code relies on that with !!. Their targets can still be collected, so every get()
     * may return null.
     */
    private val fragmentManagerRef: WeakReference<FragmentManager>? = fm?.let { WeakReference(it) }
    private val contextRef: WeakReference<Context>? = context?.let { WeakReference(it) }

    /**
     * Both stay null until the zip succeeds, and proceedIfValid does nothing unless both are set.
     */
    private var reservationFlight: BookFlight? = null
    private var dashboardFlight: BookFlight? = null

    /**
     * The same request object is passed to DashboardSingleFactory and to DashboardService.
     */
    private val dashboardRequest = DashboardRequest(surname, pnr)
    /**
     * One Bundle is filled during the pipeline: the dashboard response in the map, then
     * identifiers and cached flights in the zip. The same instance is then handed to the callback
     * and set as MyTripDetailsFragment's arguments.
     */
    private val arguments = Bundle()

    /**
     * Hands the emitter to ReservationsService, which completes the Single with success or error.
     * forceRefresh comes from the launcher.
     */
    private fun fetchReservation(
        pnr: String, surname: String,
        antEmitter: SingleEmitter<ReservationFull>
    ) {
        ReservationsService().retrieveReservation(
            pnr,
            surname,
            true,
            forceRefresh,
            antEmitter
        )
    }

    private fun showFragment(fragment: Fragment) {

        (contextRef?.get() as? MainActivity)?.currentFocus?.clearFocus()

        fragmentManagerRef!!.get()?.apply {

            // The tag is the class's simple name, so each fragment class has one tag slot, for
            // example MyTripDetailsFragment.
            val fragmentTag = fragment::class.java.simpleName

            // Check if the same fragment (has same tag) with identical arguments is already added
            val alreadyAddedFragment = findFragmentByTag(fragmentTag)
            // A fragment of the same class with equal arguments makes the method return with no
            // transaction and no event. Different arguments go on to replace it.
            if (alreadyAddedFragment != null) {
                if (BaseIxtaBexFragment.equalBundles(alreadyAddedFragment.arguments, fragment.arguments)) {
                    return
                }
            }

            // After state is saved, commit() would throw IllegalStateException, so in that case
            // both the transaction and the visibility event are skipped.
            if (!isStateSaved) {
                // showFade is read once and drives both the transition and which
                // ViewInvisibilityEvent is posted, so the two always agree.
                val showFade = FragmentHelper.isHomeScreenOnTop(this)
                beginTransaction()
                    .apply {
                        if (showFade) FragmentHelper.applyFadeTransition(this)
                        replace(R.id.content_frame, fragment, fragmentTag)
                        // The back-stack entry uses the same tag, so back navigation restores the
                        // previous content.
                        addToBackStack(fragmentTag)
                    }
                    .commit()
                EventBus.getDefault().post(
                    if (showFade) ViewInvisibilityEvent(R.integer.home_fragment_fade_duration)
                    else ViewInvisibilityEvent()
                )
            }
        }
    }

    private fun proceedIfValid() {
        // Reached only after a successful zip, which is also the only place both flights are
        // assigned.
        if (reservationFlight != null && dashboardFlight != null) {
            copyFareTypes()
            linkInfants()
            // The callback gets the bundle before any UI choice, so it receives data even when
            // trip details is not shown.
            callback?.onDone(arguments)
            // Checks run in order: cancelled, then group, then multi-city. A cancelled group
            // booking therefore shows only the cancelled alert.
            if (MyTripsSearchFragment.isCancelled(dashboardFlight) && fragmentManagerRef!!.get() != null) {
                MyTripsSearchFragment.showCancelledAlert(fragmentManagerRef.get())
            } else if (dashboardFlight!!.isGroup) {
                SnackbarHelper.showSnackbar(null, R.string.message_group_booking, 0)
            } else if (dashboardFlight!!.isMultiCity && !ConfigsProvider.configs.featureToggles
                    .enableMultiCityCheckin
            ) {
                SnackbarHelper.showSnackbar(
                    null,
                    R.string.message_manage_multi_reservation,
                    0
                )
            } else {
                showTripDetails()
            }
        }
    }

    /**
     * Links infants to their adults in the dashboard passengers, using the reservation passengers
     */
    private fun linkInfants() {
        // Nothing is linked when either passenger list is null or the counts differ.
        if (reservationFlight?.passengers == null || dashboardFlight?.passengers == null || reservationFlight!!.passengers.size != dashboardFlight!!.passengers.size)
            return
        for (passOnReservation in reservationFlight!!.passengers) {
            if (passOnReservation.infant != null) {
                // Adult and infant are both looked up among the dashboard passengers by the
                // reservation's rph values. The link is set only when both are found.
                val adultPassenger: Passenger? =
                    PassengerCheckInUtils.findPassengerByRph(passOnReservation.rph, dashboardFlight)
                val infantPassenger: Passenger? = PassengerCheckInUtils.findPassengerByRph(
                    passOnReservation.infant.rph, dashboardFlight
                )
                if (adultPassenger != null && infantPassenger != null) {
                    adultPassenger.infant = infantPassenger
                }
            }
        }
    }

    /**
     * copy fare types from reservation response to dashboard response
     */
    private fun copyFareTypes() {
        // Matches journeys by position, so it assumes both lists share an order; if the sizes
        // differ, nothing is copied. It runs after the rph-based copy in the zip and fills only
        // fare types that are still null.
        if (reservationFlight?.airJourneys == null || dashboardFlight?.airJourneys == null) return
        if (reservationFlight!!.airJourneys.size != dashboardFlight!!.airJourneys.size) return
        for (i in 0 until reservationFlight!!.airJourneys.size) {
            if (dashboardFlight!!.airJourneys[i].fareType == null) {
                val ft = reservationFlight!!.airJourneys[i].fareType
                dashboardFlight!!.airJourneys[i].fareType = ft
            }
        }
    }

    // Show corresponding error in a dialog or post it on the event bus
    private fun handleServiceError(error: ServiceError) {
        // Every error path first tells the callback with null, before any UI is shown.
        callback?.onDone(null)

        // Status code 24 gets a dialog with the cancelled-PNR message and a contact-us action
        // instead of an event-bus post.
        if (error.statusCode == 24) {
            val fragment = UnableChangeFlightDialogFragment()
            fragment.setMessageId(R.string.manage_canceled_pnr_msg)
            // If the fragment manager has been collected, no dialog is shown and nothing is
            // posted.
            fragmentManagerRef!!.get()?.let { fm ->
                fragment.setOnClickListener { p1, p2 -> openContactUs(fm, p1, p2) }
                fragment.show(fm, "UnableChangeFlightDialogFragment")
            }

        } else {
            // An empty message is replaced by the generic wl_error text, or by an empty string if
            // the context is gone.
            if (error.errorMsg.isNullOrEmpty()) {
                error.errorMsg = contextRef?.get()?.resources?.getString(R.string.wl_error) ?: ""
            }
            EventBus.getDefault().post(error)
        }
    }

    /**
     * Uses commitAllowingStateLoss, unlike showFragment, so the transaction is committed even
     * after state is saved.
     */
    private fun openContactUs(fm: FragmentManager, p1: DialogInterface, p2: Int) {
        val argsTerms = Bundle()
        argsTerms.putString("webLink", TermsConstants.CONTACT_US_URL)
        argsTerms.putInt("title", R.string.setting_contact_aer_lingus)
        argsTerms.putInt("screenName", R.string.ContactUs)
        val fragment: Fragment = TermsAndConditionsFragment()
        fragment.arguments = argsTerms
        fm.beginTransaction()
                .replace(
                    R.id.content_frame,
                    fragment,
                    "TermsAndConditionsFragment"
                )
                .addToBackStack("TermsAndConditionsFragment")
                .commitAllowingStateLoss()
    }

    /**
     * show MyTrips Details page
     */
    private fun showTripDetails() {
        // The fragment receives the shared bundle itself, the same object the callback got.
        val fragment = MyTripDetailsFragment()
        fragment.arguments = arguments
        showFragment(fragment)
    }

    private fun retrieveBooking() {
        val reservation = Reservation()
        reservation.bookingReference = pnr
        reservation.surname = surname
        // With no live context, nothing is requested and neither the callback nor the event bus is
        // signalled.
        if (contextRef?.get() == null) return
        val reservationWrap = ReservationJSON(reservation)
        val pnr = reservationWrap.reservation.bookingReference
        val surname = reservationWrap.reservation.surname

        val reservationSingle = Single
            .create<ReservationFull> {
                fetchReservation(pnr, surname, it)
            }
            .subscribeOn(Schedulers.io())
            .map {
                // If toBookFlight returns null, !! throws inside map. The zip then fails and the
                // error is reported as a generic wl_error.
                it.toBookFlight()!!
            }

        // The factory Single only triggers the flatMap. Its value is ignored, and DashboardService
        // is then called with the same request.
        val dashboardFlow = DashboardSingleFactory().invoke(dashboardRequest)
            .subscribeOn(Schedulers.io())
            .flatMap {
                Single
                    .create<DashboardDataResponse> {
                        DashboardService().getDashboardData(dashboardRequest, it)
                    }
                    .subscribeOn(Schedulers.io())
                    .map { it.data.firstOrNull() }
            }
            .map {
                // Only the first dashboard entry is used. It is saved in the bundle as
                // dashboardResponse while mapping, before the zip runs.
                arguments.putParcelable ("dashboardResponse", it)
                it.toBookFlightFromDashboard()
            }

        // zip waits for both Singles. An error from either one goes straight to the subscriber's
        // error branch.
        Single
            .zip(
                reservationSingle,
                dashboardFlow,
                { reservationFlight: BookFlight, dashboardFlight: BookFlight ->

                    if (dashboardFlight.isCorporate || reservationFlight.isCorporate) {
                        // A corporate flag on either side becomes a status-0 ServiceError with a
                        // resolved message, which handleServiceError posts on the event bus.
                        val serviceError = ServiceError(
                            0,
                            StringResources.resolveString("corp.booking.dashboard.mytrips")
                        )
                        throw ServiceErrorException(serviceError)
                    }

                    // The fields are assigned only after the corporate check, so proceedIfValid
                    // never sees a corporate booking.
                    this@ManageBookingFlow.dashboardFlight = dashboardFlight
                    this@ManageBookingFlow.reservationFlight = reservationFlight

                    arguments.putString("myTripsBookingReference", this@ManageBookingFlow.pnr)
                    arguments.putString("myTripsSurname", surname)

                    // Journeys are matched by rph, and the reservation's fare type is copied only
                    // when the dashboard's is null or UNKNOWN. For example, a dashboard journey
                    // with UNKNOWN takes the fare type of the reservation journey with the same
                    // rph.
                    dashboardFlight.airJourneys.forEachMatching(
                        reservationFlight.airJourneys,
                        { j1, j2 -> j1.rph == j2.rph },
                        { j1, j2 ->
                            if (j1.fareType == null || j1.fareType == FareTypeEnum.UNKNOWN) {
                                j1.fareType = j2.fareType
                            }
                        }
                    )

                    dashboardFlight.apply {
                        travelExtras = reservationFlight.travelExtras
                        // Travel extras and the GDS flag always come from the reservation,
                        // overwriting the dashboard values.
                        setGDS(reservationFlight.isGDS)
                    }

                    // The fare-type merge above has already run. An empty dashboard list is
                    // replaced by the reservation's list object itself.
                    if (dashboardFlight.airJourneys.isNullOrEmpty()){
                        // Fall back to the reservation's journeys
                        dashboardFlight.airJourneys = reservationFlight.airJourneys
                    }

                    if (dashboardFlight.passengers.isNullOrEmpty()){
                        // Fall back to the reservation's passengers
                        dashboardFlight.passengers = reservationFlight.passengers
                    }

                    // The safe call is needed because passengers may still be null when both sides
                    // had none. Type, birth date and assistance flag come from the reservation
                    // passenger with the same rph.
                    dashboardFlight.passengers?.forEachMatching<Passenger, Passenger>(
                        reservationFlight.passengers,
                        { j1, j2 -> j1.rph == j2.rph },
                        { j1, j2 ->
                            j1.type = j2.type
                            j1.birthDate = j2.birthDate
                            j1.assistanceNeeded = j2.assistanceNeeded
                        })

                    // The zip emits the merged dashboard flight, and both flights are also placed
                    // in the shared bundle under bookFlight and reservation.
                    BundleValueCache.putBundleValue(arguments, "bookFlight", dashboardFlight)
                    BundleValueCache.putBundleValue(arguments, "reservation", reservationFlight)

                    dashboardFlight
                })

            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This start is paired with onRequestFinished in doOnEvent, which fires on both
                // success and error.
                InternetActionManager.existing.onRequestStarted()
            }
            .doOnEvent { _, _ ->
                InternetActionManager.existing.onRequestFinished()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, error ->
                if (error != null) {
                    // A ServiceErrorException keeps its own status code and message. Any other
                    // throwable becomes status 0 with the generic wl_error text.
                    if (error is ServiceErrorException) {
                        handleServiceError(error.serviceError)
                    } else {
                        val errorString: String =
                            contextRef?.get()?.getString(R.string.wl_error) ?: ""
                        handleServiceError(ServiceError(0, errorString))
                    }
                } else {
                    // Runs on the main thread because of observeOn, which the fragment
                    // transactions in proceedIfValid require.
                    proceedIfValid()
                }
            }
    }
}
