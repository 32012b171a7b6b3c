package app.di;

/**
 * Links the ChangeEmail fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailFragment_GeneratedInjector"
    }
)
public class ChangeEmailFragmentInjector {
}
