/*
 * Has Hilt install the binds module of the view model named in the annotation in the view model
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel_HiltModules.BindsModule"
    }
)
public class HeathrowExpressViewModelBindsModule {
}
