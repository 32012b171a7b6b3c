package app.di;

/**
 * Adds the InFlightDining view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel_HiltModules.KeyModule"
    }
)
public class InFlightDiningViewModelKeyModule {
}
