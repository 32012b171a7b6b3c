/*
 * Has Hilt install the flight search result view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel_HiltModules.BindsModule"
    }
)
public class FlightSearchResultViewModelBindsModule {
}
