/*
 * An abstract fragment that shows one seat map per flight segment from a BookingViewModel and
 * passes the user's seat, passenger and segment choices back to that view model. onCreateView
 * inflates the binding and wires two horizontal lists. It then observes the view model's LiveData:
 * segments builds or replaces the view kept in `maps` for each segment index, selectionFlags
 * toggles those views, seatStates repaints the map at the current progress index, and one-shot
 * events show snackbars or open the legend screen. The binding exists only between onCreateView
 * and onDestroyView. Subclasses supply the view model.
 */
package com.ixtabex.architecture.screen.seats.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.SeatMapDetails
import com.ixtabex.core.view.SeatsLegendFragment
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.custom.layout.CenterLinearLayoutManager
import com.ixtabex.core.view.custom.layout.SeatMapLayout
import com.ixtabex.core.view.custom.view.SeatView
import com.ixtabex.databinding.SeatsLayoutBinding
import com.ixtabex.databinding.SeatsNotAvailableBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.callback.TypedClickListener

/**
 * Shows seat map and allow to select seats.
 */
abstract class SeatsFragment : BaseIxtaBexFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; `binding` throws a NullPointerException if
     * read outside that window.
     */
    private var _binding: SeatsLayoutBinding? = null

    protected val binding
        get() = _binding!!
    protected abstract val viewModel: BookingViewModel

    /**
     * Segment index to the view currently shown for that segment inside flightBagsContent; read by
     * the segments, selectionFlags and seatStates observers.
     */
    protected val maps = mutableMapOf<Int, View>()

    /**
     * Last seat event that opened the legend screen, so a re-attached observer does not open it
     * again.
     */
    private var handledSeatEvent: Any? = null

    abstract fun getSeatInfoScreenName(): Int

    /**
     * Picks one of three views: a non-null seatMapName is passed to getSeatMapErrorView as the
     * error key, an empty seatMap gives the generic error view, and otherwise a SeatMapLayout is
     * built. For example, seatMapName null with three seat rows yields a SeatMapLayout.
     */
    private fun getSeatMapView(holder: SeatMapDetails): View {
        val view = if (holder.seatMapName != null) {
            getSeatMapErrorView(holder.seatMapName)
        } else if (holder.seatMap.isEmpty()) {
            getSeatMapErrorView(getString(R.string.seats_generic_error_message))
        } else {
            val seatMapLayout: SeatMapLayout =
                SeatMapLayout(context, holder.seatMap, object : TypedClickListener() {
                    override fun onViewClicked(seatImageView: SeatView?) {
                        // A null SeatView is ignored; otherwise its seat goes to the view model.
                        seatImageView?.let { viewModel.selectSeat(it.seat) }
                    }
                }, null, false, !holder.flagB)

            // Only SeatMapLayout views get flagC; the error views have no such property.
            seatMapLayout.isBusiness = holder.flagC

            seatMapLayout
        }

        return view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container here, because the fragment returns the root and the system
        // attaches it.
        _binding = DataBindingUtil.inflate(inflater, R.layout.seats_layout, container, false)
        // Lets data-binding expressions observe LiveData for as long as the view, not the
        // fragment, is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        val flightAdapter = FlightItemAdapter()
        val passengerAdapter = PassengerSeatAdapter()
        binding.flightBagsFlightList.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.flightBagsFlightList.adapter = flightAdapter
        binding.flightBagsPassengerList.layoutManager =
            CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.flightBagsPassengerList.adapter = passengerAdapter
        // New passenger items appear without an add animation.
        binding.flightBagsPassengerList.itemAnimator?.addDuration = 0

        // A position picked in the flight list is passed to selectPassenger.
        flightAdapter.selectionListener = object : SeatPositionListener {
            override fun onPositionChanged(position: Int) {
                viewModel.selectPassenger(position)
            }
        }

        // Count changes reported by the passenger list are passed to removePassenger.
        passengerAdapter.selectionListener = object : SeatCountListener {
            override fun onCountChanged(count: Int) {
                viewModel.removePassenger(count)
            }
        }

        viewModel.passengers.observe(viewLifecycleOwner, {
            binding.flightBagsPassengerList.smoothScrollToPosition(it?.seatIndex ?: 0)
        })

        viewModel.progress.observe(viewLifecycleOwner, {
            // progress holds the current segment index; null counts as 0. Every item is redrawn so
            // the highlight moves, and the content scrolls back to the top.
            flightAdapter.selectedPosition = it ?: 0
            flightAdapter.notifyDataSetChanged()
            binding.baseBookFragmentContent.scrollTo(0, 0)
        })

        viewModel.segments.observe(viewLifecycleOwner, { holders ->
            if (holders.isNullOrEmpty()) {
                // With no segments, only slot 0 is swapped for the generic error view.
                val view = getSeatMapErrorView(getString(R.string.seats_generic_error_message))
                binding.flightBagsContent.removeView(maps[0])
                binding.flightBagsContent.addView(view)
                maps[0] = view
            } else {
                // An index already in `maps` has its old view removed and the new one inserted at
                // that index; an unseen index is appended. A second emission of two segments
                // therefore replaces children 0 and 1 instead of adding more.
                holders.forEachIndexed { index, seatMapDetails ->
                    val seatMapView = getSeatMapView(seatMapDetails)
                    if (maps[index] != null) {
                        binding.flightBagsContent.removeView(maps[index])
                        binding.flightBagsContent.addView(seatMapView, index)
                    } else {
                        binding.flightBagsContent.addView(seatMapView)
                    }
                    maps[index] = seatMapView
                }
            }
        })

        viewModel.selectionFlags.observe(viewLifecycleOwner, { availability ->
            if (availability != null) {
                for ((key, value) in availability) {
                    // Keys with no stored view are skipped.
                    val view = maps[key] ?: continue
                    view.isVisible = value
                }
            }
        })

        viewModel.seatStates.observe(viewLifecycleOwner, {
            // Throws if progress has not emitted yet, so progress must be set before seat states
            // arrive.
            val segmentIndex = viewModel.progress.value!!

            val view = maps[segmentIndex]

            // Error views are not SeatMapLayout, so their segments ignore seat states.
            if (view is SeatMapLayout) {
                view.applySeatStates(it)
            }
        })

        viewModel.priceChange.observe(viewLifecycleOwner, {
            // Keeps the component's current price text; a null pair gives false and 0.0.
            binding.baseLayoutWithTotalContinueComponent.setPricesAndVisibility(
                true, it?.first ?: false,
                binding.baseLayoutWithTotalContinueComponent.price, it?.second ?: 0.0
            )
        })

        viewModel.counterEvents.observe(viewLifecycleOwner, {
            // The event is consumed, so a re-attached observer, such as after the view is
            // recreated, does not show the message again.
            if (it != null && !it.isConsumed) {
                SnackbarHelper.showMessageResId(
                    binding.root,
                    it.consume()!!,
                )
            }
        })

        viewModel.errorEvents.observe(viewLifecycleOwner, {
            if (it != null && !it.isConsumed) {
                SnackbarHelper.showMessage(
                    binding.root,
                    it.consume(),
                )
            }
        })

        viewModel.navigationEvents.observe(viewLifecycleOwner, {
            if (it != null && !it.isConsumed) {
                // The error's resource id is formatted with its arguments.
                val error = it.consume()!!
                SnackbarHelper.showMessage(
                    binding.root,
                    getString(error.resId, *error.arguments),
                )
            }
        })

        viewModel.seatEvents.observe(viewLifecycleOwner, {
            // peekValue leaves the event unconsumed, so the identity check against
            // handledSeatEvent is what stops the legend from reopening for the same event.
            if (it != null && !it.isConsumed && it !== handledSeatEvent) {
                handledSeatEvent = it
                val data = it.peekValue()
                startFragment(
                    SeatsLegendFragment.newInstance(
                        data.placeTypeFloatMap,
                        data.currency,
                    )
                )
            }
        })

        // Clicking the total/continue component asks the view model to refresh.
        binding.baseLayoutWithTotalContinueComponent.setOnClickListener {
            viewModel.refresh()
        }

        binding.viewModel = viewModel

        // The button is added to the container even though its return type is nullable;
        // initLegendButton never returns null.
        val legendButton = initLegendButton()
        binding.flightBagsSportLayoutRelativeContainer.addView(legendButton)
        legendButton?.setOnClickListener {
            viewModel.clearSelection()
        }

        viewModel.isLoading.observe(viewLifecycleOwner, {
            // Shown only while isLoading is true; null hides it.
            legendButton?.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        // seats special offer banner
        binding.seatContentSpecialOfferBanner.specialOfferBannerMessage.text =
            Html.fromHtml(resources.getString(R.string.seats_special_offer_banner_message))
        // The banner shares the legend button's action and is shown only while isSubmitEnabled is
        // true.
        binding.seatContentSpecialOfferBanner.root.setOnClickListener {
            viewModel.clearSelection()
        }
        viewModel.isSubmitEnabled.observe(viewLifecycleOwner, {
            with(binding.seatContentSpecialOfferBanner.root) {
                this.visibility = if (it) View.VISIBLE else View.GONE
            }
            }
        )

        return binding.root
    }

    /**
     * Inflated without a parent, so the layout params are built here: below the passenger list,
     * centred, with a top margin of default_margin. The cast throws if the layout's root is not a
     * Button.
     */
    private fun initLegendButton(): Button? {
        val button = LayoutInflater.from(activity)
            .inflate(R.layout.legend_button, null) as Button

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.addRule(RelativeLayout.BELOW, R.id.flight_bags_passenger_list)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.setMargins(
            0,
            resources.getDimensionPixelOffset(R.dimen.default_margin),
            0,
            0
        )

        button.layoutParams = params

        return button
    }

    /**
     * Two known keys choose a specific description string. Any other value, including the generic
     * message, leaves the layout's own description unchanged, so the passed text itself is never
     * shown.
     */
    open fun getSeatMapErrorView(error: String): View {
        val seatsNotAvailableBinding: SeatsNotAvailableBinding =
            SeatsNotAvailableBinding.inflate(LayoutInflater.from(context))

        when (error) {
            "map_should_be_hidden_for_gds_without_seats" -> seatsNotAvailableBinding
                .seatsNotAvailableDescriptionTextView.text =
                getString(R.string.check_in_seats_without_predefined_seat_gds)
            "map_should_be_hidden_for_gds_with_seats" -> seatsNotAvailableBinding.seatsNotAvailableDescriptionTextView.text =
                getString(R.string.check_in_seats_with_predefined_seat_gds)
            else -> Unit
        }
        return seatsNotAvailableBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done before _binding is cleared, because it needs the binding and drops the listener
        // that onViewCreated set.
        binding.baseLayoutWithTotalContinueComponent.setOnButtonHeightChangeListener(null)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume.
        actionBarController.setTitle(getString(R.string.select_seats))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.baseLayoutWithTotalContinueComponent.setSubTotalText(R.string.seats_total_title)
        // Each height change of the continue component is forwarded so the content padding follows
        // it.
        binding.baseLayoutWithTotalContinueComponent.setOnButtonHeightChangeListener {
            onContinueComponentHeightChanged(
                it
            )
        }
    }

    /**
     * Only the bottom padding changes, set to the reported height; the other sides are kept.
     */
    private fun onContinueComponentHeightChanged(continueButtonHeight: Int) {
        binding.baseLayoutWithTotalContentLayout.setPadding(
            binding.baseLayoutWithTotalContentLayout.paddingLeft,
            binding.baseLayoutWithTotalContentLayout.paddingTop,
            binding.baseLayoutWithTotalContentLayout.paddingRight,
            continueButtonHeight
        )
    }
}
