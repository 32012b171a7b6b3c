/*
 * Has Hilt install the trip details view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel_HiltModules.BindsModule"
    }
)
public class MyTripDetailsViewModelBindsModule {
}
