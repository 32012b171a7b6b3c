/*
 * Runs the check-in seat selection screen on top of SeatsFragment. It builds its view model from
 * the "bookFlight" and "ancillariesRS" arguments. After the base view is inflated, it wires
 * LiveData observers that keep a "sit me anywhere" checkbox, the basket component and the current
 * seat map in step with the view model. Navigation events open the review or travel-extras screen,
 * passing the booking on in their arguments, or show a clearance dialog. User toggles of the
 * checkbox go back to the view model through setExtrasEnabled.
 */
package com.ixtabex.architecture.screen.seats.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import com.ixtabex.architecture.screen.seats.viewmodel.CheckInSeatsViewModel
import com.ixtabex.checkin.view.CheckInReviewFragment
import com.ixtabex.checkin.view.CheckInTravelExtrasFragment
import com.ixtabex.checkin.view.ClearanceDialogFragment
import com.ixtabex.core.di.ViewModelFactories.createSeatsViewModel
import com.ixtabex.core.di.viewModel
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.view.custom.layout.SeatMapLayout
import com.ixtabex.mobile.R
import com.ixtabex.network.model.airplane.SeatMapResponseJSON
import com.ixtabex.search.model.book.BookFlight
import app.booking.viewmodel.BookingViewModel.ExtrasViewModel
import app.booking.viewmodel.BookingViewModel.ExtrasViewModel.ExtrasScreen

class CheckInSeatsFragment : SeatsFragment() {

    /**
     * Both bundle values are required: if either is missing from the arguments, the !! throws when
     * the view model is created.
     */
    override val viewModel: ExtrasViewModel by viewModel<CheckInSeatsViewModel> {
        val bookFlight = BundleValueCache.getFromBundle(requireArguments(), "bookFlight", BookFlight::class.java)!!
        val ancillariesRS = BundleValueCache.getFromBundle(
            requireArguments(), "ancillariesRS", SeatMapResponseJSON::class.java
        )!!
        createSeatsViewModel(bookFlight, ancillariesRS, requireContext(), arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base class produces the view, and binding and maps are only read after this call, so
        // it must stay first.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val bookFlight = BundleValueCache.getFromBundle(requireArguments(), "bookFlight", BookFlight::class.java)!!
        val longHaul = bookFlight.isLonghaul
        // The basket uses the check-in strategy, and the long-haul flag comes from the same
        // booking passed in the arguments.
        binding.baseLayoutWithTotalContinueComponent.setupBasket(this, BasketLayout.BasketStrategyType.CHECK_IN, longHaul)

        viewModel.priceState.observe(viewLifecycleOwner) { seatState ->
            seatState ?: return@observe
            // The checkbox is built only on the first price state; later emissions find it by id
            // and reuse it, so repeated states never add a second one.
            var sitMeAnywhereCheckBox = view?.findViewById<CheckBox>(R.id.check_in_seat_anywhere)
            if (sitMeAnywhereCheckBox == null) {
                sitMeAnywhereCheckBox = CheckBox(activity).apply {
                    id = R.id.check_in_seat_anywhere
                    setText(R.string.select_seats_sit_me_anywhere)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.palette_dark_storm))
                }
                // addView gives the child the container's own layout params, so the cast below
                // only holds while seatContent is a LinearLayout.
                binding.seatContent.addView(sitMeAnywhereCheckBox)
                (sitMeAnywhereCheckBox.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(resources.getDimensionPixelSize(R.dimen.sit_me_anywhere_margin), 0, 0, 0)
                }
            }
            // Detach the listener while syncing the state so the view model is not notified
            sitMeAnywhereCheckBox.setOnCheckedChangeListener(null)
            sitMeAnywhereCheckBox.isChecked = seatState.hasSelectedSeats
            sitMeAnywhereCheckBox.setOnCheckedChangeListener(sitMeAnywhereCheckedChangeListener)
            sitMeAnywhereCheckBox.visibility = if (seatState.hasSeatsLeft) View.VISIBLE else View.GONE
            sitMeAnywhereCheckBox.isEnabled = seatState.hasSeatsRight
        }

        viewModel.stepEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && !event.isConsumed) {
                val message = event.consume() ?: return@observe
                ErrorDialogFragment.newMessageDialog(message).show(childFragmentManager, "DISABLED_EXIT_ERROR")
            }
        }

        viewModel.isSkipEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.baseLayoutWithTotalContinueComponent.isEnabled = enabled == true && (viewModel.isLoading.value == true ||
                    viewModel.isPriceVisible)
        }

        viewModel.screenEvents.observe(viewLifecycleOwner) { event ->
            val navigation = event?.consume() ?: return@observe
            when (navigation.screen) {
                ExtrasScreen.Review -> {
                    val fragment = CheckInReviewFragment()
                    // Review falls back to an empty bundle, so the booking is attached whenever it
                    // is in this fragment's arguments.
                    val args = navigation.bundle ?: Bundle()
                    fragment.arguments = args
                    val book: BookFlight? =
                        BundleValueCache.getFromBundle(requireArguments(), "bookFlight", BookFlight::class.java)
                    book?.also { BundleValueCache.putBundleValue(args, "bookFlight", it) }
                    startIxtabexFlightFragment(fragment, true)
                }

                ExtrasScreen.TravelExtras -> {
                    val args = navigation.bundle
                    val fragment = CheckInTravelExtrasFragment()
                    fragment.arguments = args
                    val book: BookFlight? =
                        BundleValueCache.getFromBundle(requireArguments(), "bookFlight", BookFlight::class.java)
                    // Unlike Review, a null navigation bundle is kept, so the travel-extras
                    // fragment then gets null arguments and no booking.
                    if (args != null && book != null) {
                        BundleValueCache.putBundleValue(args, "bookFlight", book)
                    }
                    startIxtabexFlightFragment(fragment, true)
                }

                ExtrasScreen.ClearanceFailed -> {
                    // This dialog goes on the parent fragment manager, while error messages use
                    // this fragment's child manager.
                    ClearanceDialogFragment().show(parentFragmentManager, ClearanceDialogFragment::class.java.simpleName)
                }

                else -> Unit
            }
        }

        viewModel.isContinueEnabled.observe(viewLifecycleOwner) { isContinueEnabled ->
            val seatMapLayout = maps[viewModel.progress.value ?: -1]
            if (seatMapLayout is SeatMapLayout) {
                seatMapLayout.setGuardianMap(isContinueEnabled == true)
            }
        }

        viewModel.totalPrice.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                binding.baseLayoutWithTotalContinueComponent.updateBasket(result.bookFlight)
                // The basket can expand when seats are selected or its total is above zero. For
                // example, no seats but a total of 12.5 still makes it expandable.
                binding.baseLayoutWithTotalContinueComponent.setExpandable(result.hasSelectedSeats || binding.baseLayoutWithTotalContinueComponent.getTotalPrice() > 0)
            }
        }

        return view
    }

    override fun onResume() {
        // The view model is told about the resume only after a back press, and before the base
        // class resumes.
        if (isBackPressed) {
            viewModel.onResume()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fixed screen id and name are tracked each time the view is created.
        AnalyticsTracker.trackScreen(109, "Checkin - Select Seat")
    }

    override fun getScreenName(): Int = R.string.CHIN_SelectSeats

    override fun getSeatInfoScreenName(): Int = R.string.CHIN_Seat_Info

    /**
     * The listener only touches viewModel when the box is toggled. The price observer detaches it
     * during programmatic updates, so only user changes reach setExtrasEnabled.
     */
    private val sitMeAnywhereCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.setExtrasEnabled(isChecked)
    }
}
