/*
 * Has Hilt install the confirmation view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.core.view.base.ConfirmationViewModel_HiltModules.BindsModule"
    }
)
public class ConfirmationViewModelBindsModule {
}
