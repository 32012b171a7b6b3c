package app.di;

/**
 * Adds the HeathrowExpress view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel_HiltModules.BindsModule"
    }
)
public class HeathrowExpressViewModelBindsModule {
}
