/*
 * Builds the data for a fare selection screen from navigation arguments and a stream of fare
 * descriptions. On creation it reads the fares, segments, origin, destination and a screen id from
 * saved state. It then publishes a header and whether any fare carries a positive discount, and
 * collects the use case's flow in the view model's scope. Each successful result becomes one list
 * item per fare, with icons, benefits and a bottom message chosen by route class (long haul first,
 * then regional, then short haul) and by fare type. An error yields plain items instead.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.module.common.Resource
import com.ixtabex.module.flightSearchResult.domain.usecases.FareInfoDataUseCase
import com.ixtabex.module.flightSearchResult.model.BenefitData
import com.ixtabex.module.flightSearchResult.model.BottomMessageData
import com.ixtabex.module.flightSearchResult.model.FareIconData
import com.ixtabex.module.flightSearchResult.model.FareInfoData
import com.ixtabex.module.flightSearchResult.model.SelectionInfoFaresData
import com.ixtabex.module.flightSearchResult.model.SelectionInfoHeaderData
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.FareTypeEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class FareInfoSelectionViewModel @Inject constructor(
    fareInfoDataUseCase: FareInfoDataUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Every argument read here is required, so a missing key throws NullPointerException when the
     * view model is created.
     */
    private val flightFaresInfo: List<FlightFareInfo> =
        savedStateHandle[ARG_FLIGHT_FARES_INFO]!!
    private val flightSegments: List<SegmentInfo> = savedStateHandle[ARG_FLIGHT_SEGMENTS]!!
    private val flightOrigin: String = savedStateHandle[ARG_FLIGHT_ORIGIN]!!
    private val flightDestination: String = savedStateHandle[ARG_FLIGHT_DESTINATION]!!

    /**
     * Read once and exposed unchanged for the view.
     */
    val screenName: Int = savedStateHandle[ARG_SCREEN_NAME]!!

    /**
     * The mutable holders stay private, and the view observes only the read-only LiveData getters
     * beside them.
     */
    private val _headerData = MutableLiveData<SelectionInfoHeaderData>()
    val headerData: LiveData<SelectionInfoHeaderData> get() = _headerData

    private val _faresData = MutableLiveData<List<SelectionInfoFaresData>>()
    val faresData: LiveData<List<SelectionInfoFaresData>> get() = _faresData

    private val _showDiscountBanner = MutableLiveData<Boolean>()
    val showDiscountBanner: LiveData<Boolean> get() = _showDiscountBanner

    init {
        // Takes the first segment's departure date and time and the last segment's arrival time,
        // so a multi-leg trip shows its overall span. An empty segment list throws
        // NoSuchElementException here.
        _headerData.value = SelectionInfoHeaderData(
            flightOrigin,
            flightDestination,
            flightSegments.first().departDate,
            flightSegments.first().departTime,
            flightSegments.last().arrivalTime
        )

        // Computed once from the arguments and never updated afterwards.
        _showDiscountBanner.value = shouldShowDiscountBanner()

        // Collection runs in viewModelScope and stops when the view model is cleared. Results may
        // arrive off the main thread, which is why the branches use postValue rather than setting
        // the value directly.
        fareInfoDataUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Success -> {
                    // Success is assumed to carry data; a null payload throws. Loading leaves
                    // faresData unset.
                    onFareInfoDataRetrieved(result.data!!)
                }

                is Resource.Error -> {
                    // Without the fare descriptions the fares are still listed, with no icons,
                    // benefits or bottom message, so one can be selected.
                    _faresData.postValue(flightFaresInfo.map {
                        SelectionInfoFaresData(it, isLongHaul(), isRegional(), emptyList(), emptyList(), null)
                    })
                }

                is Resource.Loading -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Picks the benefit list by route class and then by fare type. On long haul, LOW maps to
     * smart, FLEX and PLUS share flex, and BUSINESS and AER_SPACE share bus. Regional and short
     * haul group SAVER and LOW together. Any other fare type gives an empty list; for example, a
     * regional PLUS fare returns regional.plus.benefits.
     */
    private fun filterBenefits(
        fareInfoData: FareInfoData,
        fareInfo: FlightFareInfo
    ): List<BenefitData> {
        // Long haul is tested first, so a route that is both long haul and regional uses the
        // long-haul tiers.
        return if (isLongHaul()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER -> fareInfoData.fareBenefits.longhaul.saver.benefits
                FareTypeEnum.LOW -> fareInfoData.fareBenefits.longhaul.smart.benefits
                FareTypeEnum.FLEX, FareTypeEnum.PLUS -> fareInfoData.fareBenefits.longhaul.flex.benefits
                FareTypeEnum.BUSINESS, FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.longhaul.bus.benefits
                FareTypeEnum.BUSINESS_FLEX -> fareInfoData.fareBenefits.longhaul.busflex.benefits
                else -> arrayListOf()
            }
        } else if (isRegional()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.regional.saver.benefits
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.regional.advantage.benefits
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.regional.plus.benefits
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.regional.aerspace.benefits
                else -> arrayListOf()
            }
        } else {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.shorthaul.saver.benefits
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.shorthaul.advantage.benefits
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.shorthaul.plus.benefits
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.shorthaul.aerspace.benefits
                else -> arrayListOf()
            }
        }
    }

    /**
     * Uses the same route and fare-type mapping as filterBenefits, but returns that tier's bottom
     * message, or null for a fare type that is not listed.
     */
    private fun filterBottomMessage(
        fareInfoData: FareInfoData,
        fareInfo: FlightFareInfo
    ): BottomMessageData? {
        return if (isLongHaul()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER -> fareInfoData.fareBenefits.longhaul.saver.bottomMessage
                FareTypeEnum.LOW -> fareInfoData.fareBenefits.longhaul.smart.bottomMessage
                FareTypeEnum.FLEX, FareTypeEnum.PLUS -> fareInfoData.fareBenefits.longhaul.flex.bottomMessage
                FareTypeEnum.BUSINESS, FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.longhaul.bus.bottomMessage
                FareTypeEnum.BUSINESS_FLEX -> fareInfoData.fareBenefits.longhaul.busflex.bottomMessage
                else -> null
            }
        } else if (isRegional()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.regional.saver.bottomMessage
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.regional.advantage.bottomMessage
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.regional.plus.bottomMessage
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.regional.aerspace.bottomMessage
                else -> null
            }
        } else {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.shorthaul.saver.bottomMessage
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.shorthaul.advantage.bottomMessage
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.shorthaul.plus.bottomMessage
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.shorthaul.aerspace.bottomMessage
                else -> null
            }
        }
    }

    /**
     * Uses the same mapping to get the icon ids for the fare's tier, then filters the shared icon
     * catalogue to those ids while keeping the catalogue's order. For example, if the tier lists b
     * and a and the catalogue holds a, b and c, the result is a, b. An unlisted fare type matches
     * nothing.
     */
    private fun filterIcons(
        fareInfoData: FareInfoData,
        fareInfo: FlightFareInfo
    ): List<FareIconData> {
        val icons = if (isLongHaul()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER -> fareInfoData.fareBenefits.longhaul.saver.icons
                FareTypeEnum.LOW -> fareInfoData.fareBenefits.longhaul.smart.icons
                FareTypeEnum.FLEX, FareTypeEnum.PLUS -> fareInfoData.fareBenefits.longhaul.flex.icons
                FareTypeEnum.BUSINESS, FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.longhaul.bus.icons
                FareTypeEnum.BUSINESS_FLEX -> fareInfoData.fareBenefits.longhaul.busflex.icons
                else -> arrayListOf()
            }
        } else if (isRegional()) {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.regional.saver.icons
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.regional.advantage.icons
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.regional.plus.icons
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.regional.aerspace.icons
                else -> arrayListOf()
            }
        } else {
            when (fareInfo.fareType) {
                FareTypeEnum.SAVER, FareTypeEnum.LOW -> fareInfoData.fareBenefits.shorthaul.saver.icons
                FareTypeEnum.FLEX -> fareInfoData.fareBenefits.shorthaul.advantage.icons
                FareTypeEnum.PLUS -> fareInfoData.fareBenefits.shorthaul.plus.icons
                FareTypeEnum.AER_SPACE -> fareInfoData.fareBenefits.shorthaul.aerspace.icons
                else -> arrayListOf()
            }
        }

        // Keep only the icons whose ids are listed for this fare type
        return fareInfoData.icons.filter { it.id in icons }
    }

    /**
     * Judges the whole trip by the first segment's origin and the last segment's destination, so
     * connecting points in between do not count.
     */
    private fun isLongHaul(): Boolean {
        val fromCode = flightSegments.first().fromCode
        val toCode = flightSegments.last().toCode
        return CountryUtils.getInstance().isBusinessRoute(fromCode, toCode)
    }

    // Regional flights are recognised by the digits of the first segment's flight number
    private fun isRegional(): Boolean {
        // Non-digit characters are stripped before parsing, so AB123 becomes 123. If no digits
        // remain, or the digits overflow Int, toInt throws NumberFormatException and the flight
        // counts as not regional.
        return try {
            AirJourney.isRegionalFlightNumber(
                flightSegments[0].flightNumber.replace(
                    "\\D+".toRegex(),
                    ""
                ).toInt()
            )
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Builds one item per fare in argument order and posts the whole list at once. The route flags
     * depend only on the segments, so every item carries the same values.
     */
    private fun onFareInfoDataRetrieved(data: FareInfoData) {
        val listData = arrayListOf<SelectionInfoFaresData>()
        for (i in flightFaresInfo) {
            listData += SelectionInfoFaresData(
                fare = i,
                isLongHaul = isLongHaul(),
                isRegional = isRegional(),
                icons = filterIcons(data, i),
                benefits = filterBenefits(data, i),
                bottomMessage = filterBottomMessage(data, i)
            )
        }
        // Posted rather than set, since this runs inside the flow collection.
        _faresData.postValue(listData)
    }

    private fun shouldShowDiscountBanner(): Boolean {
        // True when at least one fare has a non-null discount above zero, while zero or negative
        // discounts do not count. For example, discounts of null, 0 and 5 give true.
        return flightFaresInfo.find { it.discount != null && it.discount.toDouble() > 0.0 } != null
    }
}
