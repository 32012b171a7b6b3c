/*
 * Has Hilt install the change email view model's key module in the activity-retained component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ActivityRetainedComponent"
    },
    modules = {
            "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel_HiltModules.KeyModule"
    }
)
public class ChangeEmailViewModelKeyModule {
}
