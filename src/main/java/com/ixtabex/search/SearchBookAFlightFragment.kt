/*
 * Runs the flight search form: origin and destination airports, a return or one-way tab pair, fare
 * category, passenger counts and promo code, then opens the date and results screens. Decisions
 * are made by a SearchBookAFlightPresenter, which is created in onCreate, initialized with the
 * context in onCreateView and fed the saved arguments in onViewCreated, so these steps must run in
 * that order. The presenter calls back through the SearchView methods here, and the views ask the
 * presenter for work through ClickHandler. The fragment's arguments bundle holds the shared search
 * state (dates, promo_code, bagMessageShowed and the other search options), and child screens
 * return changes to it through onFragmentResult.
 */
package com.ixtabex.search

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.ixtabex.MainActivity
import com.ixtabex.architecture.screen.partners.view.PartnerRedirectFragment
import com.ixtabex.architecture.screen.promocode.view.PromoCodeInputFragment
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.common.ui.DebouncedClickListener
import com.ixtabex.common.ui.EnabledCheck
import com.ixtabex.core.model.SavedSearch
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.CabinClass2
import com.ixtabex.core.utils.HeightCalculatingLinearLayoutManager
import com.ixtabex.core.utils.SeasonalDestinations
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.ActionBarTitled
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.base.BaseBookAFlightFragment
import com.ixtabex.core.view.custom.PassengerSelectorDialog
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip
import com.ixtabex.core.view.custom.view.TabPagerAdapterBase
import com.ixtabex.mobile.R
import com.ixtabex.network.model.make.Metadata
import com.ixtabex.search.adapter.FareCategoryAdapter
import com.ixtabex.search.adapter.SavedSearchRecyclerAdapter
import com.ixtabex.search.contract.SearchPresenter
import com.ixtabex.search.contract.SearchView
import com.ixtabex.search.manager.AirportManager
import com.ixtabex.search.model.fixed.PassengerNumbers
import com.ixtabex.search.presenter.SearchBookAFlightPresenter
import com.ixtabex.search.view.SavedSearchDeleteDialogFragment
import com.ixtabex.search.view.SearchDateFragment
import com.ixtabex.search.view.SearchFlightFragment
import java.text.ParseException
import java.util.Date

