/*
 * Has Hilt install the in-flight dining view model's key module in the activity-retained
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel_HiltModules.KeyModule"
    }
)
public class InFlightDiningViewModelKeyModule {
}
