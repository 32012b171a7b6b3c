/*
 * Shows seat place types and their items as a RecyclerView legend, ordered by priority.
 * newInstance stores the map and currency in arguments; onCreate copies the map into a TreeMap
 * sorted by PlaceTypePriorityComparator, and onViewCreated submits its entries in that order to a
 * PlaceTypeAdapter built with the currency.
 */
package com.ixtabex.core.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.seats.PlaceTypeAdapter
import com.ixtabex.databinding.SeatsLegendBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.PlaceType
import com.ixtabex.search.model.PlaceTypeItem
import com.ixtabex.trips.view.DrawableDividerItemDecoration
import java.util.HashMap
import java.util.TreeMap

class SeatsLegendFragment : BaseIxtaBexFragment(R.layout.fragment_seats_legend) {

    // Reorder legend items
    private val placeTypeFloatMap: TreeMap<PlaceType, PlaceTypeItem> =
        TreeMap(PlaceTypePriorityComparator)

    private var currency: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBarController.setTitle(R.string.seat_legend_title)
        actionBarController.disableDrawer()

        arguments?.let {
            // The TreeMap treats types with equal priorityOrder as one key, so only one of them is
            // kept. The arguments must hold the map under EXTRA_SELECTED_FARE_TYPE, or the cast of
            // null fails.
            placeTypeFloatMap.putAll(
                it.getSerializable(EXTRA_SELECTED_FARE_TYPE) as Map<PlaceType, PlaceTypeItem>
            )

            val currency = it.getString(EXTRA_CURRENCY, "")
            if (currency.isNotBlank()) {
                PriceUtils.resolveCurrencySymbol(currency)
            }
            // The stored currency is the raw argument string, empty when the key is absent.
            this.currency = currency
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeatsLegendBinding.bind(view).apply {
            val adapter = PlaceTypeAdapter(currency).also {
                // The list keeps the comparator order, so the lowest priorityOrder appears first.
                it.submitList(placeTypeFloatMap.entries.toList())
            }

            seatsLegend.setHasFixedSize(true)

            // The divider is added only when the drawable resolves.
            ContextCompat.getDrawable(view.context, R.drawable.divider)?.let {
                seatsLegend.addItemDecoration(DrawableDividerItemDecoration(it))
            }

            seatsLegend.adapter = adapter
        }
    }

    override fun getScreenName() = R.string.seat_legend_title

    companion object {
        const val EXTRA_SELECTED_FARE_TYPE = "selectedFareType"
        const val EXTRA_CURRENCY = "currency"

        /**
         * Creates a new instance of [SeatsLegendFragment], put [placeTypeFloatMap] and currency to arguments
         */
        fun newInstance(
            placeTypeFloatMap: Map<PlaceType, PlaceTypeItem>,
            currency: String
        ): SeatsLegendFragment = SeatsLegendFragment().apply {
            val args = Bundle()
            // Copied into a HashMap because putSerializable needs a Serializable value, which the
            // Map type does not guarantee.
            args.putSerializable(
                EXTRA_SELECTED_FARE_TYPE,
                HashMap(placeTypeFloatMap)
            )
            args.putString(EXTRA_CURRENCY, currency)
            arguments = args
        }

    }
}