class SearchBookAFlightFragment : BaseBookAFlightFragment<SearchPresenter>(), SearchView,
    ActionBarTitled {

    override val screenName: Int
        get() = R.string.BKNG_SearchFlights

    private lateinit var savedSearchesAdapter: SavedSearchRecyclerAdapter
    /**
     * Holds the cabin name chosen for the search, starting as the Economy name; it changes only
     * through the fare category dialog or initFromBundle, and it is passed to the date screen.
     */
    var fareCategory: String = CabinClass2.Economy.name
        private set

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        presenter = SearchBookAFlightPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The presenter is initialized each time a view is created, before onViewCreated asks it
        // to load the arguments.
        presenter!!.initialize(context!!)

        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.search_book_a_flight_layout, container, false)
    }

    override fun onFragmentResult(data: Bundle, requestCode: Int) {

        // Request codes match the screens started from here: 2 for airport selection, 988 for
        // passenger counts (the same keys onOpenPassengerSelector sends), 32167 for the date
        // screen and 32168 for the promo code screen.
        when (requestCode) {
            2 -> {
                val airportCode = data.getString("extraSearchAirportCode")
                val airportName = data.getString("extraSearchAirportName")
                val isDestinationAirport = data.getBoolean("destinationAirport")
                // The check reads destinationCode before setAirportsOnFragmentResult replaces it,
                // so the comparison is against the old destination. For example, an old value of
                // LHR with a new pick of lhr keeps the flag, while LHR followed by JFK, or no
                // earlier destination, resets it.
                if (isDestinationAirport
                    && (destinationCode == null || !destinationCode.equals(
                        airportCode,
                        ignoreCase = true
                    ))
                ) {
                    arguments.putBoolean("bagMessageShowed", false)
                }
                setAirportsOnFragmentResult(isDestinationAirport, airportCode, airportName)
                presenter!!.onAirportsUpdated()
            }
            988 -> {
                // Missing keys fall back to one adult and no young adults, children or infants.
                setPassengerNumbers(
                    data.getInt("adult", 1),
                    data.getInt("young_adult", 0),
                    data.getInt("children", 0),
                    data.getInt("infant", 0)
                )
                refreshPassengersView()
            }
            // The date screen's result is merged over the saved options, so its keys replace the
            // matching ones already in the arguments.
            32167 -> arguments.putAll(data)
            32168 -> {
                // Bundle.getString with a default returns the empty string when the key is absent,
                // so clearing the code in the promo screen removes the key from the arguments
                // instead of storing an empty value.
                val promo = data.getString("promo_code", "")
                if (promo == null || promo.isEmpty()) {
                    arguments.remove("promo_code")
                } else {
                    arguments.putString("promo_code", promo)
                }

                updatePromoCodeView(promo)
            }
        }

        // Runs after every result, including request codes not handled above, so the button state
        // always reflects the latest arguments.
        onRefreshButtonState()
    }

    public override fun onOpenFlightResultsFragment(searchOptions: Bundle) {

        // Each date is null when its key is missing or the string does not parse, and
        // SearchDateFragment then receives null for it.
        val departDate = getDateFromBundle(searchOptions, "dateFrom")
        val returnDate = getDateFromBundle(searchOptions, "returnSelect")
        val isBagMessageDisplayed =
            arguments.getBoolean("bagMessageShowed")
        val searchDateFragment = SearchDateFragment.create(
            departDate,
            returnDate,
            isBagMessageDisplayed,
            searchOptions.getString("departureCode"),
            searchOptions.getString("destinationCode"),
            searchOptions.getParcelable<PassengerNumbers>("passengerNumber"),
            searchOptions.getBoolean("isOneWay"),
            searchOptions.getString("fareCategory"),
            searchOptions.getString("promo_code")
        )
        // The date screen reports back with 32167, and onFragmentResult merges its data into these
        // arguments.
        searchDateFragment.setTargetFragment(this, 32167)
        startFragment(searchDateFragment)
        // Without a connection only the date screen is opened and a connection check is forced.
        // With one, the results screen is opened on top with the date screen as its target, so the
        // results screen's answers go to the date screen rather than to this fragment.
        if (!InternetActionManager.getInstance().isInternetAvailable()) {
            InternetActionManager.getInstance().refreshConnectionStateForcibly()
        } else {
            val searchFlightFragment = SearchFlightFragment()
            searchOptions.putBoolean("bagMessageShowed", isBagMessageDisplayed)
            searchFlightFragment.arguments = searchOptions
            searchFlightFragment.setTargetFragment(searchDateFragment, 0)
            startFragment(searchFlightFragment)
        }
    }

    /**
     * The codes and labels shown come straight from the bundle, AirportManager is updated to
     * match, and the whole bundle is then merged into the arguments.
     */
    override fun initPopularDestinationSearch(popularDestination: Bundle) {

        val inOriginName = popularDestination.getString("departureName")
        originCode = popularDestination.getString("departureCode")
        val destinationName = popularDestination.getString("destinationName")
        destinationCode = popularDestination.getString("destinationCode")
        originTextView.text =
            resources.getString(R.string.search_flight_airport_name_pattern, inOriginName, originCode)
        destinationTextView.text =
            resources.getString(R.string.search_flight_airport_name_pattern, destinationName, destinationCode)
        AirportManager.getInstance().setOriginCode(originCode)
        AirportManager.getInstance().setDestinationCode(destinationCode)
        arguments.putAll(popularDestination)
    }

    /**
     * Only the two date keys are dropped; the airports, passengers, fare category and promo code
     * stay in the arguments.
     */
    override fun clearArgumentsDates() {
        arguments.remove("dateFrom")
        arguments.remove("returnSelect")
    }

    override fun initFromBundle(options: Bundle) {

        // The old codes are captured before being replaced so the route change test below can
        // compare them.
        val previousCode = originCode
        val prevDestination = destinationCode
        originCode = options.getString("departureCode")
        // The display name is looked up from the airport code in CountryUtils' map, and the same
        // lookup is used for the destination below.
        val inOriginName = CountryUtils.getInstance().getAirportMeanings()[originCode]
        destinationCode = options.getString("destinationCode")

        // A changed route means the baggage message has to be shown again
        if (!(previousCode != null && previousCode.equals(originCode, ignoreCase = true)
                    && prevDestination != null && prevDestination.equals(
                destinationCode,
                ignoreCase = true
            ))
        ) {
            arguments.putBoolean("bagMessageShowed", false)
        }
        val destinationName = CountryUtils.getInstance().getAirportMeanings()[destinationCode]

        originTextView.text =
            resources.getString(R.string.search_flight_airport_name_pattern, inOriginName, originCode)
        destinationTextView.text =
            resources.getString(R.string.search_flight_airport_name_pattern, destinationName, destinationCode)

        AirportManager.getInstance().setOriginCode(originCode)
        AirportManager.getInstance().setDestinationCode(destinationCode)

        val passengerNumbers = options.getParcelable<PassengerNumbers>("passengerNumber")
        // A missing passengerNumber parcel sets every count to zero.
        this.setPassengerNumbers(
            passengerNumbers?.numAdults ?: 0,
            passengerNumbers?.numYoungAdults ?: 0,
            passengerNumbers?.numChildren ?: 0,
            passengerNumbers?.numInfants ?: 0
        )
        refreshPassengersView()
        // The options must include fareCategory, because the non-null assertion throws when the
        // value is missing.
        fareCategory = options.getString("fareCategory")!!
        requireView().findViewById<TextView>(R.id.book_a_flight_fare_category).text =
            StringUtils.capitalizeWords(fareCategory)
        // A non-null returnSelect value selects the return tab; otherwise the one-way tab is
        // shown. Passing false switches pages without the scroll animation.
        if (options.get("returnSelect") != null) {
            requireView().findViewById<ViewPager>(R.id.book_a_flight_direction_pager)
                .setCurrentItem(RETURN_TRIP_PAGE_INDEX, false)
        } else {
            requireView().findViewById<ViewPager>(R.id.book_a_flight_direction_pager)
                .setCurrentItem(ONE_WAY_PAGE_INDEX, false)
        }
        // Merged last, so these options replace any earlier values under the same keys in the
        // arguments.
        arguments.putAll(options)
    }

    override fun setClassSelectorVisibility(isVisible: Boolean) {
        requireView().findViewById<CardView>(R.id.book_a_flight_fare_category_container).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Parses with the shared DateUtils format. A missing key or a ParseException gives null, so
     * callers never see the exception.
     */
    private fun getDateFromBundle(bundle: Bundle, key: String): Date? {
        val dateString = bundle.getString(key)
        var date: Date? = null
        if (dateString != null) {
            try {
                date = DateUtils.getInstance().getDateFormat().parse(dateString)
            } catch (e: ParseException) {
            }
        }
        return date
    }

    /**
     * Opens the date selection screen with the given search options.
     *
     * @param options current search options
     */
    override fun onOpenChooseDatesFragment(options: Bundle) {
        // Works on a copy so the caller's options bundle is left unchanged when the return date is
        // removed.
        val bundle = Bundle()
        bundle.putAll(options)

        if (!isOneWay()) {
            var swapDates = false
            // The order test runs only when both dates exist; with one date or none, swapDates
            // stays false and the return date is kept.
            if (bundle.getString("dateFrom") != null && bundle.getString("returnSelect") != null) {
                val departureDateString = bundle.getString("dateFrom")
                val returningDateString = bundle.getString("returnSelect")
                // Dates that cannot be parsed drop the return date as well
                swapDates = true
                try {
                    val departureDate = DateUtils.getInstance().getDateFormat()
                        .parse(departureDateString)
                    val returnDate = DateUtils.getInstance().getDateFormat()
                        .parse(returningDateString)
                    // Date.after is strict, so equal departure and return dates keep the return
                    // date, while a departure one day after the return removes it.
                    swapDates = departureDate.after(returnDate)
                } catch (e: Exception) {
                }

            }
            if (swapDates) {
                bundle.remove("returnSelect")
            }
        } else {
            // A one-way search never passes a return date to the date screen.
            bundle.remove("returnSelect")
        }
        val departureDate = getDateFromBundle(bundle, "dateFrom")
        val returningDate = getDateFromBundle(bundle, "returnSelect")
        val isBagMessageDisplayed = bundle.getBoolean("bagMessageShowed")
        val promoCode = bundle.getString("promo_code")
        // Airports, passengers and fare category come from the fragment's current state, while the
        // dates, baggage flag and promo code come from the cleaned bundle.
        val searchDateFragment = SearchDateFragment.create(
            departureDate,
            returningDate,
            isBagMessageDisplayed,
            originCode,
            destinationCode,
            passengerNumbers,
            isOneWay(),
            fareCategory,
            promoCode
        )
        searchDateFragment.setTargetFragment(this, 32167)

        startFragment(searchDateFragment)
    }

    override fun onResume() {

        super.onResume()
        // The title and toolbar are set again each time the screen comes back to the foreground.
        actionBarController.setTitle(getString(R.string.book_a_flight))
        actionBarController.showTitle()
        actionBarController.showToolbar()
    }

    /*
      Select fare category dialog
     */
    override fun onOpenFareCategorySelector() {

        val activity = context
        // The tapped position indexes this same array, so the adapter rows and fareCategories must
        // stay in the same order.
        val fareCategories = resources.getStringArray(R.array.search_flight_fare_categories)
        val photoResources =
            SeasonalDestinations.getImageResourceIds(activity, R.array.book_a_flight_fare_categories)

        val builder = AlertDialog.Builder(activity)
        val listView = ListView(activity)
        listView.adapter = FareCategoryAdapter(activity!!, fareCategories, photoResources)
        builder.setView(listView)
        listView.isVerticalScrollBarEnabled = false
        // The dialog is created before the listener is set so that the listener can dismiss it
        // after a choice.
        val dialog = builder.create()
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, position, l ->
                fareCategory = fareCategories[position]

                requireView().findViewById<TextView>(R.id.book_a_flight_fare_category).text = fareCategory
                onRefreshButtonState()
                dialog.dismiss()
            }
        dialog.show()
    }

    override fun setOrigin(originCode: String, airportName: String) {
        // An empty code is ignored and changes nothing. A non-empty one also enables the
        // destination group, so a destination can only be picked after an origin.
        if (!StringUtils.isEmpty(originCode)) {
            this.originCode = originCode
            this.originTextView.text = airportName
            this.destinationGroup.isEnabled = true
        }
    }


    override fun onOpenPassengerSelector() {
        // The dialog gets this fragment as its callback, and the current counts go in as arguments
        // under the same keys that onFragmentResult reads for request code 988.
        val dialog = PassengerSelectorDialog()
        dialog.setCallback(this)
        val args = Bundle()
        args.putInt("adult", passengerNumbers.numAdults)
        args.putInt("young_adult", passengerNumbers.numYoungAdults)
        args.putInt("children", passengerNumbers.numChildren)
        args.putInt("infant", passengerNumbers.numInfants)
        dialog.setArguments(args)
        dialog.show(childFragmentManager, PassengerSelectorDialog::class.java.simpleName)
    }

    fun onOpenPromoCodeFragment() {

        // The saved code is passed on only when it is non-empty; otherwise the input screen starts
        // with no arguments. Its result comes back with 32168.
        val promo = arguments.getString("promo_code")
        val promoCodeFragment = PromoCodeInputFragment()

        if (promo != null && !promo.isEmpty()) {
            val bundle = Bundle()
            bundle.putString("promo_code", promo)
            promoCodeFragment.arguments = bundle
        }
        promoCodeFragment.setTargetFragment(this, 32168)
        startFragment(promoCodeFragment)
    }

    override fun updateChooseDatesButtonTitle(isOneWay: Boolean) {
        // The quantity selects the plural form of the title: 1 for a one-way search and 2 for a
        // return search.
        chooseDatesButton.text = resources
            .getQuantityString(
                R.plurals.search_flight_choose_dates,
                if (isOneWay) 1 else 2
            )
    }

    /**
     * Each control gets a ClickHandler whose index decides the presenter call. Only the passengers
     * card is wrapped in DebouncedClickListener. This needs the view to exist, so it is called at
     * the end of onViewCreated.
     */
    private fun initClickListeners() {

        requireView().findViewById<LinearLayout>(R.id.book_a_flight_origin_group).setOnClickListener(ClickHandler(0, this))
        requireView().findViewById<LinearLayout>(R.id.book_a_flight_destination_group)
            .setOnClickListener(ClickHandler(1, this))
        requireView().findViewById<CardView>(R.id.book_a_flight_fare_category_container)
            .setOnClickListener(ClickHandler(2, this))
        requireView().findViewById<Button>(R.id.book_a_flight_choose_dates)
            .setOnClickListener(ClickHandler(3, this))
        requireView().findViewById<CardView>(R.id.book_a_flight_passengers_container)
            .setOnClickListener(DebouncedClickListener(ClickHandler(4, this)))
    }


    fun showDeletingDialog(id: Long) {
        val fragment = SavedSearchDeleteDialogFragment()
        // The positive button deletes the saved search by id and then reloads the list, so the
        // adapter gets fresh data through onSavedSearchesLoaded.
        fragment.setPositiveClickListener(DialogInterface.OnClickListener { dialog, string ->
            presenter!!.deleteSavedSearch(id)
            presenter!!.loadSavedSearches()
        })
        fragment.show(childFragmentManager, javaClass.simpleName)
    }

    override fun showFlightFlownMessage() {
        FlightFlownDialogFragment().show(childFragmentManager, FlightFlownDialogFragment::class.java.simpleName)
    }

    private fun updatePromoCodeView(promoCode: String?) {
        val parentView = requireView().findViewById<ConstraintLayout>(R.id.btn_promo_code)
        parentView.visibility = View.INVISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        val savedSearches = view.findViewById<RecyclerView>(R.id.book_a_flight_saved_searches)

        // Lays saved searches out horizontally, passing the saved_search_item_width dimension in
        // pixels.
        val layoutManager = HeightCalculatingLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false,
            context!!.resources.getDimensionPixelSize(R.dimen.saved_search_item_width)
        )
        savedSearches.layoutManager = layoutManager
        savedSearches.layoutManager!!.a(false)

        // Makes sure the fragment has an arguments bundle, so the later put and remove calls
        // always have a bundle to write into.
        arguments = getArguments() ?: Bundle()

        val activity = activity
        // Only a MainActivity host registers this fragment as its current fragment.
        if (activity is MainActivity) {
            (activity as BaseIxtaBexActivity).setCurrentFragment(this)
        }

        // The choose dates button carries an EnabledCheck under the internet_view tag, and that
        // check gives the result of shouldContinueBeEnabled.
        chooseDatesButton.setTag(R.id.internet_view, object : EnabledCheck {
            override fun isEnabled(): Boolean {
                return shouldContinueBeEnabled()
            }
        })
        // The pager only backs the trip type tabs; isOneWay() reads its current page
        view.findViewById<ViewPager>(R.id.book_a_flight_direction_pager).adapter =
            object : TabPagerAdapterBase() {
                override fun getCount(): Int {
                    return 2
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return context!!.resources
                        .getString(if (position == 0) R.string.search_flight_return_trip else R.string.search_flight_one_way)

                }

                override fun getTabId(position: Int): Int {
                    return if (position == 0) R.id.book_a_flight_tab_return else R.id.book_a_flight_tab_one_way
                }

                override fun instantiateItem(parent: ViewGroup, position: Int): Any {
                    // Empty page view, the tabs carry the content
                    val v = View(context)
                    parent.addView(v)
                    return v
                }

                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return false
                }
            }

        view.findViewById<PagerSlidingTabStrip>(R.id.book_a_flight_direction_tabs)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {

                    // Every tab change tells the presenter whether the one-way tab is now
                    // selected.
                    presenter!!.onTripTypeChanged(position == ONE_WAY_PAGE_INDEX)
                }

                override fun onPageScrolled(v: Int, offset: Float, m: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        // The arguments are handed to the presenter after the pager adapter and page listener are
        // set up, so the pager has its two pages when the trip tab is chosen. The tab strip is
        // attached to the pager afterwards.
        presenter!!.loadFromArguments(arguments)
        view.findViewById<PagerSlidingTabStrip>(R.id.book_a_flight_direction_tabs)
            .setViewPager(view.findViewById<ViewPager>(R.id.book_a_flight_direction_pager))

        refreshPassengersView()

        val editView = view.findViewById<TextView>(R.id.tv_edit)
        // Adds underlining with a bitwise or, which keeps the paint flags already set on the text.
        editView.paintFlags = editView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        updatePromoCodeView(arguments.getString("promo_code"))
        initClickListeners()
    }

    /**
     * The trip type is read from the pager's current page, so it depends on the view existing.
     */
    override fun isOneWay(): Boolean {

        val pager = requireView().findViewById<ViewPager>(R.id.book_a_flight_direction_pager)
        return pager.currentItem == ONE_WAY_PAGE_INDEX
    }

    override fun onSavedSearchesLoaded(savedSearches: List<SavedSearch>) {
        savedSearchesAdapter.setData(savedSearches)
    }

    override fun openPartnerRedirectFragment(metadata: Metadata, savedSearch: SavedSearch) {
        startFragment(PartnerRedirectFragment.newInstance(metadata, savedSearch))
    }

    // Routes clicks on the search form controls to the presenter by index
    private class ClickHandler(private val index: Int, private val fragment: SearchBookAFlightFragment) :
        View.OnClickListener {

        override fun onClick(v: View) {

            when (index) {
                0 -> fragment.presenter!!.openAirportSelector(false, null)
                1 -> fragment.presenter!!.openAirportSelector(true, null)
                2 -> fragment.presenter!!.onFareCategoryClicked()
                3 -> fragment.presenter!!.onChooseDatesClicked(fragment.arguments)
                4 -> fragment.presenter!!.onPassengersClicked()
                else -> throw NullPointerException()
            }
        }
    }

    companion object {

        /**
         * Pager positions of the trip type tabs, shared by isOneWay, initFromBundle and the page
         * change listener.
         */
        private const val ONE_WAY_PAGE_INDEX = 1
        private const val RETURN_TRIP_PAGE_INDEX = 0
    }

}
