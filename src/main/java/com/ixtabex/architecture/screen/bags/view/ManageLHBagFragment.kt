/*
 * Runs the add-bags step for an existing trip: it shows each passenger's bag choices, checks that
 * long-haul bags are covered, and then runs a chain of network calls. On continue, it copies each
 * passenger's bags onto the matching entry in passengersWithoutInfants and removes existing bag
 * ancillaries. It then sends one bag update per entry in codesMapForRequest, prepares the
 * reservation, fetches the trip summary and opens a purchase screen carrying the cached
 * bookFlight. A failure at any of these steps shows the same unable-to-complete dialog. Long-haul
 * trips get a FlightBagController whose listener refreshes the price bar on every add or remove.
 */
package com.ixtabex.architecture.screen.bags.view

import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.ixtabex.Configs
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.network.base.ServicesRestClient
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.DialogButton
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.toTripSummary
import com.ixtabex.core.view.base.BaseFlightBagFragment
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment
import com.ixtabex.core.view.base.ei.BaseEIFlightBagFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.mobile.R
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.module.purchase.presentation.PurchaseFragment
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AncillaryType
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.RemoveAncillariesRequest
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.BagService
import com.ixtabex.network.refactor.service.FlightService
import com.ixtabex.network.refactor.service.TripsService
import com.ixtabex.search.adapter.PassengerBagsAdapter
import com.ixtabex.search.adapter.PassengerIconAdapter
import com.ixtabex.search.controller.FlightBagController
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.PrepareReservationsResponse
import com.ixtabex.search.view.BagsNotSelectedLHDialogFragment
import com.ixtabex.search.view.SearchTravelExtrasFragment
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import com.ixtabex.trips.view.MyTripDetailsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
class ManageLHBagFragment : BaseEIFlightBagFragment() {

    /**
     * Set when the user taps the add-bags button in the no-bags dialog. After that, another
     * continue with no paid bags skips the dialog and goes straight back to trip details.
     */
    private var noCheckedBagsAddedDialogShowed = false
    /**
     * Assigned in onViewCreated. While it is null, continueAction skips the connectivity check.
     */
    private var internetActionManager: InternetActionManager? = null

    // With the same bags for all journeys, one journey with bags is enough for a passenger
    private fun bagsNotSelectedForLH(): Boolean {
        // Only the first journey's isLonghaul decides whether anything is checked, so airJourneys
        // must not be empty. Example without same bags: a passenger with 1 bag on journey 0 and 0
        // on journey 1 returns true at journey 1. With same bags, the same passenger passes,
        // because journey 0 already has bags.
        if (bookFlight.airJourneys[0].isLonghaul) {
            val airJourneys = bookFlight.airJourneys
            val sameLHBagsSelectedForAllJourneys = bookFlight.isSameBags

            for (airPassenger in passengerList) {
                var isEmptySameBags = true
                for (airJourney in airJourneys) {
                    var totalBagsSelectedForJourney = 0
                    for (bag in getPassengerBag(airPassenger, airJourney)) {
                        // Counts bag units from each bag's number, not its cost, so free bags
                        // count here.
                        totalBagsSelectedForJourney += bag.number.toInt()
                    }
                    if (!sameLHBagsSelectedForAllJourneys && totalBagsSelectedForJourney <= 0) {
                        return true
                    }

                    // Once a journey with bags has been found for this passenger, later journeys
                    // no longer change the flag.
                    if (sameLHBagsSelectedForAllJourneys && isEmptySameBags) {
                        if (totalBagsSelectedForJourney > 0) {
                            isEmptySameBags = false
                        } else {
                            continue
                        }
                    }
                }

                if (sameLHBagsSelectedForAllJourneys && isEmptySameBags) {
                    return true
                }

            }
        }
        return false
    }

    /**
     * The title uses the last segment of the first journey. With two segments, index 1 supplies
     * the destination name and code, giving "<my trip to> Name (CODE)". Without journeys, the
     * generic trip title is used.
     */
    private fun clearBackStackToDatesFragment() {
        val journeys = bookFlight.airJourneys
        val title = if (journeys.isNotEmpty()) {
            val lastAirsegment =
                bookFlight.airJourneys[0].airsegments.size - 1
            val destinationAirportCode =
                bookFlight.airJourneys[0].airsegments[lastAirsegment].destinationAirportCode
            val destinationAirportName =
                bookFlight.airJourneys[0].airsegments[lastAirsegment].destinationAirportName
            this.getString(R.string.my_trip_to) + " " + destinationAirportName + " (" + destinationAirportCode + ")"
        } else {
            this.getString(R.string.home_my_trip_title)
        }
        actionBarController.setTitle(title)

        // Flag 0 pops every entry above the one named after MyTripDetailsFragment and keeps that
        // entry itself, so trip details ends up on top.
        parentFragmentManager.popBackStack(MyTripDetailsFragment::class.qualifiedName, 0)
    }

