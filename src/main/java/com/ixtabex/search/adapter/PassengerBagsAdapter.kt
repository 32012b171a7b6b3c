/*
 * Passenger list adapter that shows, for each passenger, a bag summary for the current journey.
 * The summary is an icon with a bag count and total weight, or an add-bag prompt. bindHolder reads
 * journey from the parent class. setJourney replaces it and then calls notifyDataSetChanged so
 * every row is rebound. items and passengers both refer to the list given at construction.
 */
package com.ixtabex.search.adapter

import android.content.Context
import android.view.LayoutInflater
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.search.model.details.Passenger
import java.util.Locale

class PassengerBagsAdapter(
    inflater: LayoutInflater?,
    context: Context?,
    passengers: List<Passenger>,
    showLabels: Boolean
) : PassengerBagAdapter(inflater, context, passengers, showLabels) {

    val passengers: List<Passenger> = passengers
    private var items: List<Passenger> = passengers

    override fun bindHolder(passenger: Passenger?, holder: PassengerIconAdapter.IconViewHolder?) {
        // A null passenger makes the !! throw.
        val passengerBags = passenger!!.getBags(journey)
        // No bags, or a single bag whose size is "0", counts as no bags. That case shows the add
        // prompt with a count of 0.
        if (passengerBags.isEmpty() || passengerBags.size == 1 && "0" == passengerBags[0].bagSize) {
            bindBagsView(
                holder,
                0,
                context.getString(R.string.flight_bag_add),
                R.drawable.ic_rebranding_bag_selection
            )
        } else {
            var bagsNumber = 0
            var totalWeight = 0
            for (bag in passengerBags) {
                // A bag that has a cost but no addedPieces is skipped and adds neither to the
                // count nor to the weight.
                if (bag.cost != null && bag.addedPieces == null) {
                    continue
                }
                bagsNumber += bag.number
                var bagWeight = 0
                try {
                    // Example: bagSize "20", number 2 and cost 15 add 40kg, while the same bag
                    // without a cost adds 20 but still counts 2. A non-numeric size is logged and
                    // adds 0 weight, though its number is still counted.
                    bagWeight = if (bag.cost != null && bag.cost.cost > 0) {
                        Integer.parseInt(bag.bagSize) * bag.number
                    } else {
                        Integer.parseInt(bag.bagSize)
                    }
                } catch (e: NumberFormatException) {
                    LogUtils2.logException(e)
                }
                totalWeight += bagWeight
            }
            val resGlobal = getBagIconRes(bagsNumber)
            // If every bag was skipped, the count is 0 and the add prompt shows. The icon still
            // comes from getBagIconRes(0). The weight is formatted with English digits whatever
            // the device locale.
            val text = if (bagsNumber > 0) {
                context.resources.getQuantityString(
                    com.ixtabex.mobile.R.plurals.flight_bags_string_result_plural,
                    bagsNumber,
                    String.format(Locale.ENGLISH, "%d", totalWeight),
                    bagsNumber
                )
            } else {
                context.getString(com.ixtabex.mobile.R.string.flight_bag_add)
            }
            bindBagsView(holder, bagsNumber, text, resGlobal)
        }
    }

    override fun getItem(position: Int): Passenger {
        return items.get(position)
    }

    /**
     * The journey is replaced first so that the full rebind triggered by notifyDataSetChanged
     * reads the new bags.
     */
    override fun setJourney(journey: AirJourney) {
        this.journey = journey
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }
}
