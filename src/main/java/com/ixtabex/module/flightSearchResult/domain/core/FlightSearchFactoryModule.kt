/*
 * Hilt module in the ViewModel component that supplies the flight mapping converters and picks the
 * search delegate for the current flow. The flow mode is read from the saved state under
 * "flow_mode", and the delegate provider depends on it, so both are resolved for each ViewModel
 * injection.
 */
package com.ixtabex.module.flightSearchResult.domain.core

import androidx.lifecycle.SavedStateHandle
import app.flight.mapping.AirJourneyFromJourneyInfoConverter
import app.flight.mapping.BookingTripMapper
import app.flight.mapping.FlexDataMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object FlightSearchFactoryModule {

    /**
     * The provider is unscoped, so each injection gets a new converter instance.
     */
    @Provides
    fun provideAirJourneyConverter(): AirJourneyFromJourneyInfoConverter = AirJourneyFromJourneyInfoConverter()

    @Provides
    fun provideBookingFromShoppingFixResponseConverter(): BookingTripMapper =
        BookingTripMapper()

    @Provides
    fun provideBookingFromShoppingFlexResponseConverter(): FlexDataMapper = FlexDataMapper()

    @Provides
    fun provideFlowMode(
        savedStateHandle: SavedStateHandle
    ): FlowMode = FlowMode.fromString(savedStateHandle["flow_mode"])

    /**
     * Both delegates are injected as parameters before the flow mode selects one of them.
     */
    @Provides
    fun provideFlightSearchDelegate(
        flowMode: FlowMode,
        makeFlightSearchDelegate: MakeFlightSearchDelegate,
        manageFlightSearchDelegate: ManageFlightSearchDelegate
    ): FlightSearchDelegate = when (flowMode) {
        FlowMode.MAKE -> makeFlightSearchDelegate
        FlowMode.MANAGE -> manageFlightSearchDelegate
        FlowMode.CHECK_IN -> error("Not implemented")
    }
}
