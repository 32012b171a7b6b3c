package app.di;

/**
 * Adds the DorvoTiaBagDropScan view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel_HiltModules.BindsModule"
    }
)
public class DorvoTiaBagDropScanViewModelBindsModule {
}
