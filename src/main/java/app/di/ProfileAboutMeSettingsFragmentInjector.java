package app.di;

/**
 * Links the ProfileAboutMeSettings fragment injector to the fragment component.
 */
@aggregation.HiltAggregate(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.profile.view.ProfileAboutMeSettingsFragment_GeneratedInjector"
    }
)
public class ProfileAboutMeSettingsFragmentInjector {
}
