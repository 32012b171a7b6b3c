/*
 * Lists the change email fragment's injector as an entry point that Hilt installs in the fragment
 * component.
 */
package app.di;

@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailFragment_GeneratedInjector"
    }
)
public class ChangeEmailFragmentInjector {
}
