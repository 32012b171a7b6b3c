/*
 * Shows the screen for choosing a Heathrow Express ticket: a pager of trips, an Express or
 * Business radio group, dates, passenger counts and a price. onViewCreated binds the layout, and
 * initUI wires up the pager, its indicator tabs and the radio listener. observeData then starts
 * five collectors, each restarted while the view is resumed. User choices go to the view model:
 * the radio group sets the priority and the passenger dialog sets the counts. The view model's
 * flows and actions come back through those collectors into the populate and open functions here.
 */
package com.ixtabex.module.heathrowExpress.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtabex.core.extension.setupPager
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.clearPrice
import com.ixtabex.core.utils.formatDateAtTime
import com.ixtabex.core.utils.resolveCurrencySymbol
import com.ixtabex.core.utils.toTitleCase
import com.ixtabex.core.view.PassengerPickerDialogFragment
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.databinding.HeathrowExpressFragmentBinding
import com.ixtabex.module.heathrowExpress.model.HeathrowExpressScreenData
import com.ixtabex.mobile.R
import com.ixtabex.network.model.travelextra.TktClassCode
import com.ixtabex.network.model.travelextra.TktClassCode.INBOUND_EXPRESS
import com.ixtabex.network.model.travelextra.TktClassCode.INBOUND_FIRST_CLASS
import com.ixtabex.network.model.travelextra.TktClassCode.OUTBOUND_EXPRESS
import com.ixtabex.network.model.travelextra.TktClassCode.OUTBOUND_FIRST_CLASS
import com.ixtabex.network.model.travelextra.TktClassCode.RETURN_EXPRESS
import com.ixtabex.network.model.travelextra.TktClassCode.RETURN_FIRST_CLASS
import com.ixtabex.search.model.Constants
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

private const val HEATHROW_PRIORITY_ANIMATION_DURATION = 200L

