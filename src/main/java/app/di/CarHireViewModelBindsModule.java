/*
 * Has Hilt install the car hire view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel_HiltModules.BindsModule"
    }
)
public class CarHireViewModelBindsModule {
}
