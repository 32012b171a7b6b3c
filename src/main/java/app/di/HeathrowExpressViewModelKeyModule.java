/*
 * Has Hilt install the key module of the view model named in the annotation in the
 * activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel_HiltModules.KeyModule"
    }
)
public class HeathrowExpressViewModelKeyModule {
}
