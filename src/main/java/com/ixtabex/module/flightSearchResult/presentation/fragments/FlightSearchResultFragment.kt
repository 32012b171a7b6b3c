/*
 * Screen listing the flights for one bound of a search, with a horizontal bar of nearby dates
 * above the fare cards. FlightSearchResultViewModel drives everything. onViewCreated wires both
 * adapters, then subscribes through initializeObservers, and only then starts the load with
 * prepareToLoadFixedResult, so each emission already has a handler. Date-bar states update the
 * adapter's loading and availability flags, which the scroll listener checks before asking for
 * more dates. Fixed-result states fill the fare list or show the empty and error views. Picking a
 * journey opens FareInfoSelectionFragment, whose result returns through a fragment result listener
 * and leads on to the next bound, summary, passenger or purchase screens.
 */
package com.ixtabex.module.flightSearchResult.presentation.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.IxtaBexApplication
import com.ixtabex.Configs
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.model.TripInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.DividerSpacingDecoration
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.ManageFlowUtils
import com.ixtabex.core.utils.filter
import com.ixtabex.core.view.CTADialogFragment
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment
import com.ixtabex.core.view.base.ei.BaseEIFlightSummaryFragment
import com.ixtabex.core.view.custom.layout.CenterLinearLayoutManager
import com.ixtabex.core.view.custom.view.SearchFlightSmarterNoFlightView
import com.ixtabex.databinding.FlightSearchBinding
import com.ixtabex.home.utils.HtmlLinkExtractor
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.model.BoxeverEventData
import com.ixtabex.module.flightSearchResult.model.FixedResultViewInfoData
import com.ixtabex.module.flightSearchResult.model.FlightSummaryFragmentData
import com.ixtabex.module.flightSearchResult.model.NextBoundFragmentData
import com.ixtabex.module.flightSearchResult.presentation.adapters.FareCardAdapter
import com.ixtabex.module.flightSearchResult.presentation.adapters.FlexInfoBarAdapter
import com.ixtabex.module.flightSearchResult.presentation.states.FixedInformationState
import com.ixtabex.module.flightSearchResult.presentation.states.FlexInformationState
import com.ixtabex.module.flightSearchResult.presentation.viewholders.EmptyFlexResultViewHolder
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel
import com.ixtabex.module.purchase.presentation.BookingFlowMode
import com.ixtabex.module.purchase.presentation.PurchaseFragment
import com.ixtabex.network.model.boxever.BoxeverFactory
import com.ixtabex.network.utils.Boxever
import com.ixtabex.search.callback.FragmentResultCallback
import com.ixtabex.search.model.Constants
import com.ixtabex.search.FlightSoldOutDialogFragment
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.view.BookingFlightSoldOutDialogFragment
import com.ixtabex.search.view.SaverUpgradeToSmartMessageDialogFragment
import com.ixtabex.search.view.SearchFlightFragment
import com.ixtabex.search.view.SearchPassengerDetailsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.ParseException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import webcontent.BindedWebView

private const val SAVER_TO_SMART_DIALOG_TAG = "SAVER_TO_SMART_DIALOG_TAG"
private const val DAYS_GAP = 3

