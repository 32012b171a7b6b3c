package app.di;

/**
 * Adds the DorvoTiaBagDropScan view model key module to the activity-retained component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel_HiltModules.KeyModule"
    }
)
public class DorvoTiaBagDropScanViewModelKeyModule {
}
