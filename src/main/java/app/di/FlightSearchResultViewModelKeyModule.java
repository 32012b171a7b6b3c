package app.di;

/**
 * Adds the FlightSearchResult view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel_HiltModules.KeyModule"
    }
)
public class FlightSearchResultViewModelKeyModule {
}
