/*
 * Turns the flight list into journey title rows, each paired with a flag that says whether the
 * bags on those flights are all chosen. With separate titles, every flight gets its own row.
 * Otherwise a single row sums up the trip from its first and last flights, and the middle flights
 * do not appear in it.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.mobile.R

/**
 * Builds journey titles.
 */
class JourneyTitleBuilder : Function2<FlightsInfo, Map<@kotlin.jvm.JvmSuppressWildcards BagIdentifier, @kotlin.jvm.JvmSuppressWildcards List<BagSelection>>, @kotlin.jvm.JvmSuppressWildcards List<JourneyTitleItem>> {

    /**
     * Returns true when every bag list of this flight has at least one selected bag. A flight with
     * no entries yields true, because the fold starts from true.
     */
    private fun hasSelectedBags(flightId: String, bagsMap: Map<BagIdentifier, List<BagSelection>>):
            Boolean = bagsMap.entries
        .filter { it.key.flightRph == flightId }
        .fold(true) { acc: Boolean, next: Map.Entry<BagIdentifier, List<BagSelection>> ->
            acc && next.value
                .any { it.selected }
        }

    override fun invoke(
        flights: FlightsInfo,
        bagsMap: Map<BagIdentifier,
                List<BagSelection>>
    ): List<JourneyTitleItem> {


        return if (flights.separateTitles) {
            flights.flights.map {
                JourneyTitleItem(
                    LocalizedMessage(
                        R.string.journey_title,
                        it.from,
                        it.to
                    ),
                    hasSelectedBags(it.flightRph, bagsMap)
                )
            }
        } else {
            // first() throws on an empty flight list in this branch.
            val first = flights.flights.first()
            val last = flights.flights.last()
            val item = if (flights.flights.size > 1) {
                val checked = hasSelectedBags(first.flightRph, bagsMap) &&
                        hasSelectedBags(last.flightRph, bagsMap)
                // The trip counts as a round trip when the last flight reverses the first, as in
                // A→B then B→A. A→B then B→C gives the united title, which names all four
                // airports.
                if (first.to == last.from && first.from == last.to) {
                    JourneyTitleItem(
                        LocalizedMessage(
                            R.string.journey_title_round,
                            first.from,
                            first.to
                        ),
                        checked
                    )
                } else {
                    JourneyTitleItem(
                        LocalizedMessage(
                            R.string.journey_title_united,
                            first.from,
                            first.to,
                            last.from,
                            last.to
                        ),
                        checked
                    )
                }
            } else {
                first.let {
                    JourneyTitleItem(LocalizedMessage(R.string.journey_title,
                        it.from,
                        it.to),
                        hasSelectedBags(it.flightRph, bagsMap))
                }

            }
            listOf(item)
        }
    }
}