@AndroidEntryPoint
class HeathrowExpressFragment :
    Hilt_HeathrowExpressFragment(R.layout.heatrow_express_fragment_layout) {

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation while the fragment
     * lives.
     */
    internal val viewModel: HeathrowExpressViewModel by viewModels()

    /**
     * Lazy and held by the fragment, so one adapter instance is created on first access and set on
     * the pager each time initUI runs.
     */
    internal val adapter: HeathrowExpressAdapter by lazy { HeathrowExpressAdapter(TripTypeChangeListener(this)) }

    /**
     * Computed once, on first use, and needs an attached activity. On API 30 and above it uses the
     * window's current bounds. Below that it fills DisplayMetrics from the activity's display, and
     * the width stays 0 if there is no display.
     */
    private val screenWidth: Int by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds.width()
        } else {
            val dm: DisplayMetrics = DisplayMetrics().apply { requireActivity().display?.getMetrics(this) }
            dm.widthPixels
        }
    }

    /**
     * Built along with the fragment and registered on the pager in initUI.
     */
    internal val pageChangeCallback: HeathrowExpressPageChangeCallback = HeathrowExpressPageChangeCallback(this)

    /**
     * The express button's id maps to Express. Any other checked id maps to Business.
     */
    private val checkedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        viewModel.changeTripPriority(
            if (checkedId == R.id.heathrow_express_express_btn) HeathrowExpressPriority.Express else HeathrowExpressPriority.Business
        )
    }

    override fun getScreenName(): Int = R.string.BKNG_Heathrow

    /**
     * For return tickets the text depends on where the trip starts: starting at Heathrow gives the
     * Paddington return text, and any other start gives the Heathrow return text. This when has no
     * else, so it must cover every TktClassCode value, and a new constant stops it compiling.
     */
    private fun getHeathrowExpressDescription(tktClassCode: TktClassCode, startsInHeathrow: Boolean): String = getString(
        when (tktClassCode) {
            RETURN_EXPRESS, RETURN_FIRST_CLASS -> if (startsInHeathrow) {
                R.string.heathrow_express_paddington_return
            } else {
                R.string.heathrow_express_heathrow_return
            }
            INBOUND_EXPRESS, INBOUND_FIRST_CLASS -> R.string.heathrow_express_paddington
            OUTBOUND_EXPRESS, OUTBOUND_FIRST_CLASS -> R.string.heathrow_express_heathrow
        }
    )

    /**
     * Picks the title by direction only: return, single inbound or single outbound. Express and
     * first class share each title.
     */
    private fun getHeathrowExpressText(tktClassCode: TktClassCode): String {
        return getString(
            when (tktClassCode) {
                RETURN_EXPRESS, RETURN_FIRST_CLASS -> R.string.heathrow_express_return_trip
                INBOUND_EXPRESS, INBOUND_FIRST_CLASS -> R.string.heathrow_express_single_inbound
                OUTBOUND_EXPRESS, OUTBOUND_FIRST_CLASS -> R.string.heathrow_express_single_outbound
            }
        )
    }

    /**
     * Unlike the title, this label separates express saver from business first, and return from
     * single, which gives four strings.
     */
    private fun getHeathrowExpressType(tktClassCode: TktClassCode): String {
        return getString(
            when (tktClassCode) {
                RETURN_EXPRESS -> R.string.heathrow_express_express_saver_return
                RETURN_FIRST_CLASS -> R.string.heathrow_express_business_first_return
                INBOUND_EXPRESS, OUTBOUND_EXPRESS -> R.string.heathrow_express_express_saver_single
                INBOUND_FIRST_CLASS, OUTBOUND_FIRST_CLASS -> R.string.heathrow_express_business_first_single
            }
        )
    }

    private fun initUI(binding: HeathrowExpressFragmentBinding) {
        with(binding) {
            // The price starts cleared until a confirmation value arrives.
            baseSubtotalGroup.transportationPriceHex.clearPrice()
            doneAction.applyPositions(false, false, false)

            with(heathrowExpressPager) {
                // Pages are sized so that part of each neighbouring page stays visible. For
                // example, with a screen width of 1080 px and a travel_extra_min_height of 600 px,
                // (1080 − 600) / 2 = 240 px.
                setupPager(
                    pageWidth = context.resources.getDimensionPixelSize(R.dimen.padding_extra_extra_large),
                    nextItemVisibleWidthPx = (screenWidth - context.resources.getDimensionPixelSize(R.dimen.travel_extra_min_height)) / 2
                )
                // The label is needed because inside with(heathrowExpressPager) a bare adapter
                // would mean the pager's own property.
                adapter = this@HeathrowExpressFragment.adapter
                registerOnPageChangeCallback(pageChangeCallback)
            }

            // The tab configuration is empty, so the tabs act only as page dots. autoRefresh set
            // to true keeps their count in step with the adapter.
            TabLayoutMediator(heathrowExpressIndicator, heathrowExpressPager, true) { _, _ -> }.attach()
            heathrowExpressRadioGroup.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    private fun observeActions() {
        // repeatOnLifecycle starts the block each time the view reaches RESUMED and cancels it on
        // pause. Collection therefore stops while the screen is paused and starts again on resume.
        // The other observe functions follow the same pattern.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectActions()
            }
        }
    }

    private fun observeChangeGroup(binding: HeathrowExpressFragmentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectChangeGroup(binding)
            }
        }
    }

    private fun observeConfirmation(binding: HeathrowExpressFragmentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectConfirmation(binding)
            }
        }
    }

    /**
     * Each call launches its own coroutine, so the collectors run side by side and none waits for
     * another.
     */
    private fun observeData(binding: HeathrowExpressFragmentBinding) {
        observePersonSelection(binding)
        observePagerData(binding)
        observeChangeGroup(binding)
        observeConfirmation(binding)
        observeActions()
    }

    private fun observePagerData(binding: HeathrowExpressFragmentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectPagerData(binding)
            }
        }
    }

    private fun observePersonSelection(binding: HeathrowExpressFragmentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectPersonSelection(binding)
            }
        }
    }

    internal fun openPassengerPickerDialogFragment(
        countAdult: Int,
        countChild: Int,
        maxAdultCount: Int,
        maxChildrenCount: Int,
    ) {
        // The picker receives the current counts and the maximums through these argument keys.
        val dialogFragment = PassengerPickerDialogFragment()
        val arguments = Bundle()
        arguments.putInt("countAdult", countAdult)
        arguments.putInt("countChild", countChild)
        arguments.putInt("maxAdultCount", maxAdultCount)
        arguments.putInt("maxChildrenCount", maxChildrenCount)
        dialogFragment.arguments = arguments
        // The chosen counts go straight to the view model, whose flows then update the screen.
        dialogFragment.setPassengerSetListener { adults, children -> viewModel.changePassengersCount(adults, children) }
        dialogFragment.show(requireActivity().supportFragmentManager, "HeathrowExpressFragment")
    }

    internal fun openTermsAndConditionsFragment() {
        val dialogFragment = TermsAndConditionsFragment()
        val arguments = Bundle()
        // The terms page gets its link and a title resource id through arguments, and is shown by
        // startFragment.
        arguments.putString("webLink", Constants.HEX_TERMS_URL)
        arguments.putInt("title", R.string.terms_and_conditions)
        startFragment(dialogFragment, arguments)
    }

    internal fun populateDates(
        data: HeathrowExpressScreenData,
        binding: HeathrowExpressFragmentBinding,
    ) {
        // The date and time are joined by the car_hire_at string and formatted as local time, not
        // UTC.
        binding.heathrowExpressOutboundDate.setText(formatDateAtTime(data.outboundDate, resources.getString(R.string.car_hire_at), isUtcFormat = false))
        // A returnDate of zero or less means a single trip, so the return row is hidden. Otherwise
        // the row is made visible again and shows the return date.
        if (data.returnDate <= 0) binding.heathrowExpressReturnDate.visibility = View.GONE else {
            binding.heathrowExpressReturnDate.visibility = View.VISIBLE
            binding.heathrowExpressReturnDate.setText(formatDateAtTime(data.returnDate, resources.getString(R.string.car_hire_at), isUtcFormat = false))
        }
    }

    internal fun populatePriority(
        data: HeathrowExpressScreenData,
        binding: HeathrowExpressFragmentBinding,
    ) {
        with(binding) {
            // Detach the listener so that the programmatic check does not report a priority change
            heathrowExpressRadioGroup.setOnCheckedChangeListener(null)
            // A ticket with the star-class flag set checks the Business button, and any other
            // ticket checks the Express button.
            heathrowExpressRadioGroup.check(if (data.heathrowExpress.isTktStarClassFlag) R.id.heathrow_express_business_btn else R.id.heathrow_express_express_btn)
            heathrowExpressRadioGroup.setOnCheckedChangeListener(checkedChangeListener)
            heathrowExpressTitle.text = getHeathrowExpressText(data.heathrowExpress.tktClassCode)
            heathrowExpressName.text = getHeathrowExpressDescription(data.heathrowExpress.tktClassCode, data.startsInHeathrow)
            // Locale.UK makes the decimal separator a dot with two places. A price of 12.5 is
            // shown as the currency symbol followed by 12.50.
            heathrowExpressPriceTotal.text = String.format(Locale.UK, "%s%.2f", data.currencyCode.resolveCurrencySymbol(), data.price)
            heathrowExpressType.text = getHeathrowExpressType(data.heathrowExpress.tktClassCode)
            // The text explaining the type comes from remote config, keyed by the ticket's class
            // code.
            heathrowExpressTypeDefinition.text = FirebaseRemoteConfigWrapper.getHexConfigValue(data.heathrowExpress.tktClassCode)

            heathrowExpressChangeGroup.startAnimation(
                AlphaAnimation(1.0f, 0.0f)
                    .apply { duration = 200L }
            )
            heathrowExpressChangeGroup.startAnimation(
                AlphaAnimation(0.0f, 1.0f)
                    .apply { duration = 200L }
            )
        }
    }

    /**
     * Builds text such as "2 <Adults>, 1 <Child>". The plural adult string is used only for more
     * than one adult, so 0 or 1 uses the singular. The children part appears only when there is at
     * least one child. Lowercasing before title-casing evens out the casing of the resource
     * strings.
     */
    internal fun getPassengerStringByCount(countAdults: Int, countChildren: Int): String {
        val adultsString = resources.getString(if (countAdults > 1) R.string.search_flight_adults else R.string.adult)
            .lowercase(Locale.ROOT).toTitleCase()
        var childrenString = ""
        if (countChildren > 0) {
            childrenString = ", " +
                    "$countChildren " +
                    resources.getString(
                        if (countChildren > 1) R.string.search_flight_children
                        else
                            R.string.child
                    ).lowercase(
                        Locale.ROOT
                    ).toTitleCase()
        }
        return "$countAdults $adultsString$childrenString"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before observeData, so the pager and its adapter exist before any collector
        // delivers data.
        HeathrowExpressFragmentBinding.bind(view).also { binding ->
            with(binding) {
                // Data binding in the layout uses the fragment as lifecycle owner and reads the
                // viewModel variable set below.
                lifecycleOwner = this@HeathrowExpressFragment
                viewModel = this@HeathrowExpressFragment.viewModel
                initUI(binding)
                observeData(binding)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is set again on every resume.
        actionBarController.setTitle(R.string.travel_extras_heathrow_express)
    }
}
