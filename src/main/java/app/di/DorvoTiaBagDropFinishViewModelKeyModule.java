package app.di;

/**
 * Adds the DorvoTiaBagDropFinish view model key module to the activity-retained component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel_HiltModules.KeyModule"
    }
)
public class DorvoTiaBagDropFinishViewModelKeyModule {
}
