/*
 * Has Hilt install the trip details view model's key module in the activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel_HiltModules.KeyModule"
    }
)
public class MyTripDetailsViewModelKeyModule {
}
