/*
 * Runs the seat-selection step of a booking flow. It reads a BookFlight from the fragment
 * arguments through BundleValueCache, plus an optional TripSummary parcelable, and hands both to a
 * factory that builds the seat view model. onCreateView sets up the basket layout and observes the
 * view model's LiveData streams. Each one-shot flight event opens the matching next screen with
 * the BookFlight in a fresh bundle, while back events show an error dialog. Summary updates
 * refresh the basket, and trip-info emissions show a second-leg dialog that asks the view model to
 * refresh.
 */
package com.ixtabex.architecture.screen.seats.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtabex.IxtaBexApplication
import com.ixtabex.architecture.screen.seats.viewmodel.BookSeatsViewModel
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.viewModels
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.mobile.R
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.view.MakeBagFragment
import com.ixtabex.search.view.SearchFlightBagFragment
import com.ixtabex.search.view.SearchTravelExtrasFragment
import com.ixtabex.search.view.SeatsSecondLegDialogFragment
import app.booking.viewmodel.BookingViewModel
import analytics.AnalyticsTracker.trackScreen

open class MakeSeatsFragment : SeatsFragment() {

    /**
     * The factory lambda runs only when viewModel is first accessed, so arguments must already
     * hold a "bookFlight" entry by then; otherwise the !! throws.
     */
    override val viewModel: BookingViewModel.TripSummaryViewModel by viewModels<BookSeatsViewModel> {
        val bookFlight = BundleValueCache.getFromBundle(
            arguments!!,
            "bookFlight",
            BookFlight::class.java
        )!!
        // Unlike bookFlight, the summary is optional: a missing "tripSummary" entry passes null to
        // the factory.
        val summary = arguments?.let {
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("tripSummary", TripSummary::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<TripSummary>("tripSummary")
            }
        }
        ViewModelFactories.createSeatSelectionViewModel(
            bookFlight,
            summary,
            AnalyticsTracker.from(IxtaBexApplication.getContext()),
        )
    }

    override fun getScreenName(): Int = R.string.BKNG_SelectSeats
    override fun getSeatInfoScreenName(): Int = R.string.BKNG_Seat_Info

    /**
     * The three open helpers differ only in the fragment they start, and each stores the
     * BookFlight under the same "bookFlight" key this fragment reads its own arguments from.
     */
    private fun openBagsFragment(bookFlight: BookFlight) {
        val bagsFragment = MakeBagFragment()
        val args = Bundle()
        BundleValueCache.putBundleValue(
            args,
            "bookFlight",
            bookFlight,
        )
        bagsFragment.arguments = args
        startIxtabexFlightFragment(bagsFragment, true)
    }

    private fun openLhBagsFragment(bookFlight: BookFlight) {
        val bagsFragment = SearchFlightBagFragment()
        val args = Bundle()
        BundleValueCache.putBundleValue(
            args,
            "bookFlight",
            bookFlight,
        )
        bagsFragment.arguments = args
        startIxtabexFlightFragment(bagsFragment, true)
    }

    private fun openTravelExtrasFragment(bookFlight: BookFlight) {
        val extrasFragment = SearchTravelExtrasFragment()
        val args = Bundle()
        BundleValueCache.putBundleValue(
            args,
            "bookFlight",
            bookFlight
        )
        extrasFragment.arguments = args
        startIxtabexFlightFragment(extrasFragment, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The flight is read from the arguments again here, not taken from the view model, only to
        // pick the basket's long-haul mode.
        val bookFlight = BundleValueCache.getFromBundle(
            arguments!!,
            "bookFlight",
            BookFlight::class.java
        )!!
        val isLonghaul = bookFlight.isLonghaul
        binding.baseLayoutWithTotalContinueComponent.setupBasket(
            this,
            BasketLayout.BasketStrategyType.SHOPPING,
            isLonghaul,
        )

        // Each event is opened only while isConsumed is false, and consuming it marks it handled,
        // so the value replayed to a re-created view does not open the screen again.
        viewModel.bookFlightUpdates.observe(viewLifecycleOwner) { bookFlight ->
            if (bookFlight != null && !bookFlight.isConsumed) {
                openBagsFragment(bookFlight.consume()!!)
            }
        }

        // Result events lead to travel extras, while the events stream below leads to the
        // long-haul bags screen instead of the standard one.
        viewModel.bookFlightResults.observe(viewLifecycleOwner) { bookFlight ->
            if (bookFlight != null && !bookFlight.isConsumed) {
                openTravelExtrasFragment(bookFlight.consume()!!)
            }
        }
        viewModel.bookFlightEvents.observe(viewLifecycleOwner) { bookFlight ->
            if (bookFlight != null && !bookFlight.isConsumed) {
                openLhBagsFragment(bookFlight.consume()!!)
            }
        }

        // A back event carries a message instead of a flight, and it is shown in a dialog on the
        // child fragment manager under a fixed tag.
        viewModel.backEvents.observe(viewLifecycleOwner) { message ->
            if (message != null && !message.isConsumed) {
                ErrorDialogFragment.newMessageDialog(message.consume()!!)
                    .show(
                        childFragmentManager,
                        "DISABLED_EXIT_ERROR",
                    )
            }
        }

        // Every summary emission goes to the basket unchanged, with no null check in this
        // observer.
        viewModel.tripSummary.observe(viewLifecycleOwner) { summary ->
            binding.baseLayoutWithTotalContinueComponent.updateBasket(summary)
        }

        // The emitted value is not inspected, so each emission shows a new dialog, and its click
        // listener ignores its arguments and calls refresh.
        viewModel.tripInfo.observe(viewLifecycleOwner) {
            SeatsSecondLegDialogFragment().apply {
                setOnClickListener { dialog, which -> viewModel.refresh() }
            }.show(childFragmentManager, this::class.java.simpleName)
        }

        binding.baseLayoutWithTotalContinueComponent.setExpandable(true)

        return view
    }

    override fun onResume() {
        // isBackPressed is inherited, and the view model is told about the back press before the
        // superclass resume runs.
        if (isBackPressed) {
            viewModel.onBackPressed()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen tracking runs after the superclass has finished its own view setup.
        trackScreen(86, "Make - Selects Seats View - Android")
    }
}
