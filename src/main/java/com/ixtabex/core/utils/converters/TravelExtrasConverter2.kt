/*
 * Builds the travel-extras list shown for a booking from a TravelExtraResponse. buildTravelExtras
 * walks every row of every row group, and createExtraForRow matches each row's type against six
 * type codes. Lounge, car hire, car parking, Heathrow Express and priority boarding matches are
 * added straight away. A meals match only records a flag and a price, and one meals entry is
 * appended at the end when the response also carries meals on segments. After the list is built,
 * applyCarHireCosts and applyPriorityBoardingCosts overwrite the cost of matching entries with the
 * lowest offered price. A null response gives an empty list.
 */
package com.ixtabex.core.utils.converters

import android.content.res.Resources
import android.text.TextUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.mobile.R
import com.ixtabex.network.model.travelextra.Row
import com.ixtabex.network.model.travelextra.TravelExtraResponse
import com.ixtabex.search.model.book.TravelExtras
import java.util.LinkedList

object TravelExtrasConverter2 {

    /**
     * Row types are compared to these codes with exact, case-sensitive equality.
     */
    private val mealsType = "meals"
    private val loungeType = "lounge"
    private val carHireType = "carhire"
    private val carParkingType = "daa"
    private val heathrowExpressType = "hex"
    private val priorityBoardingType = "pb"

    /**
     * Used to drop the null that createExtraForRow returns for rows of another type.
     */
    @JvmStatic
    fun addIfNotNull(travelExtras: MutableList<TravelExtras>, extras: TravelExtras?) {
        extras?.let { travelExtras.add(it) }
    }

    private fun addMealExtra(resources: Resources, list: MutableList<TravelExtras>) {
        val meal = TravelExtras()
        meal.typeExtra = TravelExtras.TypeExtra.MEALS
        meal.nameExtras = resources.getString(R.string.travel_extras_pre_order_meals)
        meal.descriptionExtras = ""
        meal.imageExtras = R.drawable.ic_rebranding_travel_extras_meal
        meal.costExtras = PriceUtils.formatFloatTwoDecimals(0f)

        list.add(meal)
    }

    /**
     * Builds an entry from explicit values; description and added flag keep their defaults, and
     * the cost goes through formatFloatTwoDecimals.
     */
    @JvmStatic
    fun createExtra(nameExtras: String, typeExtra: TravelExtras.TypeExtra, imageExtras: Int, costExtras: Float): TravelExtras {
        val extras = TravelExtras()
        extras.typeExtra = typeExtra
        extras.nameExtras = nameExtras
        extras.imageExtras = imageExtras
        extras.costExtras = PriceUtils.formatFloatTwoDecimals(costExtras)
        return extras
    }

    /**
     * Returns null unless the row's type equals typeCode. Because the six codes differ, a row
     * matches at most one of the calls in buildTravelExtras. For a matching row prodSelected must
     * be non-null, since the !! throws otherwise.
     */
    private fun createExtraForRow(row: Row, name: String, typeCode: String, typeExtra: TravelExtras.TypeExtra, imageRes: Int): TravelExtras? {
        if (row.type == typeCode) {
            val extras = TravelExtras()
            extras.typeExtra = typeExtra
            extras.nameExtras = name
            extras.descriptionExtras = row.description
            extras.imageExtras = imageRes
            extras.isAdded = row.prodSelected!!

            val minPrice = row.minPrice
            // A missing minPrice leaves the cost null instead of formatting a zero.
            if (minPrice == null) {
                extras.costExtras = null
            } else {
                extras.costExtras = PriceUtils.formatFloatTwoDecimals(minPrice)
            }
            return extras
        }
        return null
    }

