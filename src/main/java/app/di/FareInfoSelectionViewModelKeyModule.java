package app.di;

/**
 * Adds the FareInfoSelection view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FareInfoSelectionViewModel_HiltModules.KeyModule"
    }
)
public class FareInfoSelectionViewModelKeyModule {
}
