/*
 * Has Hilt install the travel extras lounge view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel_HiltModules.BindsModule"
    }
)
public class TravelExtrasLoungeViewModelBindsModule {
}
