package app.di;

/**
 * Adds the CheckInPassengerDetailsItem view model key module to the activity-retained component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel_HiltModules.KeyModule"
    }
)
public class CheckInPassengerDetailsItemViewModelKeyModule {
}
