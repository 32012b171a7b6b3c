/*
 * Lists the flights to title and says whether each flight gets its own title.
 */
package com.ixtabex.core.viewmodel

class FlightsInfo(
    val flights: List<FlightInfo2>,
    val separateTitles: Boolean
)
