package app.di;

/**
 * Adds the DorvoTiaConnect view model binds module to the view model component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel_HiltModules.BindsModule"
    }
)
public class DorvoTiaConnectViewModelBindsModule {
}
