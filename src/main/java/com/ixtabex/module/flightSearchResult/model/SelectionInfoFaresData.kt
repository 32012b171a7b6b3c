/*
 * Pairs one fare with haul and regional flags, icon and benefit lists, and an optional bottom
 * message.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.core.model.FlightFareInfo

data class SelectionInfoFaresData(
  val fare: FlightFareInfo,
  val isLongHaul: Boolean,
  val isRegional: Boolean,
  val icons: List<FareIconData>,
  val benefits: List<BenefitData>,
  val bottomMessage: BottomMessageData?
)
