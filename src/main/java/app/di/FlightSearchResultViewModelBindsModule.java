package app.di;

/**
 * Adds the FlightSearchResult view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FlightSearchResultViewModel_HiltModules.BindsModule"
    }
)
public class FlightSearchResultViewModelBindsModule {
}
