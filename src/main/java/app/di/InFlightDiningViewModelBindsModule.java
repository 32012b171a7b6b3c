/*
 * Has Hilt install the in-flight dining view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel_HiltModules.BindsModule"
    }
)
public class InFlightDiningViewModelBindsModule {
}