@AndroidEntryPoint
class FlightSearchResultFragment : Hilt_FlightSearchResultFragment(), SearchFlightSmarterNoFlightView.Listener,
    CTADialogFragment.CTAButtonListener, FlightSoldOutDialogFragment.SoldOutDialogListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window.
     */
    private var _binding: FlightSearchBinding? = null
    internal val viewModel: FlightSearchResultViewModel by viewModels()

    private val binding get() = _binding!!

    /**
     * Null items from the bar are dropped. Non-null ones take the same path as taps forwarded by
     * the empty-result view through onFlexDayItemSelection.
     */
    private val flexInfoBarAdapter by lazy { FlexInfoBarAdapter { item -> item?.let(::onFlexDayItemClicked) } }
    /**
     * Tapping a card first records the journey in the view model's selected list, then opens the
     * fare picker for that journey's segments and fares.
     */
    private val fareCardAdapter by lazy { FareCardAdapter { journey, fares ->
        viewModel.setJourneyInfoInSelectedFlightList(journey)
        openFareInfoSelection(journey.segments, fares)
    } }

    private lateinit var emptyFlexResultViewHolder: EmptyFlexResultViewHolder

    /**
     * Pages the date bar by checking the visible edges after every real scroll. A request is made
     * only when that side is available and not already loading. Those flags change only through
     * the view-model states handled below, so repeated scroll events during a load do not send
     * repeated requests.
     */
    private val flexBarScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also reports zero-delta scrolls after layout passes; these are skipped
            // so that only real movement can trigger a load.
            if (dx == 0 && dy == 0) return
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val lastVisible = layoutManager?.findLastVisibleItemPosition()
            val firstVisible = layoutManager?.findFirstVisibleItemPosition()

            // The left edge wins. While position 0 is visible the right edge is not checked, so a
            // bar short enough to show both ends only loads to the left.
            if (firstVisible == 0) {
                if (flexInfoBarAdapter.isLeftAvailable && !flexInfoBarAdapter.isLeftLoading) {
                    viewModel.onLoadFlexPreviousRange()
                }
            } else {
                // Example: with 14 items the last position is 13, and the next range is requested
                // once item 13 is the last visible one.
                val lastPosition: Int = flexInfoBarAdapter.itemCount - 1
                if (lastVisible == lastPosition && flexInfoBarAdapter.isRightAvailable && !flexInfoBarAdapter.isRightLoading) {
                    viewModel.onLoadFlexNextRange()
                }
            }
        }
    }

    /**
     * Every LiveData is observed with viewLifecycleOwner and every Flow is launched in its
     * lifecycleScope, so all handlers stop when the view is destroyed. This must run before
     * prepareToLoadFixedResult so that the first states are not missed.
     */
    private fun initializeObservers() {
        viewModel.loadedFlexInformation.observe(viewLifecycleOwner) {
            when (it) {
                is FlexInformationState.FlexInformationLoading -> onFlexResultLoading(it)
                is FlexInformationState.FlexInformationLoadSucceeded -> onFlexResultSuccess(it)
                is FlexInformationState.FlexInformationLoadFailed -> onFlexResultFailure(it)
                is FlexInformationState.FlexInformationInitial -> onFlexResultInitial(it)
                is FlexInformationState.FlexBarShouldBeUpdated -> onFlexResultUpdated(it)
            }
        }
        viewModel.loadedFixedInformation.observe(viewLifecycleOwner) {
            when (it) {
                is FixedInformationState.FixedInformationLoadSucceeded -> onFixedResultSuccess()
                is FixedInformationState.FixedInformationLoadFailed -> onFixedResultFailure(it)
            }
        }
        viewModel.updateFixedResultViewInfo.observe(viewLifecycleOwner) {
            updateFixedResultViewInfo(it)
        }
        // Only true values pass the filter, so a false or null value does not reopen the dialog.
        viewModel.onShowFareUnavailableMessage.filter { it == true }.observe(
            viewLifecycleOwner
        ) {
            showMessageDialog(
                R.string.saturday_night_message_unavailable_title,
                R.string.saturday_night_message_unavailable_message
            )
        }
        viewModel.onShowFareMoreExpensiveMessage.filter { it == true }.observe(
            viewLifecycleOwner
        ) {
            showMessageDialog(
                R.string.saturday_night_message_more_expensive_title,
                R.string.saturday_night_message_more_expensive_message
            )
        }
        viewModel.sendBoxeverSearchAndClearCardEvents.observe(viewLifecycleOwner) {
            sendBoxeverSearchAndClearCardEvents(it)
        }
        viewModel.showSaverMessage.observe(viewLifecycleOwner) { showSaverMessage(it) }
        viewModel.getOpenNextBoundFragment().observe(
            viewLifecycleOwner
        ) { onOpenNextBoundFragment(it) }
        viewModel.openFlightSummaryFragment.observe(
            viewLifecycleOwner
        ) { onOpenFlightSummaryFragment(it) }
        viewModel.showSelectionErrorMessage.filter { it == true }.observe(
            viewLifecycleOwner
        ) {
            onShowSelectionError()
        }
        // The loyalty programs default to an empty array. bookFlight is written into the bundle
        // already set by createPassengerDetailsFragment, so it travels with the new fragment.
        viewModel.showPassengerDetailsFlow.onEach {
            val fragment: Fragment = createPassengerDetailsFragment(viewModel.getPrograms() ?: emptyArray())
            val args = fragment.arguments ?: Bundle()
            BundleValueCache.putBundleValue(args, "bookFlight", viewModel.getBookFlight())
            startIxtabexFlightFragment(fragment, true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.showSoldOutMessageFlow.onEach {
            // Not cancelable, so the dialog can only be left through its own buttons.
            BookingFlightSoldOutDialogFragment().apply { isCancelable = false }
                .show(childFragmentManager, "BookingFlightSoldOutDialogFragment")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.openNextBoundFragmentFlow.onEach {
            manageFlowOpenNextBound(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The emitted trip summary is force-unwrapped, so a null emission throws here.
        viewModel.openReviewAndPurchaseFragment.onEach {
            onOpenReviewAndPurchaseFragment(
                viewModel.getBookFlight(),
                it!!,
                viewModel.selectedJourneyInfoMap
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getShowNoChangesMadeMessageFlow().onEach {
            SnackbarHelper.showSnackbar(
                view, R.string.message_manage_no_changes_made_to_flight, Snackbar.LENGTH_SHORT
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.getShowPartnerAirlineInfoMessage().onEach {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.manage_route_operated_by_partner)
                .show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Views exist only from here on; every binding access in the other callbacks depends on this
     * inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        _binding = FlightSearchBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the empty-date view, which starts visible. Its arrows move the fixed search one day
     * back or forward; the date label is cleared when the view model has no current search date.
     */
    private fun initEmptyFlexResultView() {
        val emptyView = binding.searchFlightEmptyFlexLayout
        emptyView.flexiSearchEmptyLayout.isVisible = true
        emptyFlexResultViewHolder = EmptyFlexResultViewHolder(emptyView)
        emptyFlexResultViewHolder.emptyFlexSearchDateTextView.text = viewModel.getCurrentSearchDate()
            ?.let { DateUtils.getInstance().displayDateFormat.format(it) }
        emptyFlexResultViewHolder.leftArrow.setOnClickListener { viewModel.loadFixedResultPreviousDay() }
        emptyFlexResultViewHolder.rightArrow.setOnClickListener { viewModel.loadFixedResultNextDay() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same string is the request key and the bundle key. The parcelable may be null and is
        // passed to onFareSelected unchanged, together with the fare screen name.
        setFragmentResultListener("FARE_SELECTION_RESULT") { _, bundle ->
            val fareInfo = bundle.getParcelable<FlightFareInfo>("FARE_SELECTION_RESULT")
            viewModel.onFareSelected(getString(getFareInfoScreenName()), fareInfo)
        }
        // Receives results posted under ACTION_ON_RESULT, such as the one goBackWithDateClear
        // sends. When needToGoBackOneMoreTime is set, the bundle is handed to targetFragment,
        // which must implement FragmentResultCallback or the cast throws, and this screen is
        // popped as well. Otherwise the view model handles the result.
        setFragmentResultListener(ACTION_ON_RESULT) { _, bundle ->
            if (bundle.getBoolean("needToGoBackOneMoreTime", false)) {
                (targetFragment as FragmentResultCallback).onFragmentResult(bundle, 0)
                onBackPressed()
            } else {
                viewModel.onResultReceived(bundle)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged before any view setup or data load.
        viewModel.logQuantumMetricEvent()
        with(binding) {
            initEmptyFlexResultView()

            searchFlightFlightsList.addItemDecoration(DividerSpacingDecoration(R.dimen.activity_horizontal_margin))
            searchFlightFlightsList.layoutManager = LinearLayoutManager(searchFlightFlightsList.context)
            searchFlightFlightsList.adapter = fareCardAdapter
            // Change animations are disabled for both lists because they are refreshed with full
            // notifyDataSetChanged calls.
            searchFlightFlightsList.itemAnimator = null

            searchFlightFlexBar.layoutManager = CenterLinearLayoutManager(
                searchFlightFlexBar.context,
                RecyclerView.HORIZONTAL,
                false
            )
            searchFlightFlexBar.adapter = flexInfoBarAdapter
            searchFlightFlexBar.itemAnimator = null
            // The paging touch slop needs a larger drag before the bar starts scrolling.
            searchFlightFlexBar.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
            // The scroll listener is attached only on the next main-thread turn, so scrolling
            // before that cannot trigger range loads.
            searchFlightFlexBar.post {
                searchFlightFlexBar.addOnScrollListener(flexBarScrollListener)
            }
        }
        initializeObservers()
        // The load starts last, once both lists and all observers are in place.
        viewModel.prepareToLoadFixedResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    /**
     * Both screen-name ids come from the view model; they are string resources turned into text
     * with getString before being passed to tracking calls.
     */
    override fun getScreenName(): Int = viewModel.getScreenName()

    fun getFareInfoScreenName(): Int = viewModel.getFareInfoScreenName()

    override fun onSearchAgain() {
        goBackToSearchAgainFragment()
    }

    override fun onSoldOutDialogNewSearchClick() {
        goBackToSearchAgainFragment()
    }

    override fun onFlexDayItemSelection(flexDayItem: FlexDayItem) {
        onFlexDayItemClicked(flexDayItem)
    }

    override fun onCTAButtonClick(tag: String?, resultCode: Int) {
        // The saver dialog is shown with the bound index appended to its tag, so only the dialog
        // for this bound matches (bound 1 gives "SAVER_TO_SMART_DIALOG_TAG1"). Other tags and
        // other result codes are ignored.
        val tagKeep = "SAVER_TO_SMART_DIALOG_TAG${viewModel.getFlightBoundIndex()}"
        when (tag) {
            tagKeep ->
                // 1 upgrades the saver fare, 2 keeps it
                when (resultCode) {
                    1 ->
                        viewModel.onUpgradeSaverFare(getString(screenName))
                    2 ->
                        viewModel.onKeepSaverFare(getString(screenName))
                    else -> {}
                }
        }
    }

    /**
     * Each resume disables the drawer, recomputes the title and brings the selected date back into
     * view.
     */
    override fun onResume() {
        super.onResume()
        actionBarController.disableDrawer()
        setAirportsHeader()
        scrollToInitialInFlexPosition()
    }

    /**
     * A negative selectedPosition means nothing is selected. Otherwise an immediate jump brings
     * the item into range, and a posted smooth scroll follows after layout.
     */
    private fun scrollToInitialInFlexPosition() {
        if (flexInfoBarAdapter.selectedPosition >= 0) {
            binding.searchFlightFlexBar.scrollToPosition(flexInfoBarAdapter.selectedPosition)
            smoothlyScrollToSelectedInFlexPosition()
        }
    }

    /**
     * Returns the index of the first journey that has a selected fare, or -1 (the same value as
     * RecyclerView.NO_POSITION) when none has one. For example, selections at indices 2 and 4 give
     * 2.
     */
    private fun checkFareSelection(flights: List<JourneyInfo>): Int {
        flights.indices.forEach { index ->
            if (flights[index].selectedFare != null) return index
        }
        return -1
    }

    /**
     * Converts an API-format date into the bar's format. A null input gives null, and an input
     * that fails to parse is logged and returned unchanged.
     */
    private fun getUIFlexDate(departDate: String?): String? {
        if (departDate != null) {
            try {
                val date = DateUtils.getInstance().apiDateFormat.parse(departDate)
                return DateUtils.getInstance().flexDateFormat.format(date!!)
            } catch (e: ParseException) {
                LogUtils2.logException(e)
                return departDate
            }
        }
        return departDate
    }

    /**
     * Error code 40 shows the server-error state; any other code shows the smarter empty view. The
     * day-by-day arrows are refreshed only when the date bar has no items.
     */
    private fun onFixedResultFailure(state: FixedInformationState.FixedInformationLoadFailed) {
        binding.searchFlightFlightsList.isVisible = false
        if (state.errorStatusCode != 40) {
            showSmarterEmptyResultView()
        } else {
            binding.searchFlightSmarterEmpty.showServerError()
        }
        binding.searchFlightSmarterEmpty.isVisible = true
        if (flexInfoBarAdapter.itemCount == 0) {
            updateEmptyFlexResultView()
        }
    }

    /**
     * Each nullable field of the state overwrites its adapter flag only when present, so null
     * keeps the previous value. An empty bar shows the empty-date view. Otherwise the bar is
     * refreshed, and while the left side is still loading it is moved back one item at the first
     * child's current left offset. For example, with item 5 first visible, the bar scrolls to 4.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onFlexResultFailure(state: FlexInformationState.FlexInformationLoadFailed) {
        state.isRightLoaded?.let {
            flexInfoBarAdapter.isRightLoading = it
        }
        state.isLeftLoaded?.let {
            flexInfoBarAdapter.isLeftLoading = it
        }
        state.isRightAllowed?.let {
            flexInfoBarAdapter.isRightAvailable = it
        }
        state.isLeftAllowed?.let {
            flexInfoBarAdapter.isLeftAvailable = it
        }
        if (flexInfoBarAdapter.itemCount == 0) {
            emptyFlexResultViewHolder.binding.flexiSearchEmptyLayout.isVisible = true
            updateEmptyFlexResultView()
        } else {
            var firstVisibleItemPosition = (binding.searchFlightFlexBar.layoutManager
                    as LinearLayoutManager)
                .findFirstVisibleItemPosition()
            flexInfoBarAdapter.notifyDataSetChanged()

            if (flexInfoBarAdapter.isLeftLoading && firstVisibleItemPosition > 0
                && binding.searchFlightFlexBar.layoutManager?.getChildAt(0) != null
            ) {
                (binding.searchFlightFlexBar.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(
                        --firstVisibleItemPosition,
                        binding.searchFlightFlexBar.layoutManager?.getChildAt(0)?.left ?: 0
                    )
            }
        }
    }

    /**
     * A successful fixed load also starts loading the package-travel directive page into the
     * activity's cache through BindedWebView.
     */
    private fun onFixedResultSuccess() {
        val cache = (requireActivity() as BaseIxtaBexActivity).cache
        BindedWebView(
            activity,
            Constants.PACKAGE_TRAVEL_DIRECTIVE_INFO_URL,
            HtmlLinkExtractor(),
            cache
        ).load()
    }

    /**
     * This state can only switch left loading off, never on: true && false gives false, and false
     * stays false.
     */
    private fun onFlexResultInitial(state: FlexInformationState.FlexInformationInitial) {
        flexInfoBarAdapter.isLeftAvailable = (
            flexInfoBarAdapter.isLeftAvailable && state.isLeftAllowed
        )
    }

    private fun onFlexResultLoading(state: FlexInformationState.FlexInformationLoading) {
        state.isLeftLoaded?.let {
            flexInfoBarAdapter.isLeftLoading = it
        }
        state.isRightLoaded?.let {
            flexInfoBarAdapter.isRightLoading = it
        }
    }

    /**
     * After copying the flags, the bar shows the result list for the current bound index, unless
     * mode is 4. For example, bound index 1 with two non-empty lists shows list 1. In mode 4 the
     * first list is used whatever the index. If neither case applies, the empty-date view is shown
     * only when the bar has no items, so dates already shown stay visible.
     */
    private fun onFlexResultSuccess(state: FlexInformationState.FlexInformationLoadSucceeded) {
        state.isRightLoaded?.let {
            flexInfoBarAdapter.isRightLoading = it
        }
        state.isLeftLoaded?.let {
            flexInfoBarAdapter.isLeftLoading = it
        }
        state.isRightAllowed?.let {
            flexInfoBarAdapter.isRightAvailable = it
        }
        state.isLeftAllowed?.let {
            flexInfoBarAdapter.isLeftAvailable = it
        }
        val results = state.flexResponse.results
        // The size check keeps results[index] within bounds. An empty list for this bound falls
        // through to the mode-4 and empty handling below.
        if (results.isNotEmpty() && results.size > viewModel.getFlightBoundIndex()) {
            if (results[viewModel.getFlightBoundIndex()].isNotEmpty() &&
                viewModel.mode != 4) {
                flexInfoBarAdapter.setSelectedDate(
                    getUIFlexDate(viewModel.getStartDate(viewModel.getFlightBoundIndex()))
                )

                flexInfoBarAdapter.updateFlexDayItems(
                    results[viewModel.getFlightBoundIndex()]
                )
                emptyFlexResultViewHolder.binding.flexiSearchEmptyLayout.isVisible = false
                return
            }
        }
        if (viewModel.mode == 4 && results.isNotEmpty()) {
            flexInfoBarAdapter.setSelectedDate(
                getUIFlexDate(viewModel.getStartDate(viewModel.getFlightBoundIndex()))
            )
            flexInfoBarAdapter.updateFlexDayItems(results.first())
            emptyFlexResultViewHolder.binding.flexiSearchEmptyLayout.isVisible = false
        } else if (flexInfoBarAdapter.itemCount == 0) {
            emptyFlexResultViewHolder.binding.flexiSearchEmptyLayout.isVisible = true
        }

    }

    /**
     * The flags are applied first. The new response then has the current selection's fare merged
     * in before the view model receives it.
     */
    private fun onFlexResultUpdated(state: FlexInformationState.FlexBarShouldBeUpdated) {
        state.isRightLoaded?.let {
            flexInfoBarAdapter.isRightLoading = it
        }
        state.isLeftLoaded?.let {
            flexInfoBarAdapter.isLeftLoading = it
        }
        state.isRightAllowed?.let {
            flexInfoBarAdapter.isRightAvailable = it
        }
        state.isLeftAllowed?.let {
            flexInfoBarAdapter.isLeftAvailable = it
        }

        viewModel.updateFlexInformation(updateFlexResultWithCurrentSelection(state.flexResponse))
    }

    /**
     * The view model stores the tapped item before the fixed load is prepared. The selected date
     * is then read back from the view model's copy and formatted for the bar. A full refresh is
     * used because the highlighted item can move anywhere in the bar; fares selected for the old
     * date are reset before scrolling to the new selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun onFlexDayItemClicked(flexDayItem: FlexDayItem) {
        viewModel.setFlexDayItem(flexDayItem)
        flexInfoBarAdapter.setCurrentMinPrice(null)
        viewModel.prepareToLoadFixedResult()
        flexInfoBarAdapter.setSelectedDate(viewModel.flexDayItem?.date?.let {
            DateUtils.getInstance().flexDateFormat.format(
                it
            )
        })
        flexInfoBarAdapter.notifyDataSetChanged()
        viewModel.resetSelectedFlightsFare()
        smoothlyScrollToSelectedInFlexPosition()
    }

    private fun smoothlyScrollToSelectedInFlexPosition() {
        if (flexInfoBarAdapter.selectedPosition >= 0) {
            binding.searchFlightFlexBar.post {
                binding.searchFlightFlexBar.smoothScrollToPosition(flexInfoBarAdapter.selectedPosition)
            }
        }
    }

    /**
     * Bound 0 shows departure to destination, and every later bound shows the reverse. When
     * hasAirportsHeader is true, the reversed title is set last and replaces whichever one was set
     * above.
     */
    private fun setAirportsHeader() {
        if (viewModel.getFlightBoundIndex() == 0) {
            actionBarController.setTitle(
                getString(
                    R.string.search_flight_to_pattern,
                    viewModel.getDepartureName(),
                    viewModel.getDestinationName()
                )
            )
        } else {
            actionBarController.setTitle(
                getString(
                    R.string.search_flight_to_pattern,
                    viewModel.getDestinationName(),
                    viewModel.getDepartureName()
                )
            )
        }
        if (viewModel.hasAirportsHeader()) {
            actionBarController.setTitle(
                getString(
                    R.string.search_flight_to_pattern,
                    viewModel.getDestinationName(),
                    viewModel.getDepartureName()
                )
            )
        }
    }

    /**
     * Opening is delayed by the booking_fragment_slide_offset integer resource.
     * createNextBoundFlightFragment copies this screen's arguments before fromDeepLink is set to
     * false. As a result, the new screen keeps the earlier value, and only this screen's own
     * arguments read false afterwards.
     */
    private fun onOpenNextBoundFragment(data: NextBoundFragmentData?) {
        data?.let {
            Handler(Looper.getMainLooper()).postDelayed({
                val nextHomeFlightFragment = createNextBoundFlightFragment(
                    requireArguments(),
                    data.selectedFlights,
                    data.tripInfoList ?: emptyList(),
                    data.departure,
                    data.returnDate,
                    data.flightIndex
                )
                requireArguments().putBoolean("fromDeepLink", false)
                startIxtabexFlightFragment(
                    nextHomeFlightFragment, true,
                    R.anim.fragment_slide_left_enter_with_delay,
                    R.anim.fragment_slide_left_exit_with_delay,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
            }, IxtaBexApplication.getAppContext().resources.getInteger(R.integer.booking_fragment_slide_offset).toLong())
        }
    }

    /**
     * Unlike onOpenNextBoundFragment, the bundle from the view model is used as the new screen's
     * arguments as it is. The slide animations here are the ones without delay.
     */
    private fun manageFlowOpenNextBound(bundle: Bundle) {
        Handler(Looper.getMainLooper()).postDelayed({
            val nextHomeFlightFragment = FlightSearchResultFragment()
            nextHomeFlightFragment.arguments = bundle
            startIxtabexFlightFragment(
                nextHomeFlightFragment, true,
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_slide_right_enter,
                R.anim.fragment_slide_right_exit
            )
        }, IxtaBexApplication.getAppContext().resources.getInteger(R.integer.booking_fragment_slide_offset).toLong())
    }

    /**
     * The skip check comes first, so when it passes no summary fragment is created, even if data
     * is non-null.
     */
    private fun onOpenFlightSummaryFragment(data: FlightSummaryFragmentData?) {
        if (viewModel.shouldSkipFlightSummary()) {
            viewModel.skipFlightSummary()
        } else {
            data?.let {
                val flightSummaryFragment: BaseEIFlightSummaryFragment =
                    SearchFlightFragment.createFlightSummaryFragment(
                        data.fromCode, data.from,
                        data.toCode, data.to,
                        data.passengerNumbers,
                        data.fareCategory,
                        data.selectedFlights,
                        null,
                        data.isFromDeepLink
                    )
                // The summary fragment is given this fragment as its callback.
                flightSummaryFragment.setCallback(this)
                // Coming from a deep link, the summary appears with no enter or exit animation;
                // only the pop animations are set.
                if (data.isFromDeepLink) {
                    startIxtabexFlightFragment(
                        flightSummaryFragment, true, 0, 0,
                        R.anim.fragment_slide_right_enter,
                        R.anim.fragment_slide_right_exit
                    )
                } else {
                    startIxtabexFlightFragment(
                        flightSummaryFragment, true,
                        R.anim.fragment_slide_left_enter_with_delay,
                        R.anim.fragment_slide_left_exit_with_delay,
                        R.anim.fragment_slide_right_enter,
                        R.anim.fragment_slide_right_exit
                    )
                }
            }
        }
    }

    private fun onOpenReviewAndPurchaseFragment(
        bookFlight: BookFlight,
        tripSummary: TripSummary,
        selectedJourneyInfoMap: Map<Int, JourneyInfo>
    ) {
        val fragment: Fragment
        // The new PurchaseFragment is used only when the feature flag is on and ManageFlowUtils
        // does not ask for the legacy path. It then receives the summary, the journey map and the
        // view model's mode under explicit keys, with bookFlight kept through BundleValueCache.
        if (Configs.getInstance().featureFlags.managePurchaseRefactoringEnabled &&
            !ManageFlowUtils.shouldUseLegacyPurchase()
        ) {
            fragment = PurchaseFragment()
            val arguments = Bundle().apply {
                putParcelable("tripSummary", tripSummary)
                putSerializable("selectedJourneyInfoMap", selectedJourneyInfoMap as Serializable)
                putParcelable("mode", BookingFlowMode.CHANGE)
                putInt("changeMode", viewModel.mode)
                BundleValueCache.putBundleValue(this, "bookFlight", bookFlight)
            }
            fragment.arguments = arguments
        } else {
            fragment = ReviewAndPurchaseFragment.createChangeBooking(
                tripSummary,
                bookFlight,
                selectedJourneyInfoMap,
                viewModel.mode
            )
        }
        startFragment(fragment)
    }


    private fun createPassengerDetailsFragment(programs: Array<out FrequentFlyerProgram>): Fragment {
        val args = Bundle().apply {
            putParcelableArray("ARG_LOYALTY_PROGRAMS", programs)
        }
        return SearchPassengerDetailsFragment().apply { arguments = args }
    }

    /**
     * Clearing the selection removes the highlight from the card whose time could not be chosen.
     */
    private fun onShowSelectionError() {
        SnackbarHelper.showSnackbarShort(
            view,
            getString(R.string.search_flight_time_error_message)
        )
        fareCardAdapter.selected = RecyclerView.NO_POSITION
    }

    /**
     * Both flight names must be non-null, or the !! throws before the sheet is built. The sheet is
     * shown on parentFragmentManager, the same manager that Fragment.setFragmentResultListener
     * registers on in onCreate. The fare-class event is logged after the sheet is shown.
     */
    internal fun openFareInfoSelection(
        flightWrappers: List<SegmentInfo>,
        flightFareInfoList: List<FlightFareInfo>
    ) {
        val departureName = viewModel.getFlightDepartureName()
        val destinationName = viewModel.getFlightDestinationName()

        val fareInfoSelectionFragment = FareInfoSelectionFragment.create(
            flightFareInfoList,
            flightWrappers,
            departureName!!,
            destinationName!!,
            getFareInfoScreenName()
        )

        fareInfoSelectionFragment.setFareTypeClickListener(object :
            FareInfoSelectionFragment.FareTypeBenefitsClickListener {
            override fun onViewFareBenefitsClick(flightFareInfo: FlightFareInfo) {
                viewModel.onViewFareBenefitsClick(getString(getFareInfoScreenName()), flightFareInfo)
            }

            override fun onCloseFareBenefitsClick(flightFareInfo: FlightFareInfo) {
                viewModel.onCloseFareBenefitsClick(getString(getFareInfoScreenName()), flightFareInfo)
            }
        })
        fareInfoSelectionFragment.show(parentFragmentManager, "FareInfoSelectionFragment")

        viewModel.onFareClassSelected(getString(screenName), flightFareInfoList)
    }

    /**
     * The dialog is not cancelable, so the user must choose one of two exits. The positive button
     * pops this screen and the one before it without clearing anything. The negative button pops
     * only this screen and asks for the selection to be cleared.
     */
    private fun showMessageDialog(@StringRes title: Int, @StringRes message: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.saturday_night_message_search_new_dates_button) { _, _ ->
                goBackWithDateClear(needToGoBackOneMoreTime = true, toBeCleared = false)
            }
            .setNegativeButton(R.string.suturday_night_message_select_new_fare_button) { _, _ ->
                goBackWithDateClear(needToGoBackOneMoreTime = false, toBeCleared = true)
            }.create()
            .show()
    }

    /**
     * If prepareResultBundle returns null, no result is posted, but the screen is still popped.
     */
    private fun goBackWithDateClear(needToGoBackOneMoreTime: Boolean, toBeCleared: Boolean) {
        viewModel.prepareResultBundle()?.apply {
            putBoolean("needToGoBackOneMoreTime", needToGoBackOneMoreTime)
            putBoolean("toBeCleared", toBeCleared)
            setFragmentResult(ACTION_ON_RESULT, this)
        }
        onBackPressed()
    }

    /**
     * Any exception while resolving the bar's selection, such as having no selected item, yields a
     * new FlexDayItem marked as having no flights.
     */
    private val defaultFlexDayItem: FlexDayItem
        get() = try {
            flexInfoBarAdapter.getItem(flexInfoBarAdapter.getListPosition(flexInfoBarAdapter.selectedPosition))
        } catch (exception: Exception) {
            FlexDayItem().apply { this.isNoFlights = true }
        }

    /**
     * Works on a deep copy, so the response passed in is left untouched. The bound index comes
     * from the "boundIndex" argument rather than the view model. The entry is matched by comparing
     * the second destructured component with the selected item's date.
     */
    private fun updateFlexResultWithCurrentSelection(flexResponse: FlexResponse): FlexResponse {
        val flightIndex = requireArguments().getInt("boundIndex")
        val newFlexResponse = flexResponse.copyDeep()

        val selectedFlexDayItem =
            flexInfoBarAdapter.getItem(flexInfoBarAdapter.getListPosition(flexInfoBarAdapter.selectedPosition))
        val correspondingItemInNewResponse =
            newFlexResponse.results[flightIndex].find { (_, date) -> date == selectedFlexDayItem.date }

        // Update the matching FlexDayItem with the fare of the selected item
        if (selectedFlexDayItem.isService != null && selectedFlexDayItem.price != null && correspondingItemInNewResponse != null) {
            correspondingItemInNewResponse.updateFromFixedFlight(price = selectedFlexDayItem.price, currency = selectedFlexDayItem.currency)
        }

        return newFlexResponse
    }

    /**
     * A null payload sends nothing. Otherwise the search event is sent before the clear-cart
     * event, and both carry the same screen name.
     */
    private fun sendBoxeverSearchAndClearCardEvents(data: BoxeverEventData?) {
        data?.let {
            val screenNameText = getString(screenName)
            Boxever.sendEvent(
                BoxeverFactory.getSearchEvent(
                    screenNameText,
                    data.currency,
                    data.fromCode, data.toCode,
                    data.departDate, data.returnDate,
                    data.passengerNumbers,
                    data.fareCategory,
                )
            )
            Boxever.sendEvent(BoxeverFactory.getClearCartEvent(data.currency, screenNameText))
        }
    }

    /**
     * defaultFlexDayItem is always evaluated, but the view model's stored item takes priority over
     * it.
     */
    private fun showSmarterEmptyResultView() {
        val flexItem = defaultFlexDayItem
        val eitherAllowedFlex = viewModel.flexDayItem ?: flexItem
        eitherAllowedFlex?.let {
            binding.searchFlightSmarterEmpty.bind(
                viewModel.getFlightBoundIndex(),
                viewModel.departureDate,
                viewModel.outboundLegMessage,
                viewModel.inboundLegMessage,
                viewModel.flexDayItems, it,
                this
            )
        }
    }

    /**
     * The minimum-price label is the currency followed by the price: "EUR" and "45" give "EUR45".
     * A null price clears the label, and a null currency becomes "". The left arrow shows only
     * when the search date is later than now. The right arrow hides once the date minus one day is
     * at least 327 days ahead. For example, a date 330 days out gives 329 days and hides the
     * arrow.
     */
    private fun updateEmptyFlexResultView(currency: String? = null, minimumPrice: String? = null) {
        flexInfoBarAdapter.setCurrentMinPrice(minimumPrice?.let { currency.orEmpty() + it })
        viewModel.getCurrentSearchDate()?.let { currentSearchDate ->
            emptyFlexResultViewHolder.leftArrow.visibility =
                if (currentSearchDate.time > System.currentTimeMillis()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            // 327 * 24 * 60 * 60 is computed as Int (28,252,800); the final 1000L makes the
            // product a Long of 28,252,800,000 ms.
            val maxSearchPeriod = 327 * 24 * 60 * 60 * 1000L
            emptyFlexResultViewHolder.rightArrow.visibility = if (currentSearchDate.time -
                24 * 60 * 60 * 1000L >= maxSearchPeriod + System.currentTimeMillis()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            emptyFlexResultViewHolder.emptyFlexSearchDateTextView.text =
                DateUtils.getInstance().displayDateFormat.format(currentSearchDate)
        }
    }

    /**
     * The selected index is computed from the new list before the adapter is reset, then restored
     * after the full refresh. The list replaces the empty view, and the scroll to the top is
     * posted so it runs after layout. checkProceedFromDeepLink receives -1 when no fare is
     * selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateFixedResultViewInfo(data: FixedResultViewInfoData?) {
        data?.let {
            data.tripInfoList?.let {
                val journeyInfoList = it[viewModel.getFlightBoundIndex()].flightList
                val selectedPosition = checkFareSelection(journeyInfoList)
                fareCardAdapter.setFlightInfoList(
                    journeyInfoList, data.hasFareDiscount,
                    data.hasDiscountsOnAllFlights
                )
                fareCardAdapter.notifyDataSetChanged()
                fareCardAdapter.selected = selectedPosition
                binding.searchFlightFlightsList.isVisible = true
                binding.searchFlightSmarterEmpty.isVisible = false
                updateEmptyFlexResultView(data.currency, data.minimumPrice)
                binding.searchFlightFlightsList.post {
                    binding.searchFlightFlightsList.scrollToPosition(0)
                }
                if (data.hasFareDiscount) {
                    viewModel.onSpecialOfferShown(
                        getString(screenName),
                        getString(R.string.flight_search_result_special_offer_banner_message),
                    )
                }
                viewModel.checkProceedFromDeepLink(selectedPosition)
            }
        }
    }

    /**
     * bagMessageShowed is written into this screen's own arguments, which
     * createNextBoundFlightFragment later reads, so the next bound keeps the flag. The dialog tag
     * includes the bound index that onCTAButtonClick matches against.
     */
    private fun showSaverMessage(priceDifference: String?) {
        priceDifference?.let {
            requireArguments().putBoolean("bagMessageShowed", true)
            createSaverDialogFragment(it)
                .show(childFragmentManager, "SAVER_TO_SMART_DIALOG_TAG" + viewModel.getFlightBoundIndex())
            viewModel.onSaverMessageShown(
                getString(screenName),
                getString(
                    R.string.saver_upgrade_to_smart_price_diff,
                    priceDifference
                ),
            )
        }
    }

    private fun createSaverDialogFragment(priceDifference: String): DialogFragment {
        return SaverUpgradeToSmartMessageDialogFragment().apply {
            arguments = SaverUpgradeToSmartMessageDialogFragment.SaverUpgradeToSmartMessageDialogBuilder(
                this@FlightSearchResultFragment.resources
            )
                .setPrice(priceDifference)
                .build()
        }
    }

    companion object {
        /**
         * Starts from a copy of the current arguments, so keys that are not overwritten carry over
         * to the next bound. Each trip is stored as "flights0", "flights1" and so on, with
         * flightsCount equal to the number of trips.
         */
        private fun createNextBoundFlightArguments(
            arguments: Bundle,
            selectedFlights: List<JourneyInfo>?,
            isBagMessageShowed: Boolean, flightsCount: Int,
            tripInfoList: List<TripInfo>,
            fromDate: String?, returnDate: String?,
            flightIndex: Int
        ): Bundle = Bundle(arguments).apply {
            writeSelectedFlightsFromBundle(this, selectedFlights)
            putBoolean("bagMessageShowed", isBagMessageShowed)
            putInt("flightsCount", flightsCount)
            for (i in tripInfoList.indices) putParcelable("flights$i", tripInfoList[i])
            putString("dateFrom", fromDate)
            putString("returnSelect", returnDate)
            putInt("boundIndex", flightIndex)
        }

        /**
         * Writes the list size, then one parcelable per index under "airJourneysListItem<index>".
         * A null list stores size 0 and no items.
         */
        private fun writeSelectedFlightsFromBundle(
            bundle: Bundle,
            selectedFlights: List<JourneyInfo>?
        ) {
            val selectedFlightsListCount = selectedFlights?.size ?: 0
            bundle.putInt("airJourneysListSize", selectedFlightsListCount)
            selectedFlights?.forEachIndexed { index, journeyInfo ->
                bundle.putParcelable("airJourneysListItem$index", journeyInfo)
            }
        }

        /**
         * flightsCount is taken from tripInfoList.size, and bagMessageShowed is read from the
         * incoming arguments with false as the default.
         */
        fun createNextBoundFlightFragment(
            arguments: Bundle,
            selectedFlights: List<JourneyInfo>?,
            tripInfoList: List<TripInfo>,
            fromDate: String?, returnDate: String?,
            flightIndex: Int
        ): FlightSearchResultFragment {
            val isBagMessageShowed = arguments.getBoolean("bagMessageShowed", false)
            val flightsCount = tripInfoList.size
            val fragment = FlightSearchResultFragment()
            fragment.arguments = createNextBoundFlightArguments(
                arguments, selectedFlights,
                isBagMessageShowed, flightsCount,
                tripInfoList, fromDate, returnDate,
                flightIndex
            )
            return fragment
        }

        /**
         * Request key shared by goBackWithDateClear and the listener registered in onCreate.
         */
        private const val ACTION_ON_RESULT = "ACTION_ON_RESULT"
    }
}
