package app.di;

/**
 * Adds the TravelExtrasLoungeItem view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel_HiltModules.BindsModule"
    }
)
public class TravelExtrasLoungeItemViewModelBindsModule {
}
