/*
 * Custom card that shows a fare class label and its lowest price, styled as available or sold out.
 * During construction it inflates its layout, reads one integer attribute and passes the matching
 * FareType to prepareFareCard. prepareFareCard sends the four available types to setupFareCard and
 * the four sold-out types to setupFareCardSoldOut. Both helpers restyle the same binding, but only
 * the sold-out one overwrites the price text. setPriceToPriceTextView fills the price separately,
 * so a later switch to a sold-out type replaces that price with the sold-out string.
 */
package com.ixtabex.module.flightSearchResult.presentation.customViews

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AnyRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixtabex.AppStyleables
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.databinding.FareSectionBinding
import com.ixtabex.mobile.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Separator placed between the whole-number part and the cents, independent of the locale used for
 * grouping.
 */
private const val DOT_PRICE = "."
/**
 * The dot and cents are drawn at 70% of the price text size.
 */
private const val CENT_TEXT_SIZE_MULTIPLIER = 0.7f

class FareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Non-null access to the inflated layout; it is valid only after the inflate call in init has
     * run.
     */
    private val binding get() = _binding!!
    private var _binding: FareSectionBinding? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AppStyleables.ViewStyleables.FareView
        )
        try {
            _binding = FareSectionBinding.inflate(LayoutInflater.from(context), this, true)
            // The attribute at styleable index 0 is used as an ordinal into FareType, with 0
            // (ECONOMY) when it is absent. Its values must follow the enum's declaration order,
            // because values()[type] throws for any index outside 0..7.
            val type = typedArray.getInt(0, 0)
            prepareFareCard(FareType.values()[type])
        } finally {
            // Recycling in finally returns the typed array even if inflation or card setup throws.
            typedArray.recycle()
        }
    }

    /**
     * Styling for a bookable fare: shows the arrow, shows the discount tag only when
     * isOfferVisible is true, and paints both the label and the price white. The price text itself
     * is left as it was.
     */
    private fun setupFareCard(
        @AnyRes background: Int,
        @AnyRes textValue: Int,
        isOfferVisible: Boolean
    ) {
        val resources = context.resources
        binding.fareContainer.background =
            ContextCompat.getDrawable(
                context,
                background
            )
        binding.classLabel.text = context.getString(textValue)
        binding.arrowRight.visibility = View.VISIBLE
        binding.discountTag.isVisible = isOfferVisible
        val color = resources.getColor(R.color.palette_white, null)
        binding.classLabel.setTextColor(color)
        binding.priceMin.setTextColor(color)
    }

    /**
     * Sold-out styling: replaces the price with the sold-out string, hides the arrow and the
     * discount tag, and colours both texts with colorValue instead of white.
     */
    private fun setupFareCardSoldOut(
        @AnyRes background: Int,
        @AnyRes textValue: Int,
        @AnyRes colorValue: Int
    ) {
        val resources = context.resources
        binding.fareContainer.background =
            ContextCompat.getDrawable(
                context,
                background
            )
        binding.classLabel.text = context.getString(textValue)
        binding.priceMin.text = context.getString(R.string.fare_type_sold_out)
        binding.arrowRight.visibility = View.GONE
        binding.discountTag.isVisible = false
        val color = resources.getColor(colorValue, null)
        binding.classLabel.setTextColor(color)
        binding.priceMin.setTextColor(color)
    }

    /**
     * The plain ECONOMY/BUSINESS types and their sold-out forms use one-corner-rounded
     * backgrounds, while the ONLY_ variants use fully rounded ones. isOfferVisible is ignored for
     * the sold-out types, because their helper always hides the tag.
     */
    fun prepareFareCard(fareType: FareType, isOfferVisible: Boolean = false) {
        when (fareType) {
            FareType.ECONOMY ->
                setupFareCard(
                    R.drawable.fare_economy_one_corner_rounded_background,
                    R.string.economy_from_fare_card, isOfferVisible
                )
            FareType.BUSINESS -> {
                setupFareCard(
                    R.drawable.fare_business_one_corner_rounded_background,
                    R.string.business_from_fare_card,
                    isOfferVisible
                )
            }
            FareType.ONLY_ECONOMY -> {
                setupFareCard(
                    R.drawable.fare_economy_rounded_background,
                    R.string.economy_from_fare_card,
                    isOfferVisible
                )
            }
            FareType.ONLY_BUSINESS -> {
                setupFareCard(
                    R.drawable.fare_business_rounded_background,
                    R.string.business_from_fare_card,
                    isOfferVisible
                )
            }
            FareType.ONLY_ECONOMY_SOLD_OUT -> {
                setupFareCardSoldOut(
                    R.drawable.fare_economy_sold_out_rounded_background,
                    R.string.economy_from_fare_sold_out_card,
                    R.color.palette_dark_city_green
                )
            }
            FareType.ONLY_BUSINESS_SOLD_OUT -> {
                setupFareCardSoldOut(
                    R.drawable.fare_business_sold_out_rounded_background,
                    R.string.business_from_fare_sold_out_card,
                    R.color.palette_pressed_teal
                )
            }
            FareType.ECONOMY_SOLD_OUT -> {
                setupFareCardSoldOut(
                    R.drawable.fare_economy_sold_out_one_corner_rounded_background,
                    R.string.economy_from_fare_sold_out_card,
                    R.color.palette_dark_city_green
                )
            }
            FareType.BUSINESS_SOLD_OUT -> {
                setupFareCardSoldOut(
                    R.drawable.fare_business_sold_out_one_corner_rounded_background,
                    R.string.business_from_fare_sold_out_card,
                    R.color.palette_pressed_teal
                )
            }
        }
    }

    /**
     * The whole part and the cents are built from the same parsed float. For example, a parse
     * result of 1234.56f is truncated by toInt to 1234 and grouped with English rules as "1,234".
     * That value goes into the currency template, and then "." and the PriceUtils.getCents output
     * are appended.
     */
    fun setPriceToPriceTextView(fare: FlightFareInfo) {
        val price = NumberFormat
            .getNumberInstance(Locale.ENGLISH)
            .format(PriceUtils.parseFloatOrZero(fare.price).toInt())
        val fullPrice = context.getString(
            R.string.search_flight_fare_full_price,
            fare.currency,
            price
        )
        val fullPriceWithCents = fullPrice + DOT_PRICE + PriceUtils.getCents(
            PriceUtils.parseFloatOrZero(
                fare.price
            )
        )
        val spannable = SpannableString(fullPriceWithCents)
        // The span runs from the end of fullPrice to the end of the text, so only the dot and the
        // cents are shrunk.
        spannable.setSpan(
            RelativeSizeSpan(CENT_TEXT_SIZE_MULTIPLIER),
            fullPrice.length, fullPriceWithCents.length,
            0
        )
        binding.priceMin.text = spannable
    }
}