    @JvmStatic
    fun buildTravelExtras(response: TravelExtraResponse?, resources: Resources, includeAll: Boolean): List<TravelExtras> {
        // Entries keep row order, with the single meals entry, when present, placed last.
        val travelExtrases = LinkedList<TravelExtras>()
        response?.let { resp ->

            run {
                var hasMeals = false
                var price: String? = null

                // Empty row groups, null rows and rows with an empty type are skipped.
                resp.rows.forEach { rows ->
                    rows.takeIf { it.isNotEmpty() }?.forEach { row ->
                        row?.takeIf {
                            !TextUtils.isEmpty(it.type)
                        }?.apply {

                            // The meals entry built here is never added to the list; only its
                            // match and price are kept.
                            var e: TravelExtras? =
                                    createExtraForRow(
                                            this,
                                            resources.getString(R.string.travel_extras_pre_order_meals),
                                            mealsType,
                                            TravelExtras.TypeExtra.MEALS, R.drawable.ic_rebranding_travel_extras_meal
                                    )
                            if (e != null) {
                                hasMeals = true
                                // The row's price as createExtraForRow formatted it, null when
                                // the row has no minPrice; with several meals rows the last one's
                                // price wins.
                                price = e.costExtras
                            }

                            e = createExtraForRow(
                                    this,
                                    resources.getString(R.string.travel_extras_lounge_access),
                                    loungeType,
                                    TravelExtras.TypeExtra.LOUNGE_ACCESS, R.drawable.ic_rebranding_travel_extras_lounge
                            )
                            addIfNotNull(travelExtrases, e)

                            e = createExtraForRow(
                                    this,
                                    resources.getString(R.string.travel_extras_car_hire),
                                    carHireType,
                                    TravelExtras.TypeExtra.CAR_HIRE, R.drawable.ic_rebranding_travel_extras_carhire
                            )
                            addIfNotNull(travelExtrases, e)

                            e = createExtraForRow(
                                    this,
                                    resources.getString(R.string.travel_extras_car_parking),
                                    carParkingType,
                                    TravelExtras.TypeExtra.CAR_PARKING, R.drawable.ic_rebranding_travel_extras_car_parking
                            )
                            addIfNotNull(travelExtrases, e)

                            e = createExtraForRow(
                                    this,
                                    resources.getString(R.string.travel_extras_heathrow_express),
                                    heathrowExpressType,
                                    TravelExtras.TypeExtra.HEATHROW_EXPRESS, R.drawable.ic_rebranding_travel_extras_heathrow_express
                            )
                            addIfNotNull(travelExtrases, e)

                            e = createExtraForRow(
                                    this,
                                    resources.getString(R.string.travel_extras_priority_boarding),
                                    priorityBoardingType,
                                    TravelExtras.TypeExtra.PRIORITY_BOARDING, R.drawable.ic_rebranding_travel_extras_priority_boarding
                            )
                            addIfNotNull(travelExtrases, e)

                        }
                    }
                }

                // A meals row alone is not enough: resp.meals must also have non-empty
                // mealsOnSegments.
                if (hasMeals) {
                    if (resp.meals != null && !resp.meals!!.mealsOnSegments.isEmpty()) {
                        resp.meals!!.let {
                            val minPrice = it.minPrice

                            val travelExtrasMeals = TravelExtras()
                            travelExtrasMeals.typeExtra = TravelExtras.TypeExtra.MEALS
                            travelExtrasMeals.nameExtras = resources.getString(R.string.travel_extras_pre_order_meals)
                            travelExtrasMeals.imageExtras = R.drawable.ic_rebranding_travel_extras_meal
                            // Always false here, whatever prodSelected said on the meals row.
                            travelExtrasMeals.isAdded = false
                            // A non-negative minPrice from resp.meals replaces the row price; for
                            // example, a row price of 5 and a meals minPrice of 3 give the
                            // formatted 3. A null or negative minPrice keeps the row price, which
                            // may be null.
                            if (minPrice != null && minPrice >= 0) {
                                price = PriceUtils.formatFloatTwoDecimals(minPrice)
                            }
                            travelExtrasMeals.costExtras = price
                            addIfNotNull(travelExtrases, travelExtrasMeals)
                        }
                    }

                }
            }
        }

        // Both run after the list is complete, so they can reach the car hire and priority
        // boarding entries added above; each returns early for a null response.
        applyCarHireCosts(response, travelExtrases)
        applyPriorityBoardingCosts(response, travelExtrases)

        return travelExtrases
    }

    /**
     * Returns without changes when there are no car hire offers; otherwise every CAR_HIRE entry
     * gets the minimum charge across all offers.
     */
    private fun applyCarHireCosts(response: TravelExtraResponse?, list: List<TravelExtras>) {
        if (response == null || response.carHireBooking == null ||
                response.carHireBooking!!.offeredCarHireList == null ||
                response.carHireBooking!!.offeredCarHireList.isEmpty()) {
            return
        }
        for (extras in list) {
            if (extras.typeExtra == TravelExtras.TypeExtra.CAR_HIRE) {
                var mn = -1f
                for (offer in response.carHireBooking!!.offeredCarHireList) {
                    val cost = PriceUtils.parseFloatOrZero(offer.totalCharge.value)
                    // Once the running minimum is positive, later positive offers can only lower
                    // it; while it is zero or -1 the next cost replaces it, so a zero charge is
                    // overwritten by the following offer. Example: charges 0, 30, 20 give 20.
                    if (mn > 0) {
                        if (cost > 0) {
                            mn = Math.min(mn, cost)
                        }
                    } else {
                        mn = cost
                    }
                    // Overwritten on every offer, so the last offer's currency is the one kept,
                    // even when the minimum came from an earlier offer.
                    extras.currency = PriceUtils.resolveCurrencySymbol(offer.totalCharge.currency.code)
                }
                // The offer list is non-empty here, so mn has been replaced at least once and
                // never stays -1; all-zero charges give 0.
                extras.costExtras = PriceUtils.formatTwoDecimals(mn)
            }
        }
    }

    /**
     * Same minimum rule as car hire, applied to priority boarding products; no currency is set.
     * Example: prices 15, 0, 10 give 15, then 0 is skipped, then 10.
     */
    private fun applyPriorityBoardingCosts(response: TravelExtraResponse?, list: List<TravelExtras>) {
        if (response == null || response.priorityBoarding == null ||
                response.priorityBoarding!!.products == null ||
                response.priorityBoarding!!.products.isEmpty()) {
            return
        }
        for (extras in list) {
            if (extras.typeExtra == TravelExtras.TypeExtra.PRIORITY_BOARDING) {
                var mn = -1f
                for (product in response.priorityBoarding!!.products) {
                    val cost = PriceUtils.parseFloatOrZero(product.totalPrice)
                    if (mn > 0) {
                        if (cost > 0) {
                            mn = Math.min(mn, cost)
                        }
                    } else {
                        mn = cost
                    }
                }
                extras.costExtras = PriceUtils.formatTwoDecimals(mn)
            }
        }
    }
}
