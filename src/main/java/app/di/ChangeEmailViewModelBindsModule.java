/*
 * Has Hilt install the change email view model's binds module in the view model component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel_HiltModules.BindsModule"
    }
)
public class ChangeEmailViewModelBindsModule {
}