    /**
     * The first call asks the user. The add-later button leaves at once, and the add-bags button
     * only closes the dialog and sets the flag, so the next call with still no paid bags leaves
     * without asking.
     */
    private fun displayNoCheckedBagsAddedDialog() {
        if (noCheckedBagsAddedDialogShowed) {
            clearBackStackToDatesFragment()
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.no_checked_bags_added)

            builder.setPositiveButton(DialogButton.ADD_LATER.labelResId) { dialog, _ ->
                dialog.dismiss()
                clearBackStackToDatesFragment()
            }


            builder.setNegativeButton(DialogButton.ADD_BAGS.labelResId) { dialog, _ ->
                dialog.dismiss()
                if (!noCheckedBagsAddedDialogShowed) {
                    noCheckedBagsAddedDialogShowed = true
                }
            }

            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * The shared failure path for every network step started from continueAction.
     */
    internal fun displayUnableToCompleteRequestDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(R.string.my_trip_details_bags_unable_to_complete_request)
        builder.setPositiveButton(R.string.dialog_dismiss) { dialog, _ -> dialog.dismiss() }
        builder.create()
        builder.show()
    }

    /**
     * Sums bag costs, with a missing cost counted as 0, across all passengers and journeys. Free
     * bags therefore count as no selection. The sum is only taken when the first journey is
     * long-haul; otherwise total stays 0 and the method returns true.
     */
    private fun noBagSelected(): Boolean {
        var total = 0f

        if (bookFlight.airJourneys[0].isLonghaul) {
            val airJourneys = bookFlight.airJourneys

            for (airPassenger in passengerList) {
                for (airJourney in airJourneys) {
                    for (bag in getPassengerBag(airPassenger, airJourney)) {
                        total += bag.cost?.cost ?: 0f
                    }
                }
            }
        }

        return total == 0f
    }

    /**
     * The second flag depends on price alone: it is false when price is 0, while totalPrice is
     * still passed through.
     */
    private fun updateAncillaryTotalBar() {
        continueButton.setPricesAndVisibility(
            true,
            price > 0f,
            totalPrice.toDouble(),
            price.toDouble()
        )
    }

    override fun continueAction() {
        // takeIf yields the manager only when it reports no connection. The return inside run then
        // leaves continueAction before any check or request.
        internetActionManager?.takeIf { !it.isInternetAvailable() }?.run {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.no_internet_connection)
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.create()
            builder.show()
            return
        }

        // The flag is kept on bookFlight, so the warning appears once per booking. Its CONTINUE
        // button comes back through onEvent into this method, which then skips this branch.
        if (!bookFlight.isAttentionBagsShowed && bagsNotSelectedForLH()) {
            bookFlight.isAttentionBagsShowed = true
            BagsNotSelectedLHDialogFragment().show(childFragmentManager, "BagsNotSelectedLHDialogFragment")
        } else if (noBagSelected()) {
            displayNoCheckedBagsAddedDialog()
        } else {
            analytics.trackClickEvent(ClickEvent("ContinueButton", getString(screenName)))

            // Passengers are matched by equality. For each match the target's bags are replaced,
            // not merged, because the map is cleared before copying.
            for (ap in passengerList) {
                for (passengerWithoutBags in passengersWithoutInfants) {
                    if (ap == passengerWithoutBags) {
                        passengerWithoutBags.bags.clear()
                        if (ap.bags != null && passengerWithoutBags.bags != null) {
                            passengerWithoutBags.bags.putAll(ap.bags)
                        }
                    }
                }
            }

            generateCodeList()

            // Existing bag ancillaries are removed first; new bag selections are only sent from
            // this request's success callback.
            val removeAncillariesRequest = RemoveAncillariesRequest(AncillaryType.BAGS, true)

            class RemoveAncillariesCallback : ServiceLoadListener<String?> {
                override fun onLoadDataFinish(data: String?) {
                    // With nothing to update, the bag requests are skipped and the flow goes
                    // straight to preparing the reservation.
                    if (codesMapForRequest.size() == 0) {
                        prepareReservation()
                    } else {
                        class UpdateBagResponseListener : SingleObserver<List<ResponseBody?>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onSuccess(t: List<ResponseBody?>) {
                                prepareReservation()
                            }

                            override fun onError(e: Throwable) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                displayUnableToCompleteRequestDialog()
                            }
                        }

                        val bagService = BagService()
                        // One request is sent per index from 0 to size minus 1; for a size of 3,
                        // requests go out for 0, 1 and 2. flatMapSingle lets them run at the same
                        // time, and toList waits for all of them. Any single error goes to
                        // onError, so prepareReservation is not called.
                        Observable.range(0, codesMapForRequest.size())
                            .flatMapSingle { i: Int? ->
                                bagService.updateSelectedBagsAsync(
                                    generateUpdateBagRequest(i!!)
                                )
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toList()
                            .subscribe(UpdateBagResponseListener())

                        InternetActionManager.existing.drainPending(false, false)
                    }
                }

                override fun onErrorLoad(e: ServiceError?) {
                    displayUnableToCompleteRequestDialog()
                }
            }

