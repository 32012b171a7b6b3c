package app.di;

/**
 * Links the DorvoTiaPrintSuccessful fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaPrintSuccessfulFragment_GeneratedInjector"
    }
)
public class DorvoTiaPrintSuccessfulFragmentInjector {
}
