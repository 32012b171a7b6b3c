/*
 * Lists the profile about-me settings fragment's injector as an entry point of Hilt's fragment
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.profile.view.ProfileAboutMeSettingsFragment_GeneratedInjector"
    }
)
public class ProfileAboutMeSettingsFragmentInjector {
}
