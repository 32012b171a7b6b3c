/*
 * Has Hilt install the travel extras lounge item view model's key module in the activity-retained
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel_HiltModules.KeyModule"
    }
)
public class TravelExtrasLoungeItemViewModelKeyModule {
}
