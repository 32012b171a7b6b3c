package app.di;

/**
 * Adds the ChangeEmail view model binds module to the view model component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.ViewModelComponent"
    },
    modules = {
            "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel_HiltModules.BindsModule"
    }
)
public class ChangeEmailViewModelBindsModule {
}
