package app.di;

/**
 * Adds the DorvoTiaBagDropScan view model binds module to the view model component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel_HiltModules.BindsModule"
    }
)
public class DorvoTiaBagDropScanViewModelBindsModule {
}
