/*
 * Shows a bottom sheet that lists the fare options for one flight, one card per fare, and hands
 * the chosen fare back through a fragment result. create packs the fares, segments, route and a
 * screen number into the arguments, and the view model exposes the header, a banner flag and the
 * fare list as LiveData, which onCreateView observes and renders. Each fare becomes an inflated
 * card holding its price, icons and benefit lines, appended to the fares layout. Tapping select
 * posts the fare under FARE_SELECTION_RESULT and dismisses. Opening or closing a card's info
 * section is reported to an optional listener, which is cleared whenever the view is destroyed.
 */
package com.ixtabex.module.flightSearchResult.presentation.fragments

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.core.utils.getFarePickerId
import com.ixtabex.core.utils.getFareTypeName
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.databinding.FareInfoCardBinding
import com.ixtabex.databinding.FareInfoSelectionBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.model.BenefitData
import com.ixtabex.module.flightSearchResult.model.SelectionInfoFaresData
import com.ixtabex.module.flightSearchResult.model.SelectionInfoHeaderData
import com.ixtabex.module.flightSearchResult.presentation.viewmodels.FareInfoSelectionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class FareInfoSelectionFragment : Hilt_FareInfoSelectionFragment() {
    private val viewModel: FareInfoSelectionViewModel by viewModels()
    private var _binding: FareInfoSelectionBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    /**
     * Nulled in onDestroyView, so info toggles after a view rebuild reach no one until
     * setFareTypeClickListener is called again.
     */
    private var clickListener: FareTypeBenefitsClickListener? = null
    interface FareTypeBenefitsClickListener {
        fun onCloseFareBenefitsClick(fare: FlightFareInfo)
        fun onViewFareBenefitsClick(fare: FlightFareInfo)
    }

    /**
     * Maps icon ids from the fare data to drawables; loadIcons adds nothing for an id missing from
     * this map or for a null id.
     */
    private val benefits = mapOf(
        "flexible-fare" to R.drawable.fare_type_change_flight,
        "lie-flat-seat" to R.drawable.fare_type_business_seat,
        "checked-bag" to R.drawable.fare_type_checked_bag,
        "3-checked-bags" to R.drawable.fare_type_checked_bag_business,
        "advanced-seat-selection" to R.drawable.fare_type_seats,
        "advanced-seat-selection-front-seat" to R.drawable.fare_type_front_seat,
        "10-kg-bag" to R.drawable.fare_type_hand_luggage,
        "lounge-access" to R.drawable.fare_type_lounge,
        "middle-seat-free" to R.drawable.fare_type_middle_seat_free,
        "luxury-dining" to R.drawable.fare_type_dining,
    )

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FareInfoSelectionBinding.inflate(inflater, container, false)
        binding.fareInfoSelectionIconClose.setOnClickListener { dismiss() }
        binding.fareInfoSelectionOfferInclude.specialOfferBannerMessage.setText(R.string.flight_search_result_special_offer_banner_message)

        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding they write to.
        viewModel.headerData.observe(viewLifecycleOwner) {
            setupHeaderView(it)
        }
        viewModel.showDiscountBanner.observe(viewLifecycleOwner) {showBadge ->
            setupDiscountBanner(showBadge)
        }
        // Each emission appends a new set of cards after any cards already in the layout.
        viewModel.faresData.observe(viewLifecycleOwner) {
            setupFareViews(it)
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold views that no longer exist.
        _binding = null
        clickListener = null
    }

    private fun setupHeaderView(headerViewData: SelectionInfoHeaderData?) {
        // A null header leaves the labels as they were.
        headerViewData?.let {
            binding.fareInfoSelectionLabelRoute.text =
                getString(R.string.search_flight_to_pattern, it.flightOrigin, it.flightDestination)
            binding.fareInfoSelectionLabelDateTimeDeparture.text =
                getString(R.string.fsr_select_fare_format_departure_date_time, it.departureDate, it.departureTime)
            binding.fareInfoSelectionLabelTimeArrival.text = it.arrivalTime
        }
    }

    private fun setupDiscountBanner(showDiscountBanner: Boolean) {
        binding.fareInfoSelectionOfferLayout.isVisible = showDiscountBanner
    }

    @SuppressLint("SetTextI18n")
    private fun setupFareViews(faresDataList: List<SelectionInfoFaresData>?) {
        // A null list adds no cards.
        faresDataList?.forEach { faresData ->
                val fareItemLayout = FareInfoCardBinding.inflate(LayoutInflater.from(context))
                val fareInfo = faresData.fare
                // The card's view id comes from its fare type through getFarePickerId.
                fareItemLayout.root.id = getFarePickerId(fareInfo.fareType)
                // The third argument is the negation of isLongHaul.
                fareItemLayout.fareInfoCardLabelType.text = getFareTypeName(resources, fareInfo.fareType, !faresData.isLongHaul)
                fareItemLayout.fareInfoCardLabelPrice.text = transformPrice(fareInfo)
                fareItemLayout.fareInfoCardButtonSelect.background = getSelectFareButtonSelector(fareInfo.fareType.isBusiness())
                fareInfo.let { fare ->
                    fareItemLayout.fareInfoCardLabelOldPrice
                        .run {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            // A null discount counts as 0.0, so the struck-through old price shows
                            // only for a positive discount with a non-empty fullPrice. For
                            // example, discount 0.0 or fullPrice "" keeps it hidden.
                            isVisible = (fare.discount ?: 0.0) > 0.0 && !fare.fullPrice.isNullOrEmpty()
                            text = getString(R.string.search_flight_fare_full_price, fare.currency, fare.fullPrice)
                        }
                    // With seatCount 3, the select button is enabled and the price is shown. With
                    // 0, the sold-out label shows, the button is disabled and the price is hidden.
                    fareItemLayout.fareInfoCardSoldOutLabel.isVisible = (fare.seatCount.toInt() == 0)
                    fareItemLayout.fareInfoCardButtonSelect.isEnabled =
                        fare.seatCount > 0
                    fareItemLayout.fareInfoCardLabelPrice.isVisible =
                        (fare.seatCount > 0)
                }
                faresData.icons.forEach {
                    loadIcons(fareItemLayout, it.id)
                }
                faresData.benefits.forEach { benefit ->
                    loadBenefits(fareItemLayout, benefit)
                }
                setClickActions(fareItemLayout, faresData.fare)
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every card gets 16dp start, top and end margins. faresDataList.last() is
                    // evaluated once per card, and the list is non-null inside this loop.
                    val margin = resources.getDimensionPixelSize(R.dimen.margin_16dp)
                    // Only the last card gets a bottom margin
                    setMargins(
                        margin,
                        margin,
                        margin,
                        if (faresData == faresDataList?.last()) margin else 0
                    )
                }.also { layoutParams ->
                    binding.fareInfoSelectionLayoutFares.addView(fareItemLayout.root, layoutParams)
                }
            }
    }

    private fun setClickActions(fareItemLayout: FareInfoCardBinding, fare: FlightFareInfo) {
        // The Bundle carries the whole fare as a Parcelable, under the same key that is used as
        // the result key.
        fareItemLayout.fareInfoCardButtonSelect.setOnClickListener {
            Bundle().apply {
                putParcelable(FARE_SELECTION_RESULT, fare)
            }.also {
              setFragmentResult(FARE_SELECTION_RESULT, it)
            }
            // Dismisses only after the result is set, so a listener registered for
            // FARE_SELECTION_RESULT receives it.
            dismiss()
        }
        fareItemLayout.fareInfoCardLabelViewInfo.setOnClickListener {
            fareItemLayout.fareInfoCardLayoutInfo.apply {
                // The toggle is driven by the current visibility of the info layout. Hiding it
                // restores the "view" label and down chevron and reports a close. Showing it
                // switches to the "close" label and up chevron and reports a view.
                if (this.isVisible) {
                    this.visibility = View.GONE
                    fareItemLayout.fareInfoCardLabelViewInfo.setText(R.string.fsr_select_fare_label_view)
                    fareItemLayout.fareInfoCardLabelViewInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_chevron_down,0)
                    clickListener?.onCloseFareBenefitsClick(fare)
                } else {
                    this.visibility = View.VISIBLE
                    fareItemLayout.fareInfoCardLabelViewInfo.setText(R.string.fsr_select_fare_label_close)
                    fareItemLayout.fareInfoCardLabelViewInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_chevron_up,0)
                    clickListener?.onViewFareBenefitsClick(fare)
                }
            }
        }
    }

    /**
     * Builds the whole part by truncating the parsed price to an Int and grouping it with English
     * separators. For example, 1234.99 becomes "1,234", not "1,235". The currency and whole part
     * then fill the fare price pattern. A dot and the value from PriceUtils.getCents for the same
     * parsed price are appended after that.
     */
    private fun transformPrice(fare: FlightFareInfo): SpannableString {
        val price =
            NumberFormat.getNumberInstance(Locale.ENGLISH)
                .format(PriceUtils.parseFloatOrZero(fare.price).toInt())
        val formattedPrice =
            getString(R.string.search_flight_fare_full_price, fare.currency, price)
        val priceSpan =
            "$PRICE_CENT_SEPARATOR${PriceUtils.getCents(PriceUtils.parseFloatOrZero(fare.price))}"
        val finishedText = formattedPrice + priceSpan
        // Cents are shown smaller than the whole price
        val spannable = SpannableString(finishedText)
        // The span starts at the end of formattedPrice, so only the dot and cents are drawn at 0.7
        // of the size.
        spannable.setSpan(
            RelativeSizeSpan(PRICE_CENT_SIZE_MULTIPLIER),
            formattedPrice.length,
            finishedText.length,
            0
        )
        return spannable
    }

    private fun getSelectFareButtonSelector(isBusinessFare: Boolean): Drawable? {
        // Business fares get the CTA selector and all other fares get the dark green one.
        val selectorId =
            if (isBusinessFare) R.drawable.selector_rebranding_button_cta else R.drawable.selector_rebranding_button_dark_city_green
        // mutate() gives this button its own drawable state, so changes to it do not spread to
        // other users of the same resource.
        return ContextCompat.getDrawable(requireContext(), selectorId)?.mutate()
    }

    private fun loadIcons(fareItemLayout: FareInfoCardBinding, id: String?) {
        // Each call creates a new 32dp square icon view with a 16dp end margin. The view is only
        // attached when the id resolves in benefits.
        val imageView = AppCompatImageView(requireContext(), null)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_16dp)
        LinearLayoutCompat.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.dp32),
            resources.getDimensionPixelSize(R.dimen.dp32)
        ).apply {
            setMargins(0, 0, margin, 0)
        }.also { layoutParams ->
            benefits[id]?.let {
                imageView.setImageResource(it)
                fareItemLayout.fareInfoCardLayoutInfoIcons.addView(imageView, layoutParams)
            }
        }
    }

    private fun loadBenefits(fareItemLayout: FareInfoCardBinding, benefitData: BenefitData) {
        // The text style comes from a ContextThemeWrapper around the activity, not from a layout
        // attribute.
        val textView = AppCompatTextView(
            ContextThemeWrapper(
                activity,
                R.style.T8_Light_LightGrey
            ), null
        )
        textView.text = benefitData.text
        // A bullet drawable sits at the start edge, separated from the text by padding_medium.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bullet_point, 0, 0, 0)
        textView.compoundDrawablePadding = textView.resources.getDimensionPixelSize(R.dimen.padding_medium)
        LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).also { layoutParams ->
            fareItemLayout.fareInfoCardLayoutInfo.addView(textView, layoutParams)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()
        // Let the bottom sheet take the full height and open it half expanded
        dialog?.apply {
            // decorView only acts as a null guard. The lookup runs on the dialog and finds the
            // material bottom sheet container, whose height is set to MATCH_PARENT.
            window?.decorView?.also {
                findViewById<View>(R.id.design_bottom_sheet)
                    ?.apply {
                        layoutParams?.height =
                            ViewGroup.LayoutParams.MATCH_PARENT
                    }
            }
        }

        // post waits until layout has run, so height holds the measured content height when it
        // becomes the parent's minimum height.
        val parentView = view?.apply {
            post {
                (parent as View).minimumHeight = height
            }
        }

        // The content view's parent is the sheet that carries the BottomSheetBehavior, and from()
        // throws if that view has no such behavior. With isHideable false, dragging cannot hide
        // the sheet, and the 0.9 ratio opens it at 90 percent of the available height.
        BottomSheetBehavior.from(parentView?.parent as View).apply {
            isHideable = false
            halfExpandedRatio = BOTTOM_SHEET_EXPAND_RATIO
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        // Writes the view model's screenName into the shared CacheHelper instance each time the
        // sheet starts.
        CacheHelper.getInstance().pendingCount = viewModel.screenName
    }

    /**
     * Must be called again after every view rebuild, because onDestroyView clears the listener.
     */
    fun setFareTypeClickListener(fareTypeClickListener: FareTypeBenefitsClickListener) {
        clickListener = fareTypeClickListener
    }

    companion object {
        private const val BOTTOM_SHEET_EXPAND_RATIO = .9f
        const val FARE_SELECTION_RESULT = "FARE_SELECTION_RESULT"
        private const val PRICE_CENT_SEPARATOR = "."
        private const val PRICE_CENT_SIZE_MULTIPLIER = 0.7f
        /**
         * The lists are copied into ArrayList because putParcelableArrayList only accepts that
         * type. The string keys here are the ones the arguments are stored under.
         */
        fun create(
            flightFaresInfo: List<FlightFareInfo>,
            flightSegments: List<SegmentInfo>,
            flightOrigin: String,
            flightDestination: String,
            screenName: Int): FareInfoSelectionFragment {
            return FareInfoSelectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("flightFaresInfo", ArrayList(flightFaresInfo))
                    putParcelableArrayList("flightSegments", ArrayList(flightSegments))
                    putString("flightOrigin", flightOrigin)
                    putString("flightDestination", flightDestination)
                    putInt("screenName", screenName)
                }
            }
        }
    }

}