            val restClient = ServicesRestClient()
            restClient.removeAncillariesForView(removeAncillariesRequest, RemoveAncillariesCallback())
        }
    }

    override fun getPassengerHorizontalListAdapter(): PassengerIconAdapter {
        return PassengerBagsAdapter(layoutInflater, activity, passengerList, bookFlight.isLonghaul)
    }

    override fun getScreenName(): Int
        = R.string.BKNG_AddBags

    override fun getStrategy(): BasketLayout.BasketStrategyType
        = BasketLayout.BasketStrategyType.SHOPPING

    override fun startNextFragmentWithSportCheck() {
        startNextFragment(SearchTravelExtrasFragment())
    }

    /**
     * The last network step of the continue chain. The summary is mapped with toTripSummary, and
     * the next screen opens only when the mapped result is not null.
     */
    fun getTripSummary() {
        val flightService = TripsService()

        flightService.getTripSummary(
            null,
            null,
            object : IxtaBexResponseListener<TripSummaryResponse> {
                override fun onSuccess(response: TripSummaryResponse?) {
                    val tripSummary = response.toTripSummary()
                    tripSummary?.let {
                        // The newer purchase screen in ADD_BAGS mode is used only when the local
                        // toggle is on and remote config does not disable it. Otherwise the older
                        // review screen is built.
                        val nextFragment: Fragment = if (
                            (
                                    Configs.getInstance()
                                        .featureTogglesConfig
                                        .managePurchaseRefactoringEnabled
                                    ) && !FirebaseRemoteConfigWrapper.isPurchaseRefactoringDisabled()
                        ) {
                            val args = Bundle().apply {
                                putParcelable("tripSummary", it)
                                putParcelable("mode", BookingFlowMode.ADD_BAGS)
                            }
                            PurchaseFragment().apply { arguments = args }
                        } else {
                            ReviewAndPurchaseFragment.createAddBags(tripSummary)
                        }
                        // The next fragment's arguments are reused, or a new bundle is created.
                        // bookFlight is copied over through BundleValueCache only if this fragment
                        // has arguments.
                        val nextArguments = nextFragment.arguments ?: Bundle()
                        arguments?.let { args ->
                            BundleValueCache.putBundleValue(
                                nextArguments,
                                "bookFlight",
                                BundleValueCache.getFromBundle(args, "bookFlight", BookFlight::class.java)
                            )
                        }
                        nextFragment.arguments = nextArguments
                        startFragment(nextFragment)
                    }
                }

                override fun onFailure(response: TripSummaryResponse?, error: ServiceError) {
                    displayUnableToCompleteRequestDialog()
                }
            }
        )
    }

    /**
     * Long-haul trips use a FlightBagController wrapped in LongHaulBagListener, so the price bar
     * updates on every change. Other trips keep the parent's bag view.
     */
    override fun loadBagsView() {
        if (bookFlight.isLonghaul) {
            val controller = FlightBagController(
                context,
                layoutInflater,
                LongHaulBagListener(bagSelectionListener),
                analyticsClickListener
            )

            controller.attachView(content)
            bagController = controller
        } else {
            super.loadBagsView()
        }
    }

    /**
     * Receives the button choice posted from the long-haul warning dialog. Only CONTINUE re-runs
     * continueAction; any other value, including null, is ignored.
     */
    @Subscribe
    fun onEvent(button: BagsNotSelectedLHDialogFragment.Buttons?) {
        if (button == BagsNotSelectedLHDialogFragment.Buttons.CONTINUE) {
            continueAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs a context, so it is fetched here rather than at construction.
        internetActionManager = InternetActionManager.getOrCreate(requireContext())

        continueButton.setPricesAndVisibility(
            true,
            price > 0f, totalPrice.toDouble(), price.toDouble()
        )

        AnalyticsTracker.trackEvent(87, "Make - Add Bags View - Android")
    }

    override fun getBagsInfoScreenName() = R.string.BKNG_Bags_Info

    /**
     * Lets the parent handler update the selection first, then refreshes the price bar so it
     * reflects the new price.
     */
    inner class LongHaulBagListener(listener: BaseFlightBagFragment.BagController.SelectionListener?) :
        BaseFlightBagFragment.BagSelectionHandler(listener) {
        override fun onBagAdded(bag: Bag) {
            super.onBagAdded(bag)
            updateAncillaryTotalBar()
        }

        override fun onBagRemoved(bag: Bag) {
            super.onBagRemoved(bag)
            updateAncillaryTotalBar()
        }
    }

    /**
     * Runs after the bag updates succeed, and getTripSummary runs only after this succeeds, which
     * keeps the purchase screen from opening before the reservation data is sent.
     */
    fun prepareReservation() {
        val flightService = FlightService()
        flightService.addPurchasePageData(object : IxtaBexResponseListener<PrepareReservationsResponse> {

            override fun onSuccess(response: PrepareReservationsResponse?) {
                getTripSummary()
            }

            override fun onFailure(response: PrepareReservationsResponse?, error: ServiceError) {
                displayUnableToCompleteRequestDialog()
            }
        })
    }
}
