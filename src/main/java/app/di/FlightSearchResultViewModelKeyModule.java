/*
 * Has Hilt install the flight search result view model's key module in the activity-retained
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel_HiltModules.KeyModule"
    }
)
public class FlightSearchResultViewModelKeyModule {
}
