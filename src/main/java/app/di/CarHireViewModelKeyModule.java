/*
 * Has Hilt install the car hire view model's key module in the activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel_HiltModules.KeyModule"
    }
)
public class CarHireViewModelKeyModule {
}
