package app.di;

/**
 * Links the DorvoTiaPrint fragment injector to the fragment component.
 */
@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(
    components = {
            "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = {
            "com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaPrintFragment_GeneratedInjector"
    }
)
public class DorvoTiaPrintFragmentInjector {
}
