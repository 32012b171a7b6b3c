/*
 * Shows upcoming and past trips in a two-tab ViewPager, or an empty state, or a sign-in panel.
 * onCreateView wires the buttons, attaches the presenter and builds the pager, then calls
 * tryUpdateView, which picks between the sign-in panel and onProfileLoaded. onProfileLoaded reads
 * both trip lists from TripListManager, records through updateView whether each is non-empty, and
 * loads them into the pager adapter. Those two flags and the selected tab decide whether the
 * AddTripMenuController shows the add-trip item, and page changes set the reported screen name.
 * Search and check-in screens open through startFragment with argument bundles.
 */
package com.ixtabex.trips.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.auth0.android.Auth0Exception
import app.trips.contract.MyTripsContract
import com.ixtabex.MainActivity
import com.ixtabex.auth0.AuthHelper
import com.ixtabex.auth0.analytics.AuthAnalytics
import com.ixtabex.checkin.view.CheckInSelectFlightFragment
import com.ixtabex.core.controller.AddTripMenuController
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.utils.LorroviaManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.databinding.MyTripsLayoutBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirCheckInResponse
import com.ixtabex.network.model.DrawerVisibilityEvent
import com.ixtabex.network.model.ProfilesJson
import com.ixtabex.network.utils.AccountStorageUtils
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.adapter.MyTripsPagerAdapter
import com.ixtabex.trips.adapter.TripsAdapter
import com.ixtabex.trips.model.MyTrip
import com.ixtabex.trips.presenter.MyTripPresenter
import com.ixtabex.trips.utils.TripListManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class MyTripsFragment: Hilt_MyTripsFragment(), MyTripsContract.MyTripsNavigator {

    companion object {
        /**
         * Pager position of the upcoming tab; the page listener and updateMenuVisibility treat
         * every other position as the past tab.
         */
        const val TAB_INDEX_UPCOMING = 0
    }

    private lateinit var binding: MyTripsLayoutBinding

    private lateinit var pagerAdapter: MyTripsPagerAdapter
    /**
     * String resource id returned by getScreenName; it stays 0 until the first page selection,
     * real or simulated by updateView.
     */
    private var screenName: Int = 0
    /**
     * Lets updateView simulate the first page selection only once, the first time any trips are
     * shown.
     */
    private var wasScreenNameSent: Boolean = false
    /**
     * Set only by updateView and read by updateMenuVisibility.
     */
    private var hasUpcomingTrips: Boolean = false
    private var hasPastTrips: Boolean = false

    @Inject
    lateinit var authAnalytics: AuthAnalytics

    /**
     * Built with this fragment as navigator when the field is initialised; it receives a context
     * in onCreateView.
     */
    var presenter: MyTripsContract.MyTripsPresenter = MyTripPresenter(this)

    private val viewPagerChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(arg0: Int) {}

        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

        // Position 0 maps to MyTrips_Upcoming and any other position, e.g. 1, to MyTrips_Past; the
        // menu is refreshed because add-trip visibility depends on the selected tab.
        override fun onPageSelected(state: Int) {
            screenName = if (state == TAB_INDEX_UPCOMING) {
                R.string.MyTrips_Upcoming
            } else {
                R.string.MyTrips_Past
            }
            sendScreenName()
            updateMenuVisibility()
        }
    }

    private val onCheckInClickListener: TripsAdapter.CheckInClickListener =
        object : TripsAdapter.CheckInClickListener {
            override fun onCheckInComplete(
                tripFlight: BookFlight?,
                response: AirCheckInResponse?
            ) {
                // The flight goes in as a new BookFlight built from tripFlight under "bookFlight",
                // and the response as a parcelable, for CheckInSelectFlightFragment to read.
                val bundle = Bundle()
                BundleValueCache.putBundleValue(bundle, "bookFlight", BookFlight(tripFlight))
                bundle.putParcelable("airCheckInInfoResponse", response)
                val fragment: Fragment = CheckInSelectFlightFragment()
                fragment.arguments = bundle
                startFragment(fragment)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sends the my-trips event on every attach, before any view exists.
        LorroviaManager.sendLorroviaEvent(context, context.getString(R.string.lorrovia_my_trips))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options-menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The cast holds because getActionBarController creates an AddTripMenuController when
        // none is set yet.
        val item = menu.findItem(R.id.my_trips_add_trip)
        (getActionBarController() as AddTripMenuController).setAddTripMenuItem(item)
        // Applies the current trip flags to the item just handed to the controller.
        updateMenuVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyTripsLayoutBinding.inflate(layoutInflater)
        binding.myTripsFindBtnEmpty.setOnClickListener {
            openSearchMyTripsFragment()
        }
        binding.myTripsFindBtnNotSigned.setOnClickListener {
            openSearchMyTripsFragment()
        }
        binding.myTripsSignIn.setOnClickListener {
            login()
        }
        // initView must run before tryUpdateView, because onProfileLoaded writes into
        // pagerAdapter, which initView creates.
        presenter.onAttach(requireContext())
        initView()
        tryUpdateView()
        return binding.root
    }

    private fun handleForceUpdate() {
        // Only a MainActivity host gets observeConsent(true), and it gets it on every resume.
        if(requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            activity.observeConsent(true)
        }
    }

    private fun initExecutor() {
        val bundle = arguments

        // A "fromTrips" argument of true shows the sign-in panel whether or not the account is
        // authorized.
        if (bundle != null && bundle.getBoolean("fromTrips")) {
            showNotSignedInItem()
        } else {
            // An authorized account loads the trips, sends user properties with false and hides
            // the sign-in panel.
            if (AccountStorageUtils.isAuthorized()) {
                onProfileLoaded()
                authAnalytics.sendAerClubUserProperties(analytics, false)
                binding.myTripsNotSignedContent.visibility = View.GONE
            } else {
                showNotSignedInItem()
            }
        }
    }

    override fun login() {
        authAnalytics.trackUpcomingTripsLoginCta(analytics)
        // On success the view is rebuilt through tryUpdateView, so it only changes if the fragment
        // is still on top; errors go to checkLoginError.
        AuthHelper.login(requireActivity(), true, object : AuthHelper.ProfileListener {
            override fun onSuccess(json: ProfilesJson?) {
                authAnalytics.sendAerClubUserProperties(analytics, true)
                tryUpdateView()
                (activity as? MainActivity)?.refreshAccountMenu()
            }

            override fun onFailure(error: Auth0Exception) {
                checkLoginError(error)
            }
        })
    }

    private fun initView() {
        // Tabs stay hidden until updateView learns that past trips exist; the tab strip is then
        // bound to the pager.
        binding.myTripsTabs.visibility = View.GONE
        pagerAdapter = MyTripsPagerAdapter(context!!, this)
        binding.myTripsPager.adapter = pagerAdapter
        binding.myTripsTabs.setViewPager(binding.myTripsPager)
        pagerAdapter.setCheckInClickListener(onCheckInClickListener)
        binding.myTripsPager.addOnPageChangeListener(viewPagerChangeListener)
        presenter.showEmptyState()
    }

    private fun showNotSignedInItem() {
        binding.myTripsTabs.visibility = View.GONE
        binding.myTripsEmptyContent.visibility = View.GONE
        binding.myTripsPager.visibility = View.GONE
        // Hides the tabs, the empty state and the pager, leaving only the sign-in panel.
        binding.myTripsNotSignedContent.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the pager's list adapters, then calls showMyTripsList on the presenter.
        pagerAdapter.clearRecyclerAdapters()
        presenter.showMyTripsList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add-trip item is handled here; every other item goes to the superclass.
        return if (item.itemId == R.id.my_trips_add_trip) {
            openSearchMyTripsFragment()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The controller decides which actions are visible for the menu's current state.
        getActionBarController().updateActionsVisibilityAccordingCurrentState(menu)
    }

    override fun onProfileLoaded() {
        val upcomingTrips = TripListManager.getInstance().futureTrips
        val pastTrips = TripListManager.getInstance().pastTrips
        // updateView runs before the adapter gets data, so flags and visibility are set first;
        // populateTabs runs after notifyDataSetChanged so the tabs match the new pages.
        updateView(upcomingTrips.isNotEmpty(), pastTrips.isNotEmpty())
        pagerAdapter.setUpcomingTrips(upcomingTrips)
        pagerAdapter.setPastTrips(pastTrips)
        pagerAdapter.notifyDataSetChanged()
        binding.myTripsTabs.populateTabs()
    }

    fun tryUpdateView() {
        // Does nothing when isFragmentOnTop is false, for example when login succeeds while
        // another fragment is on top.
        if (isFragmentOnTop) {
            initExecutor()
        }
    }

    override fun onResume() {
        super.onResume()
        // Drawer, title and toolbar line are set again on each resume.
        getActionBarController().enableDrawer()
        getActionBarController().setTitle(R.string.my_trips_title)
        getActionBarController().hideToolbarLine()
        handleForceUpdate()
    }

    override fun getScreenName(): Int {
        return screenName
    }

    override fun openSearchMyTripsFragment() {
        val fragment: Fragment = MyTripsSearchFragment()
        val bundle = Bundle()
        // "fromTrips" marks the search screen as opened from this fragment.
        bundle.putBoolean("fromTrips", true)
        fragment.arguments = bundle
        startFragment(fragment)
    }

    override fun retrievePnr(flight: MyTrip) {
        // Trip details are shown by the presenter using the parent fragment manager.
        presenter.showTripDetails(flight, parentFragmentManager)
    }

    // The add-trip action shows when only upcoming trips exist, or when the upcoming tab is selected
    private fun updateMenuVisibility() {
        // Upcoming only shows the item; with past trips it shows only while tab 0 is selected;
        // with no trips it stays hidden.
        if (isFragmentOnTop) {
            (getActionBarController() as AddTripMenuController).setAddTripsVisible(
                when {
                    hasUpcomingTrips && !hasPastTrips -> true
                    hasPastTrips -> binding.myTripsPager.currentItem == TAB_INDEX_UPCOMING
                    else -> false
                }
            )
        }
    }

    private fun updateView(hasUpcomingTrips: Boolean, hasPastTrips: Boolean) {
        this.hasUpcomingTrips = hasUpcomingTrips
        this.hasPastTrips = hasPastTrips
        // Tabs appear only when past trips exist, so (true, false) shows the pager without tabs
        // and hides the empty state, while (false, false) shows only the empty state.
        binding.myTripsPager.visibility = if (hasPastTrips || hasUpcomingTrips) View.VISIBLE else View.GONE
        binding.myTripsTabs.visibility = if (hasPastTrips) View.VISIBLE else View.GONE
        binding.myTripsEmptyContent.visibility = if (hasPastTrips || hasUpcomingTrips) View.GONE else View.VISIBLE
        updateMenuVisibility()
        // No page change has happened yet on first display, so this sets screenName for the
        // current tab and sends it.
        if ((hasPastTrips || hasUpcomingTrips) && !wasScreenNameSent) {
            wasScreenNameSent = true
            viewPagerChangeListener.onPageSelected(binding.myTripsPager.currentItem)
        }
    }

    @Subscribe
    fun onEvent(drawerVisibilityEvent: DrawerVisibilityEvent) {
        // An open drawer hides the action bar actions, and a closed one shows them again.
        if (drawerVisibilityEvent.drawerOpen) {
            getActionBarController().hideActions()
        } else {
            getActionBarController().showActions()
        }
    }

    override fun getActionBarController(): ActionBarController {
        if (actionBarController == null) {
            // The controller is created once and reused. This throws if the fragment has no
            // activity or the host is not a BaseIxtaBexActivity.
            actionBarController = AddTripMenuController((activity as BaseIxtaBexActivity?)!!, this)
        }
        return actionBarController!!
    }
}
