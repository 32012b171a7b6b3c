/*
 * Has Hilt install the check-in passenger details item view model's key module in the
 * activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel_HiltModules.KeyModule"
    }
)
public class CheckInPassengerDetailsItemViewModelKeyModule {
}
