package app.di;

/**
 * Adds the InFlightDining view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel_HiltModules.BindsModule"
    }
)
public class InFlightDiningViewModelBindsModule {
}
