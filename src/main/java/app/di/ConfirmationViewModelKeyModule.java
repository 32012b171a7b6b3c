/*
 * Has Hilt install the confirmation view model's key module in the activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.core.view.base.ConfirmationViewModel_HiltModules.KeyModule"
    }
)
public class ConfirmationViewModelKeyModule {
}
