package app.di;

/**
 * Adds the TravelExtrasLoungeItem view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel_HiltModules.KeyModule"
    }
)
public class TravelExtrasLoungeItemViewModelKeyModule {
}
