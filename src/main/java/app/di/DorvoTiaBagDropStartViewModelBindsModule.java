package app.di;

/**
 * Adds the DorvoTiaBagDropStart view model binds module to the view model component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel_HiltModules.BindsModule"
    }
)
public class DorvoTiaBagDropStartViewModelBindsModule {
}
