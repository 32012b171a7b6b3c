package app.di;

/**
 * Adds the DorvoTiaBagDropStart view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel_HiltModules.BindsModule"
    }
)
public class DorvoTiaBagDropStartViewModelBindsModule {
}
